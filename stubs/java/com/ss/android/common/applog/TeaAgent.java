/*
 * Stand-in for the TeaAgent (AppLog) analytics SDK, which is not served. There is no server: what
 * it is told is kept in the list sent, in order, and logged with the tag "TeaAgent".
 */
package com.ss.android.common.applog;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TeaAgent {
    public static final List<String> sent = new ArrayList<>();

    public static void record(String line) {
        sent.add(line);
        Log.i("TeaAgent", line);
    }

    public static void init(TeaConfig config) {
        record("init " + config.appName + " " + config.channel + " " + config.aid);
    }

    public static void onResume(Context context) {
        record("onResume");
    }

    public static void onPause(Context context) {
        record("onPause");
    }
}
