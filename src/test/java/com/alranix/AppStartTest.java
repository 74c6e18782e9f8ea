/*
 * Checks the launch as the game sees it: the application instance, the content layout holding the
 * engine's GL view and a visible logo, the appActivityOnCreate message to the game, and that the
 * logo goes once the native game reports it has started.
 */
package com.alranix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alranix.crushSaga.AppActivity;
import com.alranix.crushSaga.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAppsFlyer.class, ShadowMobclickAgent.class})
public class AppStartTest {
    @Test
    public void appStartsWithEngineViewAndLogoAndTellsTheGame() throws Exception {
        AppActivity activity = GameLaunch.launch().get();

        // MyApplication.getAppInstance must hand back the very application Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getAppInstance());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view's first child is a FrameLayout whose first child is the GL surface
        // view; the logo is the content view's second child.
        assertSame(activity.getGLSurfaceView(), ((FrameLayout) content.getChildAt(0)).getChildAt(0));
        ImageView logo = (ImageView) content.getChildAt(1);
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertTrue(GameLaunch.gameLog().contains("appActivityOnCreate"));

        // gameStarted makes the two calls the native game makes once it is up, then runs the main
        // looper's queue, so work posted to the UI thread has run before the logo is checked;
        // GONE, not INVISIBLE, is expected.
        GameLaunch.gameStarted();
        assertEquals(View.GONE, logo.getVisibility());
    }
}
