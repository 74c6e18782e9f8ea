/*
 * Holds device ids for the game, tells whether this process is in the foreground, and records the
 * microphone to a cache file. init must run before startRecorder, which uses the activity that
 * init stores. Only one recorder is held, and startRecorder stops any previous one first. Without
 * the audio permission startRecorder only asks for it, and the grant path calls it again.
 */
package com.alranix.common;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Process;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alranix.util.DeviceUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Device ids for the game, the foreground check and the voice recorder.
 */
public class Common {
    /**
     * Filled by init; until then it keeps its initial value.
     */
    public static String m_androidId = "";
    private static Common instance;
    private Activity mActivity;
    private MediaRecorder mRecorder;

    public static Common getInstance() {
        if (instance == null) {
            instance = new Common();
        }
        return instance;
    }

    /**
     * setDiveceInfo runs first, so the UUID is ready as getAndroidId's fallback.
     */
    public void init(Activity activity) {
        mActivity = activity;
        DeviceUtil.setDiveceInfo(activity);
        m_androidId = DeviceUtil.getAndroidId(activity);
    }

    /**
     * Finds this process by pid among the running app processes. A null list or no match gives
     * false, and only IMPORTANCE_FOREGROUND counts as foreground.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /**
     * Records the microphone into the app's cache. Without RECORD_AUDIO it asks for it, and
     * PermissionUtils starts the recorder once it is granted.
     */
    public void startRecorder() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // The request code links the result to PermissionUtils, which restarts recording only
            // for this code and only on a grant.
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO}, PermissionUtils.RECORD_AUDIO);
            return;
        }
        // Releases any recorder still held, so a second start replaces the first and writes to the
        // same file.
        stopRecorder();
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // Each recording overwrites record.3gp in the cache folder.
        mRecorder.setOutputFile(new File(mActivity.getCacheDir(), "record.3gp").getPath());
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException e) {
            Log.e("Common", "startRecorder", e);
            // A failed prepare releases the recorder and leaves mRecorder null, so stopRecorder
            // then does nothing.
            mRecorder.release();
            mRecorder = null;
        }
    }

    public void stopRecorder() {
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder.release();
            mRecorder = null;
        }
    }
}
