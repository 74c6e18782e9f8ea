/*
 * Starts the game and lets 4 s of main-looper time pass, so timed work such as the splash end
 * runs. It then writes every log line and the window's view tree to standard output.
 */
package com.alranix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alranix.crushSaga.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The start (mvn -q test -Dtest=AppLaunch): launches the app as a phone does and prints its log and its screen. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {
    @Test
    public void launch() throws Exception {
        AppActivity activity = GameLaunch.launch().get();
        GameLaunch.gameStarted();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        System.out.println("Screen of " + activity.getLocalClassName() + ":");
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Prints one line per view, depth-first, each level indented two spaces more than its parent.
     */
    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Any visibility other than VISIBLE, that is INVISIBLE or GONE, is marked hidden.
        System.out.println(indent + view.getClass().getSimpleName() + text + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
