/*
 * Callback the game gives XXSDK.init: coded status results, plus the login result, which the tests
 * parse as JSON.
 */
package com.xinxin.game.sdk;

public interface XXSDKListener {
    void onResult(int code, String msg);

    void onLoginResult(String result);
}
