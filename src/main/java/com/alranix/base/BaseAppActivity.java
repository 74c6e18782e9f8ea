/*
 * Base Cocos2d-x game activity that keeps the screen awake, hides the system bars and shows a
 * full-width logo over the game view at start. It also forwards lifecycle events to the optional
 * analytics and ad delegates. onCreate wires the JNI, push and pay services to this activity and
 * publishes it in the static instance field, which initAndroidData and the permission callback
 * also read. The wake lock is taken in onCreate, dropped in onPause and taken again in onResume.
 * isForeground tracks returns from the background so that the native side hears about them on the
 * GL thread. The payment, login and ad-view hooks are empty here for subclasses to fill.
 */
package com.alranix.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alranix.cinterface.MyAdInterface;
import com.alranix.cinterface.UMInterface;
import com.alranix.common.Common;
import com.alranix.common.PermissionUtils;
import com.alranix.crushresenlibrary.R;
import com.alranix.service.JniService;
import com.alranix.service.PayService;
import com.alranix.service.PushJniService;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class BaseAppActivity extends Cocos2dxActivity {

    /**
     * Holds the last activity that ran onCreate, so it is null before the first onCreate; nothing
     * here clears it on destroy.
     */
    public static BaseAppActivity instance;
    /**
     * In the normal pause/resume order, non-null means the lock is held: onPause releases it and
     * sets it to null, and onResume only creates a new one when it is null.
     */
    private PowerManager.WakeLock mWakeLock;
    /**
     * Starts at -1, becomes 0 after a qualifying onStop, and becomes 1 when onResume reports the
     * return; only the 0 to 1 step fires the native foreground call, so the first launch does not.
     */
    public int isForeground = -1;

    private ImageView imageView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setBackground needs API 16, hence the guard; with a null background the window draws
        // nothing behind the GL view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setBackground(null);
        }
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness while held; onResume
            // uses the same tag when it acquires the lock again.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "XYTEST");
            mWakeLock.acquire();
        }

        JniService.init(this);
        PushJniService.appActivityOnCreate();
        PayService.activity = this;
        instance = this;
        Common.getInstance().init(instance);
        setLogo();
    }

    public void initAndroidData(){
        // new Handler() binds to the calling thread's looper, so this must be called from a looper
        // thread such as the UI thread. The ad setup runs one second later, passes the static
        // instance, and is skipped if no ad delegate is registered by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(MyAdInterface.getDelegate() != null) {
                    MyAdInterface.getDelegate().initAd(BaseAppActivity.instance, true);
                }
            }
        }, 1000);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideVirtualButtons();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void hideVirtualButtons() {
        // The immersive flags exist from API 19, hence the check; in sticky mode a swipe shows the
        // bars briefly before they hide again, and focus gain calls this again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // immersive sticky full screen: hide navigation and status bars
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // Arguments are red 5, green 6, blue 5, alpha 0, depth 16, stencil 8: a 16-bit RGB565
        // surface with no alpha channel, a 16-bit depth buffer and an 8-bit stencil buffer.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each delegate is null-checked because a build may register none.
        if (UMInterface.getDelegate() != null) {
            UMInterface.getDelegate().onResume();
        }
        if (MyAdInterface.getDelegate() != null) {
            MyAdInterface.getDelegate().onResume();
        }

        // The field is null after any onPause, so a resume that follows a pause takes the lock
        // again; on the first resume after onCreate the lock is still held and this is skipped.
        if (mWakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "XYTEST");
                mWakeLock.acquire();
            }
        }

        // runOnGLThread posts the native call to the render thread. Example: onStop sets 0, the
        // next onResume sets 1 and posts enterForeground once, and a later resume without a
        // qualifying stop posts nothing.
        if (isForeground == 0){
            isForeground = 1;
            runOnGLThread(new Runnable()
            {
                @Override
                public void run()
                {
                    PushJniService.enterForeground();
                }
            });
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (UMInterface.getDelegate() != null) {
            UMInterface.getDelegate().onPause();
        }
        if (MyAdInterface.getDelegate() != null) {
            MyAdInterface.getDelegate().onPause();
        }


        // Releasing and clearing the field tells onResume to acquire a fresh lock.
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    @Override
    public void onStop(){

        // The flag becomes 0 only when the app has left the foreground, an ad delegate exists, and
        // it reports neither an interstitial nor other ads showing. Leaving the app for an ad
        // therefore does not count as a later return, and without a delegate the flag never
        // becomes 0.
        super.onStop();
        //是否处于前台
        if (!Common.isAppOnForeground(instance) && MyAdInterface.getDelegate() != null && !MyAdInterface.getDelegate().isInterstitial() && !MyAdInterface.getDelegate().isShowAds())
        {
            isForeground = 0;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mWakeLock != null) {
            mWakeLock.release();
        }

        if (MyAdInterface.getDelegate() != null) {
            MyAdInterface.getDelegate().onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed: returning true keeps the default back handling from finishing
        // the activity, and focus moves back to the GL view.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Cocos2dxGLSurfaceView view = ((Cocos2dxActivity) getContext()).getGLSurfaceView();
            view.requestFocus();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i("TAFG", " == onRequestPermissionsResult == ");
        // Only the first grant result is forwarded, as a boolean, with the request code; an empty
        // array, which the platform sends for a cancelled request, forwards nothing.
        if (grantResults.length > 0)
            PermissionUtils.onRequestPermissionsResult(instance, grantResults[0] == PackageManager.PERMISSION_GRANTED, requestCode);
    }

    /*
     * 支付
     * */
    public void toPay(int key) {

    }

    /*
     * 登录
     * */
    public void login(int type) {

    }

    /*
     *刷新玩家道具
     * */
    public  void queryInventory(){

    }
    //关闭 广告图
    public void closeAD(int type) {

    }

    //隐藏/显示广告界面
    public void hideAdView() {}
    public void showAdView() {}

    /*
     * 播放视频广告
     * */
    public void playVideo(int keyArea, String openReward) {}

    /*
     * 启动 logo
     * */
    private void setLogo() {
        // The logo spans the full width at its natural height, pinned to the top; FIT_XY stretches
        // the image to those bounds without keeping its aspect ratio.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;

        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.hippo);

        // addContentView layers the image above the GL view that the super onCreate already set,
        // and it stays there until closeLogo hides it.
        addContentView(imageView, layoutParams);
    }

    public void closeLogo() {
        // imageView is set only by setLogo during onCreate, so this must not run before onCreate;
        // GONE also gives up the image's layout space.
        imageView.setVisibility(View.GONE);
    }

}
