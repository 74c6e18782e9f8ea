/*
 * Robolectric tests that launch the game and check, through each analytics library's recorded
 * calls, what is sent to Umeng, Bugly, TalkingData, AppsFlyer and TeaAgent. They cover start-up,
 * the activity lifecycle and the game's JniService events.
 */
package com.alranix;

import com.alranix.crushSaga.AppActivity;
import com.alranix.service.JniService;
import com.alranix.service.TeaAgentManager;
import com.ss.android.common.applog.TeaAgent;
import com.tendcloud.tenddata.TalkingDataGA;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAppsFlyer.class, ShadowMobclickAgent.class})
public class AnalyticsTest {
    // Returns the last recorded call; an empty list throws IndexOutOfBoundsException.
    private static String last(List<String> sent) {
        return sent.get(sent.size() - 1);
    }

    @Test
    public void launchReachesEveryAnalyticsService() throws Exception {
        GameLaunch.launch();

        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        assertEquals("minew", UMConfigure.sChannel);
        assertEquals("init YOUR_BUGLY_APP_ID", ShadowLog.getLogsForTag("Bugly").get(0).msg);
        String account = TalkingDataGA.getDeviceId();
        // The TalkingData account, account type and game server are all keyed by the device id,
        // with minew as the channel and the server.
        assertTrue(TalkingDataGA.sent.containsAll(Arrays.asList("init YOUR_TALKINGDATA_APP_ID minew",
                "setAccount " + account, "setAccountType " + account + " ANONYMOUS", "setGameServer " + account + " minew")));
        assertTrue(ShadowAppsFlyer.calls.contains("start"));
        assertTrue(TeaAgent.sent.contains("init binfenxiaozhuankuaiand xiaomi 170923"));
    }

    @Test
    public void resumeAndPauseReachTheServices() throws Exception {
        // Cleared before launch, so the launch's own onResume is the last call seen.
        ShadowMobclickAgent.calls.clear();
        ActivityController<AppActivity> controller = GameLaunch.launch();
        assertEquals("onResume", last(ShadowMobclickAgent.calls));
        assertEquals("onResume AppActivity", last(TalkingDataGA.sent));
        assertEquals("onResume", last(TeaAgent.sent));

        controller.pause();
        assertEquals("onPause", last(ShadowMobclickAgent.calls));
        assertEquals("onPause AppActivity", last(TalkingDataGA.sent));
        assertEquals("onPause", last(TeaAgent.sent));

        ShadowAppsFlyer.calls.clear();
        controller.resume();
        // A resume sends exactly one logSession to AppsFlyer.
        assertEquals(Arrays.asList("logSession"), ShadowAppsFlyer.calls);
    }

    @Test
    public void gameEventsReachTalkingDataTeaAgentAndUmeng() {
        GameLaunch.launch();
        JniService.onEventCount("e", "a,,b", "1,2,3");
        // Keys and values pair by position: the empty middle key drops value 2, so b takes 3.
        assertEquals("onEvent e {a=1, b=3}", last(TalkingDataGA.sent));
        JniService.onEventCount("e", "a,b", "1,");
        // The missing second value is sent as an empty string.
        assertEquals("onEvent e {a=1, b=}", last(TalkingDataGA.sent));
        JniService.onEventCalculation("e", "a,b", "1,", 3);

        // A second argument of 1 begins level 12, 2 completes it, 3 fails it with reason fail, and
        // 4 sends nothing to TalkingData.
        JniService.onEventCross(12, 1);
        assertEquals("onBegin 12", last(TalkingDataGA.sent));
        JniService.onEventCross(12, 2);
        assertEquals("onCompleted 12", last(TalkingDataGA.sent));
        JniService.onEventCross(13, 3);
        assertEquals("onFailed 13 fail", last(TalkingDataGA.sent));
        int count = TalkingDataGA.sent.size();
        JniService.onEventCross(13, 4);
        assertEquals(count, TalkingDataGA.sent.size());

        ShadowMobclickAgent.calls.clear();
        JniService.onPageStart("level_map");
        JniService.onPageEnd("level_map");
        assertEquals(Arrays.asList("onPageStart level_map", "onPageEnd level_map"), ShadowMobclickAgent.calls);

        TeaAgentManager.getInstance().sentTeaEventUtilsAndroid("e", "coin_num|5|map|a|x");
        // The string holds pipe-separated key and value pairs: coin_num goes as a number, map as a
        // string, and the unpaired x is left out.
        assertEquals("onEventV3 e {\"coin_num\":5,\"map\":\"a\"}", last(TeaAgent.sent));
        TeaAgentManager.getInstance().sentTeaEventUtilsAndroid("e", "map|a|time|1.5");
        // The time pair with value 1.5 is not sent.
        assertEquals("onEventV3 e {\"map\":\"a\"}", last(TeaAgent.sent));
    }
}
