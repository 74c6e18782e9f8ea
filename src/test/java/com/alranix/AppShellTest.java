/*
 * Drives the app's Java side as the native game would, through the static calls of JniService, and
 * checks what each call does to the launched AppActivity, the package, the device settings and the
 * messages sent to the game. Most tests first start the activity with GameLaunch.launch, which
 * stores a fixed ANDROID_ID and runs the activity through create, start and resume.
 * GameLaunch.gameLog reads back everything logged under the tag "game" during the test. Static
 * fields of DeviceUtil, Common and billing.Billing are not reset between tests, so the tests that
 * rely on them clear or restore them.
 */
package com.alranix;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alranix.common.AppMacros;
import com.alranix.common.Common;
import com.alranix.crushSaga.AppActivity;
import com.alranix.service.JniService;
import com.alranix.util.CustomToast;
import com.alranix.util.DeviceUtil;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAppsFlyer.class, ShadowMobclickAgent.class})
public class AppShellTest {
    // Taken when JUnit builds the test instance, which it does for each test method, so it is the
    // application Robolectric made for the running test.
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deviceInfoComesFromTheDeviceAndThePackage() throws Exception {
        // A new install: the preferences are new, the ids that the process keeps are not.
        DeviceUtil.m_uuid = "";
        DeviceUtil.m_deviceId = "";
        // With the fixed ANDROID_ID stored, the device id handed to the game is expected to be
        // that ANDROID_ID, not the UUID.
        GameLaunch.launch();
        assertEquals(GameLaunch.ANDROID_ID, JniService.getMyDeviceId());
        String uuid = JniService.getUUID();
        // Clearing the cached ANDROID_ID is expected to make getMyDeviceId fall back to the UUID
        // read just before.
        Common.m_androidId = "";
        assertEquals(uuid, JniService.getMyDeviceId());

        // Only the static copy of the UUID is cleared, so the relaunch must bring back the same
        // value from somewhere that outlives the field.
        DeviceUtil.m_uuid = "";
        GameLaunch.launch();
        assertEquals("the UUID is kept across launches", uuid, JniService.getUUID());

        // Version code 1 and the channel AppMacros.CHANNEL_MI_NEW are fixed expectations; the two
        // install times are compared as the decimal text of the millisecond values in PackageInfo.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        assertEquals(1, JniService.getVersionCode());
        assertEquals(AppMacros.CHANNEL_MI_NEW, JniService.getChannelName());
        assertEquals(String.valueOf(info.firstInstallTime), JniService.getFirstInstallTime());
        assertEquals(String.valueOf(info.lastUpdateTime), JniService.getLastUpdateTime());
    }

    @Test
    public void onlyAResumeFromTheBackgroundTellsTheGameEnterForeground() {
        ActivityController<AppActivity> controller = GameLaunch.launch();
        // This first cycle runs with the activity manager's process list left as Robolectric sets
        // it, and must not send enterForeground.
        controller.pause().stop().restart().start().resume();
        assertFalse("a stop while in the foreground", GameLaunch.gameLog().contains("enterForeground"));

        // Replaces the process list with one entry for this package and pid, ranked
        // IMPORTANCE_CACHED, so from here on the app is seen as in the background.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(background));
        controller.pause().stop().restart().start().resume();
        controller.pause().resume();
        // The log holds every message of the test, so a count of exactly one shows that the first
        // cycle sent none, the full stop-and-restart cycle sent one, and the pause and resume
        // without a stop sent none.
        assertEquals(1, Collections.frequency(GameLaunch.gameLog(), "enterForeground"));
    }

    @Test
    public void exitHideKeyboardAndBackKey() {
        AppActivity activity = GameLaunch.launch().get();
        // hideKeybord is expected to leave the decor view in sticky immersive full-screen mode;
        // the mask compares only those two flags, so other UI flags set alongside do not matter.
        JniService.hideKeybord();
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN, flags & (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN));

