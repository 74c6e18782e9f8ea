/*
 * Plain stand-in for the store's billing service, which is not rebuilt here: every purchase answers
 * unpaid.
 */
package billing;

import android.content.Context;
import android.util.Log;

public class Billing {
    private static boolean paid = false;

    public static boolean purchase(Context context, String productId) {
        Log.i("Billing", "purchase " + productId + (paid ? " paid" : " unpaid"));
        return paid;
    }
}
