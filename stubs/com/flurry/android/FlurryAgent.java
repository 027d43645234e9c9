package com.flurry.android;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Flurry analytics service, which is not rebuilt here: events are only written
 * to the log.
 */
public class FlurryAgent {

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.i("FlurryAgent", eventId + " " + parameters);
    }
}
