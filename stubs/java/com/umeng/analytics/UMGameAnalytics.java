/*
 * Stand-in for Umeng's game analytics set-up, which is not served: it hands on to the real
 * MobclickAgent of com.umeng.umsdk:common, switching it to game statistics.
 */
package com.umeng.analytics;

import android.content.Context;

public class UMGameAnalytics {
    public static void init(Context context) {
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_GAME);
    }
}
