/*
 * Stand-in for Umeng's Cocos2d-x configuration class, which is not served: it hands on to the real
 * UMConfigure of com.umeng.umsdk:common.
 */
package com.umeng.common;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class UMCocosConfigure {
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.init(context, appKey, channel, deviceType, pushSecret);
    }
}
