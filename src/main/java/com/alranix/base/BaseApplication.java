package com.alranix.base;

import android.app.Application;
import android.content.pm.PackageManager;

import com.alranix.util.AppInfoUtil;

/**
 * Application base. The channel is read from the manifest's UMENG_CHANNEL meta-data before a
 * subclass's onCreate goes on.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            AppInfoUtil.m_channelId = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
