/*
 * Records a named user action. No analytics service is part of this build: the event is only
 * written to the log.
 */
package com.valvivio.video.utils;

import android.util.Log;

public class StatisticsUtil {

    public static void statisticEvent(String event) {
        Log.d("StatisticsUtil", event);
    }
}
