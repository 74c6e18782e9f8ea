package com.alranix.service;

import android.app.Activity;

import com.alranix.common.AppMacros;

import billing.Billing;

/**
 * Buys product key from the store and tells the game CALL_SUCCESS or CALL_FALIED for that key.
 */
public class PayService {
    public static Activity activity;

    public static void toPay(int key) {
        boolean paid = Billing.purchase(activity, String.valueOf(key));
        PushJniService.payResult(paid ? AppMacros.CALL_SUCCESS : AppMacros.CALL_FALIED, key);
    }
}
