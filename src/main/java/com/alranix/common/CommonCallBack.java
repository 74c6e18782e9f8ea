package com.alranix.common;

/**
 * Result of an ad shown for the game.
 */
public interface CommonCallBack {
    void callSucess();

    void callFail();
}
