/*
 * Number parsing for what the user types.
 */
package com.valvivio.video.utils;

public class NumberUtil {

    /** The whole number in text, or 0 when it is empty or not a number. */
    public static int parseNumber(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
