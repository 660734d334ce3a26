/*
 * Checks of what users type: phone numbers, and passwords (what a password may not hold).
 */
package com.valvivio.video.utils;

import java.util.regex.Pattern;

public class ValidateParam {

    private static final Pattern PHONE = Pattern.compile("\\d{7,15}");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * A phone number without its country code: digits only, 7 to 15 of them (the screens mask the
     * fourth to seventh digit when they tell where a code went).
     */
    public static boolean validatePhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** 0 when the password may be used, else 1 for a space, 2 for a Chinese character, 3 for an asterisk. */
    public static int validateUserPasswords(String password) {
        if (password.contains(" ")) {
            return 1;
        }
        if (CHINESE.matcher(password).find()) {
            return 2;
        }
        if (password.contains("*")) {
            return 3;
        }
        return 0;
    }
}
