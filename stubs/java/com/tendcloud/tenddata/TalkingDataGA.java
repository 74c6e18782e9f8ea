/*
 * Stand-in for TalkingData's game analytics SDK, which is not served. There is no server: what it
 * is told is kept in the list sent, in order, and logged with the tag "TalkingData".
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {
    public static final List<String> sent = new ArrayList<>();
    private static Context sContext;

    static void record(String line) {
        sent.add(line);
        Log.i("TalkingData", line);
    }

    public static void init(Context context, String appId, String channelId) {
        sContext = context.getApplicationContext();
        record("init " + appId + " " + channelId);
    }

    /** A stable id for this install, made on the first call after init. */
    public static String getDeviceId() {
        SharedPreferences preferences = sContext.getSharedPreferences("talkingdata", Context.MODE_PRIVATE);
        String id = preferences.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("device_id", id).commit();
        }
        return id;
    }

    public static void onResume(Activity activity) {
        record("onResume " + activity.getLocalClassName());
    }

    public static void onPause(Activity activity) {
        record("onPause " + activity.getLocalClassName());
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> eventData) {
        record("onEvent " + eventId + " " + eventData);
    }
}
