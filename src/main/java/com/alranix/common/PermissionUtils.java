package com.alranix.common;

import android.app.Activity;

/**
 * Runs again what asked for a permission once it is granted. A refusal leaves it off.
 */
public class PermissionUtils {
    public static final int RECORD_AUDIO = 1002;

    public static void onRequestPermissionsResult(Activity activity, boolean granted, int requestCode) {
        if (granted && requestCode == RECORD_AUDIO) {
            Common.getInstance().startRecorder();
        }
    }
}