        // The back key must be consumed, returning true, without finishing the activity; only
        // exitGame closes it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        JniService.exitGame(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadFileWritesTheFile() throws Exception {
        GameLaunch.launch();
        byte[] body = "level 12 data".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back from the server address to
        // build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/level.dat", exchange -> {
            // The length given equals the 13 bytes of the body, so the response goes out with a
            // fixed length rather than chunked.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // The second argument is the file name; the file is expected under the app's files
            // directory.
            JniService.downloadFile("http://127.0.0.1:" + server.getAddress().getPort() + "/level.dat", "level.dat");
            File file = new File(app.getFilesDir(), "level.dat");
            // The file may be complete only after the call returns, so this waits at most 100
            // times 50 ms, 5 seconds, until it holds all 13 bytes; if it never does, the read or
            // the comparison below fails.
            for (int i = 0; i < 100 && file.length() < body.length; i++) {
                Thread.sleep(50);
            }
            assertEquals("level 12 data", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } finally {
            // Stopped in finally so the server's thread and port are let go even when an assertion
            // fails.
            server.stop(0);
        }
    }

    @Test
    public void urlsAndMarketAreOpened() {
        AppActivity activity = GameLaunch.launch().get();
        // openUrl takes no address and is expected to open the fixed rating address;
        // getNextStartedActivity hands out started intents one at a time in order, so each check
        // reads the intent of the call just before it.
        JniService.openUrl();
        assertEquals("https://localhost/rate", shadowOf(activity).getNextStartedActivity().getDataString());
        JniService.openOtherUrl("https://localhost/other");
        assertEquals("https://localhost/other", shadowOf(activity).getNextStartedActivity().getDataString());
        JniService.launchMarket();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market link names the package com.alranix.crushSaga.
        assertEquals("market://details?id=com.alranix.crushSaga", market.getDataString());
    }

    @Test
    public void pushSuccessTellsTheGame() {
        GameLaunch.launch();
        // pushSuccess is expected to reach the game as the message shareSuccess.
        JniService.pushSuccess();
        assertTrue(GameLaunch.gameLog().contains("shareSuccess"));
    }

    @Test
    public void recorderAsksForThePermissionAndStartsWhenGranted() throws Exception {
        AppActivity activity = GameLaunch.launch().get();
        // mRecorder is private, so reflection reads whether a MediaRecorder is held; null means
        // none is.
        Field recorder = Common.class.getDeclaredField("mRecorder");
        recorder.setAccessible(true);

        // Without RECORD_AUDIO granted, starting is expected to ask for it and not record; the
        // request code is kept so the results below come back under it.
        JniService.startRecorder();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        assertNull(recorder.get(Common.getInstance()));
        // Empty arrays, which the system gives when a request is cancelled, must neither start the
        // recorder nor throw.
        activity.onRequestPermissionsResult(requestCode, new String[0], new int[0]);
        assertNull("an empty result changes nothing", recorder.get(Common.getInstance()));
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull("a refusal leaves it off", recorder.get(Common.getInstance()));

        // The shadow application is granted RECORD_AUDIO as well, so any permission check made
        // while starting agrees with the granted result.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        MediaRecorder recording = (MediaRecorder) recorder.get(Common.getInstance());
        assertEquals(5 /* recording */, shadowOf(recording).getState());
        // The recording is expected to go to record.3gp in the cache directory.
        assertEquals(new File(app.getCacheDir(), "record.3gp").getPath(), shadowOf(recording).getOutputPath());

        JniService.stopRecorder();
        assertEquals(6 /* released */, shadowOf(recording).getState());
        assertNull(recorder.get(Common.getInstance()));
    }

    @Test
    public void payAnswersUnpaidUnlessTheStoreSaysPaid() throws Exception {
        GameLaunch.launch();
        // The billing stub pays nothing by default, so the game is told CALL_FALIED; the message
        // carries the first argument, 7, while the second is not checked.
        JniService.toPay(7, 8);
        assertTrue(GameLaunch.gameLog().contains("payResult " + AppMacros.CALL_FALIED + " 7"));

        // paid is a private static field of billing.Billing, so it is set by reflection.
        Field paid = Class.forName("billing.Billing").getDeclaredField("paid");
        paid.setAccessible(true);
        paid.set(null, true);
        try {
            JniService.toPay(9, 8);
            assertTrue(GameLaunch.gameLog().contains("payResult " + AppMacros.CALL_SUCCESS + " 9"));
        } finally {
            // Reset in finally because the static field would otherwise stay true for later tests
            // in the same sandbox.
            paid.set(null, false);
        }
    }

    @Test
    public void customToastShowsAndCancels() {
        // Called with the application, not an activity, so no launch is needed first.
        CustomToast.INSTANCE.showToast(app, "Level up");
        Toast toast = ShadowToast.getLatestToast();
        // The text is expected in the view with id tvCustomToast, from the common library's
        // resources, inside the toast's custom view.
        assertEquals("Level up", ((TextView) toast.getView().findViewById(com.a_alranix_common_library.R.id.tvCustomToast)).getText().toString());
        CustomToast.INSTANCE.cancelToast();
        // cancelToast is expected to cancel the same toast object that was shown.
        assertTrue(shadowOf(toast).isCancelled());
    }

    @Test
    public void deviceUtilInfoAndInstalledApps() throws Exception {
        String info = DeviceUtil.getDeviceInfo(app);
        // The expected result depends on the machine running the test, since Robolectric runs on
        // the host JVM and these /sys files are the host's. With a wlan0 or eth0 address file, the
        // JSON must carry a non-empty device_id; without one, getDeviceInfo must give null.
        boolean hasMac = new File("/sys/class/net/wlan0/address").exists() || new File("/sys/class/net/eth0/address").exists();
        if (hasMac) {
            assertFalse(new JSONObject(info).getString("device_id").isEmpty());
        } else {
            assertNull("no network address to read", info);
        }

        // Only com.whatsapp is added to the package manager; of the indexes 0 to 4, only 1 and 3
        // are expected to report it installed.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        assertFalse(DeviceUtil.myIsInstalled(app, 0));
        assertTrue(DeviceUtil.myIsInstalled(app, 1));
        assertFalse(DeviceUtil.myIsInstalled(app, 2));
        assertTrue(DeviceUtil.myIsInstalled(app, 3));
        assertFalse(DeviceUtil.myIsInstalled(app, 4));
    }
}
