/*
 * Game activity that adds a splash-ad timeout to BaseAppActivity and initialises several SDK
 * managers. A MSG_GO_MAIN message, sent three seconds later on a WeakHandler shared with
 * AdManager, removes the splash if no ad has loaded by then. Once the activity has been stopped,
 * each later onResume clears the handler's pending messages and removes the splash before the base
 * resume runs. Destroying the activity ends the whole process.
 */
package com.alranix.crushSaga;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.alranix.base.BaseAppActivity;
import com.alranix.service.AFManager;
import com.alranix.service.AdManager;
import com.alranix.service.TeaAgentManager;
import com.alranix.service.UMService;
import com.alranix.talkingdata.TCManager;
import com.alranix.ttad.TTAdSdkManager;
import com.alranix.utils.WeakHandler;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends BaseAppActivity implements WeakHandler.IHandler {
    /**
     * Set in onStop and never cleared, so after the first stop every later onResume also removes
     * the splash.
     */
    private boolean mForceGoMain;
    private static final int MSG_GO_MAIN = 1;
    private static final int AD_TIME_OUT = 3000; // splash最大加载时间
    private final WeakHandler mHandler = new WeakHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This is called before super.onCreate so the setting is in place when the base setup
        // runs.
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);


        // The timeout is queued before AdManager receives the handler, so the 3000 ms deadline
        // counts from this point.
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
        AdManager.getInstance().initActivity(this,mHandler);
        UMService.getInstance().initActivity(this);
        TCManager.getInstance().initActivity(this);
        AFManager.getInstance().initActivity(this);
        TeaAgentManager.getInstance().initActivity(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // super.onWindowFocusChanged already calls this override on focus gain, so the same
            // flags are set twice.
            hideVirtualButtons();
        }
    }

    @Override
    public void hideVirtualButtons()
    {
        // The work is posted to the UI thread so callers on the GL thread can use this; view flags
        // have to change on the thread that owns the view.
        runOnUiThread(new Runnable() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void run()
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {

        }
        else if ((getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {
        }
    }

    private static String  buildTransaction(final String type) {
        // Appends the current millisecond clock to type, or returns the clock alone when type is
        // null; for example "img" gives "img" followed by the millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        int  mAlpha =0,mDepth=16,mStencil=8;
        int red = 5,green=6 ,blue= 5;
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // should create stencil buffer
        glSurfaceView.setEGLConfigChooser(red, green, blue, mAlpha, mDepth, mStencil);
        return glSurfaceView;
    }

    @Override
    public void onPause() {
        super.onPause();
        TeaAgentManager.getInstance().onPause();
    }

    @Override
    public void onResume() {
        // This runs before super.onResume: after any stop, the pending timeout is dropped and the
        // splash is removed at once instead of waiting.
        if (mForceGoMain) {
            mHandler.removeCallbacksAndMessages(null);
            AdManager.getInstance().removeSplash();
        }

        super.onResume();

        AFManager.getInstance().reportTrackSession();
        TeaAgentManager.getInstance().onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad SDK manager is torn down before System.exit ends the process, which also stops
        // everything else running in it.
        TTAdSdkManager.getInstance().onDestroy();
        // close the app
        System.exit(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void closeLogo() {
        // AdManager data setup happens only once the logo is hidden, so it waits for whoever calls
        // closeLogo.
        super.closeLogo();
        AdManager.getInstance().initData();
    }

    @Override
    public void hideAdView() {
    }

    @Override
    public void showAdView() {
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_GO_MAIN:
                // The splash is removed only if no ad has loaded; a loaded splash stays up.
                if (AdManager.getInstance().HasLoaded() == false) {
                    AdManager.getInstance().removeSplash();
                }
        }
    }
}
