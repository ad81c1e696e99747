/*
 * Empty lifecycle hooks that XXSDK calls on resume and pause once one is set.
 */
package com.xinxin.game.sdk;

public class XXActivityCallbackAdapter {
    public void onResume() {
    }

    public void onPause() {
    }
}
