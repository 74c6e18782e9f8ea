package com.alranix.service;

/**
 * Calls from Java into the native game. Results of a payment are told with
 * AppMacros.CALL_SUCCESS or CALL_FALIED and the product key.
 */
public class PushJniService {
    public static native void appActivityOnCreate();

    public static native void enterForeground();

    public static native void shareSuccess();

    public static native void payResult(int result, int key);

    public static native String getPropertyByKey(String key);
}
