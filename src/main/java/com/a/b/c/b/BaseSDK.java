/*
 * Runs the shared lifecycle of a channel SDK adapter. Subclasses supply parameter reading, init,
 * login, pay, logout and exit, and this class calls them in order and tracks progress in an
 * SDKState held in the state field. initSDK reads the params and then calls init. If loginSDK ran
 * before the SDK reached StateInited, it starts init itself and remembers the request so that
 * initSDK logs in afterwards. Subclasses call the protected success and failure helpers from their
 * callbacks, which move the state and pass numeric result codes and messages to XXSDK.onResult.
 */
package com.a.b.c.b;

import android.app.Activity;
import android.util.Log;

import com.xinxin.game.sdk.XXPayParams;
import com.xinxin.game.sdk.XXSDK;
import com.xinxin.game.sdk.XXSDKParams;
import com.xinxin.game.sdk.XXSDKTools;
import com.xinxin.gamesdk.base.CommonFunctionUtils;
import com.xinxin.gamesdk.statistics.util.Util;

import org.json.JSONObject;

public abstract class BaseSDK {
    /**
     * Progress is compared by enum ordinal, so the order SDKState declares its constants in is the
     * lifecycle order that isInited, isInvokeLogin and isLogined depend on.
     */
    protected SDKState state;
    // Activity
    protected Activity activity;
    // 登陆是否在初始化后执行
    private boolean loginAfterInit;

    protected abstract void getParams(XXSDKParams params);

    protected abstract void init();

    protected abstract void login();

    protected abstract void pay(XXPayParams xxparams);

    protected abstract void exit();

    protected abstract void logout();

    // 初始化状态和Activity
    public BaseSDK() {
        state = SDKState.StateDefault;
        // The activity is taken from XXSDK once, when the adapter is built, and later context
        // changes are not picked up.
        activity = XXSDK.getInstance().getContext();
    }

    private void parseSDKParams(XXSDKParams params) {
        Log.i("xinxin","f get params");
        getParams(params);
    }

    // 初始化SDK
    public void initSDK(XXSDKParams params) {
        parseSDKParams(params);
        Log.i("xinxin","f init sdk");
        init();
        // The flag is set by loginSDK when login was asked for before init finished, so the login
        // runs here after init.
        if (loginAfterInit) {
            loginSDK();
        }
    }

    // 执行过login了？
    public boolean isInvokeLogin() {
        // True from StateLogin onward, that is as soon as login() has been invoked, even before
        // any result arrives. StateLogined also counts.
        return state.ordinal() >= SDKState.StateLogin.ordinal();
    }

    // 登陆
    public void loginSDK() {
        Log.i("xinxin", "f login sdk");
        // When the SDK is not inited yet, the request is recorded and init() starts directly; the
        // deferred login then comes from initSDK, not from this call.
        if (!isInited()) {
            loginAfterInit = true;
            init();

        } else {

            // 执行SDK的login接口
            if (XXSDKTools.isNetworkAvailable(XXSDK.getInstance()
                    .getContext())) {
                // Without a network, the state stays as it was, login() is skipped and no result
                // is reported.
                state = SDKState.StateLogin;
                login();
            }
        }

    }

    // 登出
    public void logoutSDK() {
        Log.i("xinxin", "f logout sdk");
        logout();
    }

    // 支付
    public void paySDK(XXPayParams params) {
        Log.i("xinxin","f pay sdk");
        pay(params);
    }

    // sdk初始化了吗？
    private boolean isInited() {
        // True from StateInited onward, which initSucc sets.
        return state.ordinal() >= SDKState.StateInited.ordinal();
    }

    // 是否登录了
    public boolean isLogined() {

        return state.ordinal() >= SDKState.StateLogined.ordinal();
    }

    // 登出回调
    protected void logoutSucc() {
        XXSDK.getInstance().onResult(8, "logout success");
    }

    // 初始化成功回调
    protected void initSucc() {
        state = SDKState.StateInited;
        XXSDK.getInstance().onResult(1, "init success");
        Log.i("xinxin", "init success");
    }

    // 支付成功回调
    protected void paySucc() {
        XXSDK.getInstance().onResult(10, "pay success");
    }

    // 支付失败回调
    protected void payFail() {
        XXSDK.getInstance().onResult(11, "pay fail");
    }

    // 支付取消回调
    protected void payCancel() {
        XXSDK.getInstance().onResult(33, "pay cancel");
    }

    // 登陆成功回调
    protected void loginSucc() {
        // This only moves the state and reports nothing to XXSDK, so the subclass delivers the
        // login result itself.
        state = SDKState.StateLogined;
    }

    // 登陆失败回调
    protected void loginFail() {
        // The state drops back to StateInited so that a retry through loginSDK passes the isInited
        // check and calls login() again.
        state = SDKState.StateInited;
        XXSDK.getInstance().onResult(5, "login fail");
    }

    // 退出成功回调
    protected void exitSucc() {
        XXSDK.getInstance().onResult(34, "exit success");
    }

    /**
     * Builds the JSON string handed to XXSDK after a login. The first argument goes under "token",
     * next to time, sign, a device value and the agent and site ids. An exception is only printed,
     * so the string keeps whichever fields were put before it.
     */
    protected String getThirdLoginParam(String accessToken,String time,String sign) {
        JSONObject record = new JSONObject();
        try {
            record.put("token", accessToken);
            record.put("time", time);
            record.put("sign", sign);
            record.put("uuid", Util.getDeviceParams(XXSDK.getInstance().getContext()));
            record.put("agent_id", CommonFunctionUtils.getAgentId(XXSDK.getInstance().getContext()));
            record.put("site_id", CommonFunctionUtils.getSiteId(XXSDK.getInstance().getContext()));
        }catch (Exception ex) {
            ex.printStackTrace();
        }



        return record.toString();
    }

    // sdk状态定义枚举类型
    protected enum SDKState {
        StateDefault, StateIniting, StateInited, StateLogin, StateLogined
    }
}
