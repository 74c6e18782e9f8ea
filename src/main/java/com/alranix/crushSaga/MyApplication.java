/*
 * Application subclass that records itself as a static instance and starts the SDK managers once
 * per process. attachBaseContext runs before onCreate, so getAppInstance already returns this
 * object while the managers initialise.
 */
package com.alranix.crushSaga;

import android.content.Context;

import com.alranix.base.BaseApplication;
import com.alranix.service.AFManager;
import com.alranix.service.AdManager;
import com.alranix.service.TeaAgentManager;
import com.alranix.service.UMService;
import com.alranix.talkingdata.TCManager;
import com.alranix.util.AppInfoUtil;

public class MyApplication extends BaseApplication {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        UMService.getInstance().initApplication(this);
        // Gets a fixed app id string and whatever channel id AppInfoUtil holds at this point.
        TCManager.getInstance().initApplication(this, "YOUR_TALKINGDATA_APP_ID", AppInfoUtil.m_channelId);

        AdManager.getInstance().initApplication(this);
        AFManager.getInstance().initApplication(this);
        TeaAgentManager.getInstance().initApplication(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        MyApplication.instance = this;
        super.attachBaseContext(base);
    }

    public static synchronized MyApplication getAppInstance() {
        return instance;
    }
}
