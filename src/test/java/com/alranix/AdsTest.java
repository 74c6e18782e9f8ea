/*
 * Robolectric tests that drive the ad layer through JniService's static calls and check what
 * reaches the screen, AppsFlyer and AdManager. Type 2 is the bottom banner, 3 the interstitial and
 * 4 the reward video. Test ads appear as TextViews in the activity's content, with the text AD, AD
 * ✕ or AD  Skip, and adOnScreen finds them. GameLaunch.idle runs pending main-looper work so that
 * asynchronous loads land.
 */
package com.alranix;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alranix.activity.SplashActivity;
import com.alranix.crushSaga.AppActivity;
import com.alranix.service.AdManager;
import com.alranix.service.JniService;
import com.alranix.util.AppInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAppsFlyer.class, ShadowMobclickAgent.class})
public class AdsTest {
    /** The ad view on the activity's screen that shows this word, or null. */
    private static TextView adOnScreen(android.app.Activity activity, String word) {
        // Searches only the direct children of the content frame, where addContentView puts views;
        // the first exact text match wins.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(word)) {
                return (TextView) child;
            }
        }
        return null;
    }

    @Test
    public void loadsAreReportedForInterstitialAndRewardVideoOnly() throws Exception {
        GameLaunch.launch();
        GameLaunch.gameStarted();
        // Once the game has started, only the interstitial and the reward video report a ready ad;
        // types 1 and 2 report false.
        assertTrue(JniService.checkAD(3));
        assertTrue(JniService.checkAD(4));
        assertFalse(JniService.checkAD(1));
        assertFalse(JniService.checkAD(2));
        assertFalse(JniService.getADStatus(2));

        JniService.showAD(3, "");
        // Showing takes the ad out of the loaded slot.
        assertFalse("a shown ad is spent", JniService.checkAD(3));
        JniService.onLoadAD(3, "");
        // The new load lands only when the looper runs.
        GameLaunch.idle();
        assertTrue(JniService.checkAD(3));
    }

    @Test
    public void bannerShowsAtTheBottomAndCloses() throws Exception {
        AppActivity activity = GameLaunch.launch().get();
        GameLaunch.gameStarted();
        JniService.showAD(2, "");
        TextView banner = adOnScreen(activity, "AD");
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        JniService.closeAD(2);
        assertNull(adOnScreen(activity, "AD"));

        JniService.showAD(1, "");
        // Set after showAD(1), so only closeAD sees the MISTROE channel, and then the ad view
        // stays on screen.
        AppInfoUtil.m_channelId = "MISTROE";
        try {
            JniService.closeAD(1);
            assertTrue("on MISTROE the activity closes ads", adOnScreen(activity, "AD") != null);
        } finally {
            // Restored to minew, the channel that AnalyticsTest expects.
            AppInfoUtil.m_channelId = "minew";
        }
    }

    @Test
    public void interstitialAndRewardVideoReachAppsFlyer() throws Exception {
        AppActivity activity = GameLaunch.launch().get();
        GameLaunch.gameStarted();
        ShadowAppsFlyer.calls.clear();

        JniService.showAD(3, "");
        // Clicking the ✕ view closes the ad, which logs the view event after the click event that
        // showAD logged.
        adOnScreen(activity, "AD  ✕").performClick();
        JniService.showAD(4, "");
        adOnScreen(activity, "AD  ✕").performClick();
        assertEquals(Arrays.asList("af_ad_click {af_adrev_ad_type=3}", "af_ad_view {af_adrev_ad_type=3}",
                "af_ad_click {af_adrev_ad_type=4}", "af_ad_view {af_adrev_ad_type=4}"), ShadowAppsFlyer.calls);
    }

    @Test
    public void adShownBeforeAnyLoadFailsAndStartsALoad() throws Exception {
        AppActivity activity = GameLaunch.launch().get();
        JniService.applicationDidFinishLaunching(); // the loads are asked for, none has come yet
        ShadowAppsFlyer.calls.clear();
        JniService.showAD(4, "");
        assertNull(adOnScreen(activity, "AD  ✕"));
        // showAD logs the click event even when no ad is ready to show.
        assertEquals(Arrays.asList("af_ad_click {af_adrev_ad_type=4}"), ShadowAppsFlyer.calls);
        GameLaunch.idle();
        assertTrue(JniService.checkAD(4));
    }

    @Test
    public void inGameSplashIsRemovedByTheTimeoutOrAfterAStop() {
        GameLaunch.putAndroidId();
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
        AppActivity activity = controller.get();
        // Code 1 is TTAdSplash.MSG_SPLASH_END; sent before start, it removes the splash before any
        // ad arrives.
        activity.handleMsg(Message.obtain(null, 1)); // the 3 s timeout comes before the ad
        controller.start().resume();
        GameLaunch.idle();
        // The ad delivered by idle is dropped, so AdManager reports no load.
        assertFalse(AdManager.getInstance().HasLoaded());
        assertNull("a late ad is not shown", adOnScreen(activity, "AD  Skip"));

        controller = GameLaunch.launch();
        GameLaunch.idle();
        assertTrue(AdManager.getInstance().HasLoaded());
        assertTrue(adOnScreen(controller.get(), "AD  Skip") != null);
        // A stop followed by a restart takes the shown splash off the screen.
        controller.pause().stop().restart().start().resume();
        assertNull(adOnScreen(controller.get(), "AD  Skip"));
    }

    @Test
    public void splashActivityShowsItsAdThenGoesToTheGame() {
        AppActivity game = GameLaunch.launch().get();
        AdManager.getInstance().showSplashActivity();
        // showSplashActivity starts SplashActivity with an intent, which is replayed here through
        // Robolectric.
        Intent intent = shadowOf(game).getNextStartedActivity();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        GameLaunch.idle();
        assertTrue(adOnScreen(splash, "AD  Skip") != null);
        assertFalse(splash.isFinishing());

        // Advancing the main looper's clock by 3 s ends the splash, which finishes SplashActivity
        // and starts AppActivity.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
