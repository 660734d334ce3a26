/*
 * Date helpers.
 */
package com.valvivio.video.utils;

import android.content.Context;

import com.ccvideo.R;

public class DateTimeUtil {

    /** The day of each month on which its second constellation begins. */
    private static final int[] CONSTELLATION_EDGES = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /** The constellation of a birthday; month runs from 1 to 12. */
    public static String getConstellation(Context context, int month, int day) {
        String[] names = context.getResources().getStringArray(R.array.constellations);
        return day < CONSTELLATION_EDGES[month - 1] ? names[month - 1] : names[month];
    }
}
