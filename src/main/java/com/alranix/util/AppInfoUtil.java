/*
 * Keeps the distribution channel, and reads this package's version code and its install and update
 * times from the package manager.
 */
package com.alranix.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The channel set by BaseApplication, and this package's install information.
 */
public class AppInfoUtil {
    /**
     * Written by BaseApplication.onCreate from manifest meta-data; it keeps its initial value
     * until then.
     */
    public static String m_channelId = "";

    /**
     * Exact, case-sensitive match, as AppMacros says.
     */
    public static boolean isCheckChannel(String channel) {
        return m_channelId.equals(channel);
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static long getFirstInstallTime(Context context) {
        return getPackageInfo(context).firstInstallTime;
    }

    public static long getLastUpdateTime(Context context) {
        return getPackageInfo(context).lastUpdateTime;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package, so the checked exception is rethrown
            // unchecked and callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
