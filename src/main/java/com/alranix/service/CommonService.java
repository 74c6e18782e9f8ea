/*
 * Singleton that opens the market app at this app's own listing.
 */
package com.alranix.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CommonService {
    private static CommonService instance;

    public static CommonService getInstance() {
        if (instance == null) {
            instance = new CommonService();
        }
        return instance;
    }

    /**
     * Opens this package's page in the market app.
     */
    public void launchMarket(Activity activity) {
        // With no app for the market: scheme, startActivity throws ActivityNotFoundException to
        // the caller.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
