package com.alranix;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps what reaches AppsFlyer's SDK (whose own sending runs on its threads, out of a test's
 * reach) in calls, in order.
 * Every test class sets the same shadows: one config keeps one sandbox, which the native library needs.
 */
@Implements(className = "com.appsflyer.internal.AFb1vSDK", isInAndroidSdk = false)
public class ShadowAppsFlyer {
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    protected void start(Context context) {
        calls.add("start");
    }

    @Implementation
    protected void logSession(Context context) {
        calls.add("logSession");
    }

    @Implementation
    protected void logEvent(Context context, String event, Map<String, Object> values) {
        calls.add(event + " " + values);
    }
}
