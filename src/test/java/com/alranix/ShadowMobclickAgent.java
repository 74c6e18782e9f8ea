package com.alranix;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the sessions and pages that reach Umeng's MobclickAgent (which records them on its own
 * threads) in calls, in order.
 * Every test class sets the same shadows: one config keeps one sandbox, which the native library needs.
 */
@Implements(className = "com.umeng.analytics.MobclickAgent", isInAndroidSdk = false)
public class ShadowMobclickAgent {
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void onResume(Context context) {
        calls.add("onResume");
    }

    @Implementation
    protected static void onPause(Context context) {
        calls.add("onPause");
    }

    @Implementation
    protected static void onPageStart(String page) {
        calls.add("onPageStart " + page);
    }

    @Implementation
    protected static void onPageEnd(String page) {
        calls.add("onPageEnd " + page);
    }
}
