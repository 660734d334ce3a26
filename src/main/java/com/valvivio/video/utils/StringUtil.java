/*
 * String helpers.
 */
package com.valvivio.video.utils;

public class StringUtil {

    /**
     * Splits a full phone number as the server keeps it, "86_13800000000", into its country code and
     * number; a number without a country code comes back alone.
     */
    public static String[] parseFullPhoneNumber(String fullNumber) {
        return fullNumber.split("_", 2);
    }
}
