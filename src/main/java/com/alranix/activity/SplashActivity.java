/*
 * Hosts the splash ad on an empty screen, and when TTAdSplash reports its end it opens the main
 * activity and finishes itself.
 */
package com.alranix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.FrameLayout;

import com.alranix.ttad.TTAdSdkManager;
import com.alranix.utils.WeakHandler;

/**
 * Shows the splash ad of TTAdSdkManager.SplashId, then goes to the main activity.
 */
public class SplashActivity extends Activity implements WeakHandler.IHandler {
    /**
     * Holds this activity weakly, so an end message that arrives after the activity is gone is
     * dropped.
     */
    private final WeakHandler mHandler = new WeakHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty FrameLayout is the content that the splash view is laid over.
        setContentView(new FrameLayout(this));
        new TTAdSplash().init(this, TTAdSdkManager.SplashId, mHandler);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == TTAdSplash.MSG_SPLASH_END) {
            TTAdSdkManager.getInstance().goToMainActivity(this);
            finish();
        }
    }
}
