/*
 * Process-wide singleton that the game initialises with its Activity and listener. init reads the
 * app's manifest meta-data into XXSDKParams and passes it to Tsdk.initSDK, keeping the Activity
 * for getContext. Resume and pause are forwarded to an optional XXActivityCallbackAdapter. Results
 * come back to the game through onResult and onLoginResult, which call the listener given to init.
 */
package com.xinxin.game.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import com.a.b.c.b.Tsdk;

public class XXSDK {
    private static XXSDK instance;
    private Activity context;
    private XXSDKListener listener;
    private XXActivityCallbackAdapter activityCallback;

    /**
     * Created lazily without locking; GameSetup nulls instance by reflection so each test gets a
     * fresh one.
     */
    public static XXSDK getInstance() {
        if (instance == null) {
            instance = new XXSDK();
        }
        return instance;
    }

    // 读取meta-data，初始化渠道
    public void init(Activity activity, XXSDKListener listener) {
        context = activity;
        this.listener = listener;
        // On NameNotFoundException the failure is only logged, so Tsdk.initSDK is not called and
        // no init result reaches the listener from here.
        try {
            XXSDKParams params = new XXSDKParams(activity.getPackageManager().getApplicationInfo(
                    activity.getPackageName(), PackageManager.GET_META_DATA).metaData);
            Tsdk.getInstance().initSDK(params);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("xinxin", "init fail", e);
        }
    }

    public Activity getContext() {
        return context;
    }

    public void setActivityCallback(XXActivityCallbackAdapter callback) {
        this.activityCallback = callback;
    }

    public void onResume() {
        if (activityCallback != null) {
            activityCallback.onResume();
        }
    }

    public void onPause() {
        if (activityCallback != null) {
            activityCallback.onPause();
        }
    }

    /**
     * Needs init first: before that listener is null and this throws NullPointerException.
     */
    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }

    public void onLoginResult(String result) {
        listener.onLoginResult(result);
    }
}
