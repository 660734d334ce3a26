/*
 * Constant values the screens share.
 */
package com.valvivio.video.utils;

import com.valvivio.video.net.ApiConstant;

public class Constants {

    /** The country calling code put before a phone number sent to the server. */
    public static final String VALUE_COUNTRY_CODE = ApiConstant.VALUE_COUNTRY_CODE;
}
