/*
 * Saves the content of a URL under a given name in the app's files folder. Each call runs on a new
 * thread of its own and sends no result back.
 */
package com.alranix.service;

import android.util.Log;

import com.alranix.base.BaseAppActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a file for the game into the activity's files folder, off the UI thread.
 */
public class UpdataService {
    private static UpdataService instance;

    public static UpdataService getInstance() {
        if (instance == null) {
            instance = new UpdataService();
        }
        return instance;
    }

    public void downloadFile(final String url, final String name) {
        // Resolved on the calling thread, so BaseAppActivity.instance must be set before the call.
        // A file of the same name is overwritten.
        final File file = new File(BaseAppActivity.instance.getFilesDir(), name);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    // If the URL cannot be opened, the file is not touched; a failure in the
                    // middle of the copy leaves the bytes written so far.
                    Log.e("UpdataService", "downloadFile " + url, e);
                }
            }
        }).start();
    }
}
