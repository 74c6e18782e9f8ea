package com.alranix;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.alranix.crushSaga.AppActivity;
import com.alranix.service.JniService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Launches the game as a phone does, does the native game's first calls, and reads the logs. */
public final class GameLaunch {
    public static final String ANDROID_ID = "a1b2c3d4e5f60718";

    private GameLaunch() {
    }

    /** The launcher activity through create, start and resume, on a device that has an ANDROID_ID. */
    public static ActivityController<AppActivity> launch() {
        putAndroidId();
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    public static void putAndroidId() {
        Application app = RuntimeEnvironment.getApplication();
        // A device's System settings hand this key on to Secure; Robolectric's keep their own copy.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
    }

    /** What the native game does once it is up: closes the logo and asks for the Android data. */
    public static void gameStarted() throws Exception {
        JniService.applicationDidFinishLaunching();
        Method initAndroidData = JniService.class.getDeclaredMethod("initAndroidData");
        initAndroidData.setAccessible(true);
        initAndroidData.invoke(null);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the native game stand-in was told. */
    public static List<String> gameLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
