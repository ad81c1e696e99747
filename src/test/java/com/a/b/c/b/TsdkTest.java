/*
 * Checks the SDK through Tsdk and XXSDK, with HMS answers scripted through the stub statics. setUp
 * runs GameSetup.start, so each test begins initialised with "1 init success" already recorded.
 * The listener stores each onResult as "code msg" in results and each login result in logins, and
 * tests compare these lists with expected sequences.
 */
package com.a.b.c.b;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.xinxin.game.sdk.XXPayParams;
import com.xinxin.game.sdk.XXSDK;
import com.xinxin.game.sdk.XXSDKListener;
import com.xinxin.game.sdk.XXUserExtraData;
import com.xinxin.gamesdk.net.utilss.MD5;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TsdkTest {
    private final List<String> results = new ArrayList<>();
    private final List<String> logins = new ArrayList<>();
    private Activity activity;
    private final XXSDKListener listener = new XXSDKListener() {
        @Override
        public void onResult(int code, String msg) {
            results.add(code + " " + msg);
        }

        @Override
        public void onLoginResult(String result) {
            logins.add(result);
        }
    };

    @Before
    public void setUp() throws Exception {
        activity = GameSetup.start(listener);
    }

    /**
     * The stub login answers from HMSAgent.Game.player, so setting it first decides the outcome;
     * isAuth 1 passes, while 0 or null is refused.
     */
    private void login(Integer isAuth) {
        HMSAgent.Game.player = new GameUserData("p1", isAuth);
        Tsdk.getInstance().loginSDK();
    }

    @Test
    public void initReportsSuccess() {
        assertEquals(Arrays.asList("1 init success"), results);
    }

    @Test
    public void loginGivesSignedResultAndState() throws Exception {
        assertFalse(Tsdk.getInstance().isInvokeLogin());
        login(1);
        // The second login must carry the same uuid, since Util keeps the first one in
        // SharedPreferences.
        login(1);
        assertTrue(Tsdk.getInstance().isInvokeLogin());
        assertTrue(Tsdk.getInstance().isLogined());
        JSONObject first = new JSONObject(logins.get(0));
        JSONObject second = new JSONObject(logins.get(1));
        assertEquals("p1", first.getString("token"));
        // The sign is MD5 of token, time and the fixed suffix "huawei" joined with no separators;
        // with time t the input is "p1" + t + "huawei".
        assertEquals(MD5.getMD5String("p1" + first.getString("time") + "huawei"), first.getString("sign"));
        assertEquals(first.getString("uuid"), second.getString("uuid"));
        // 7 and 9 come from XINXIN_AGENT_ID and XINXIN_SITE_ID in GameSetup's meta-data.
        assertEquals("7 9", first.getInt("agent_id") + " " + first.getInt("site_id"));
    }

    @Test
    public void loginRefusedWithoutAuthNetworkOrKeyPair() throws Exception {
        // No player is set, so the stub reports -1, and the test expects isInvokeLogin to stay
        // false.
        Tsdk.getInstance().loginSDK();
        assertFalse(Tsdk.getInstance().isInvokeLogin());
        login(0);
        login(null);
        assertFalse(Tsdk.getInstance().isLogined());
        // Putting the pay public key in place of the game one breaks the game key pair, so the
        // sign check at login fails.
        GameSetup.metaData.putString("hw_gamePubKey", GameSetup.base64(GameSetup.payKeys.getPublic()));
        // Re-running init reads the changed meta-data and records the second "1 init success".
        XXSDK.getInstance().init(activity, listener);
        login(1);
        assertTrue(logins.isEmpty());
        // The three refused attempts before re-init add only one "5 login fail" between them; the
        // sign failure after re-init gives the second.
        assertEquals(Arrays.asList("1 init success", "5 login fail", "1 init success", "5 login fail"), results);
        // Cleared so the next assertion shows whether HMSAgent.Game.login, which sets it, was
        // reached at all.
        HMSAgent.Game.loginHandler = null;
        // With no active network, login is expected to stop before calling HMS.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login(1);
        assertNull(HMSAgent.Game.loginHandler);
    }

    @Test
    public void certificationScreenOnlyForUnknownAdult() {
        ShadowActivity shadow = shadowOf(activity);
        // 1 is treated as a known adult, so login must not start the certification screen.
        HMSAgent.Game.certification = 1;
        login(1);
        assertNull(shadow.getNextStartedActivityForResult());
        HMSAgent.Game.certification = -1;
        Tsdk.getInstance().getCertificationInfo();
        // 1000 is the request code expected from both getCertificationInfo and
        // getCertificationIntent.
        assertEquals(1000, shadow.getNextStartedActivityForResult().requestCode);
        Tsdk.getInstance().getCertificationIntent();
        assertEquals(1000, shadow.getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void accountSwitchLogsOut() {
        login(1);
        // Simulates HMS reporting an account change through the handler that login registered.
        HMSAgent.Game.loginHandler.onChange();
        // Index 1 is the first result after "1 init success".
        assertEquals("8 logout success", results.get(1));
    }

    @Test
    public void payChecksResultSign() {
        XXPayParams params = new XXPayParams("gems", "60 gems", "o1", 6.8);
        Tsdk.getInstance().paySDK(params);
        PayReq request = HMSAgent.Pay.lastRequest;
        // applicationID and merchantId are the meta-data values minus their prefixes; extReserved
        // joins channel 3, game 101, agent 7, site 9 and order o1 with "|".
        assertEquals("6.00 10086 890086 3|101|7|9|o1",
                request.amount + " " + request.applicationID + " " + request.merchantId + " " + request.extReserved);
        // The request must verify against the pay public key, so it is expected to be signed with
        // hw_payPriKey.
        assertTrue(PaySignUtil.rsaDoCheck(PaySignUtil.getStringForSign(request), request.sign, GameSetup.base64(GameSetup.payKeys.getPublic())));
        PayResultInfo paid = new PayResultInfo();
        paid.returnCode = "0";
        paid.orderID = "o1";
        // Signed over "orderID=o1&returnCode=0", the sorted non-empty fields other than sign, so
        // the SDK's check against hw_payPubKey passes.
        paid.sign = PaySignUtil.rsaSign(PaySignUtil.getStringForSign(paid), GameSetup.base64(GameSetup.payKeys.getPrivate()));
        HMSAgent.Pay.paidResult = paid;
        // The first call had no paid result and gave "11 pay fail"; this one has returnCode 0,
        // order o1 and a valid sign, so "10 pay success" is expected.
        Tsdk.getInstance().paySDK(params);
        // Changing orderID after signing breaks the sign and no longer matches order o1, so the
        // third call expects "11 pay fail".
        paid.orderID = "o2";
        Tsdk.getInstance().paySDK(params);
        assertEquals(Arrays.asList("1 init success", "11 pay fail", "10 pay success", "11 pay fail"), results);
    }

    @Test
    public void logoutAndExit() {
        Tsdk.getInstance().logoutSDK();
        Tsdk.getInstance().exit();
        // 8 is the logout code and 34 the exit code, recorded in call order after init.
        assertEquals(Arrays.asList("1 init success", "8 logout success", "34 exit success"), results);
    }

    @Test
    public void roleDataReportedOnlyForTypes3And4() {
        // Type 2 is ignored, so nothing is saved.
        Tsdk.getInstance().submitExtraData(new XXUserExtraData(2, "12", "Hero", "S1", "Guild"));
        assertNull(HMSAgent.Game.savedPlayerInfo);
        // Empty names are still saved; only the rank is checked here.
        Tsdk.getInstance().submitExtraData(new XXUserExtraData(3, "1", "", "", ""));
        assertEquals("1", HMSAgent.Game.savedPlayerInfo.rank);
        // Type 4 replaces the saved info, copying level, role, server and guild into rank, role,
        // area and sociaty.
        Tsdk.getInstance().submitExtraData(new XXUserExtraData(4, "12", "Hero", "S1", "Guild"));
        GamePlayerInfo info = HMSAgent.Game.savedPlayerInfo;
        assertEquals("12 Hero S1 Guild", info.rank + " " + info.role + " " + info.area + " " + info.sociaty);
    }

    @Test
    public void floatWindowFollowsResumeAndPause() {
        // XXSDK.onResume only calls a registered activity callback, so this expects init to have
        // registered one that shows the float window.
        XXSDK.getInstance().onResume();
        assertTrue(HMSAgent.Game.floatWindowShown);
        XXSDK.getInstance().onPause();
        assertFalse(HMSAgent.Game.floatWindowShown);
    }
}
