/*
 * Brings each test to one starting point. It clears the two singletons by reflection and the HMS
 * stub statics, builds fresh RSA key pairs, puts manifest meta-data and a connected Wi-Fi network
 * into Robolectric, then creates an Activity and calls XXSDK.init. Tests then read payKeys,
 * gameKeys and metaData to sign, check or alter values. metaData is one shared Bundle, but start
 * rewrites every key it sets, so a test's change to one of those keys does not carry into the next
 * test.
 */
package com.a.b.c.b;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.huawei.android.hms.agent.HMSAgent;
import com.xinxin.game.sdk.XXSDK;
import com.xinxin.game.sdk.XXSDKListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

// Resets singletons and stand-in, sets meta-data, network and Activity, then init.
public class GameSetup {
    public static KeyPair payKeys;
    public static KeyPair gameKeys;
    public static Bundle metaData = new Bundle();

    public static Activity start(XXSDKListener listener) throws Exception {
        // With both fields null, getInstance builds new objects, so no listener or login state
        // carries over between tests.
        for (Field f : new Field[]{XXSDK.class.getDeclaredField("instance"), Tsdk.class.getDeclaredField("mInstance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        HMSAgent.Game.floatWindowShown = false;
        HMSAgent.Game.player = null;
        HMSAgent.Game.loginHandler = null;
        // -1 is the value the tests treat as unknown, which leads getCertificationInfo to open the
        // certification screen.
        HMSAgent.Game.certification = -1;
        HMSAgent.Game.savedPlayerInfo = null;
        HMSAgent.Pay.paidResult = null;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        payKeys = generator.generateKeyPair();
        gameKeys = generator.generateKeyPair();
        // The "appid=" and "cpid=" prefixes are part of the values; the pay test expects
        // applicationID 10086 and merchantId 890086, so they are stripped.
        metaData.putString("com.huawei.hms.client.appid", "appid=10086");
        metaData.putString("com.huawei.hms.client.cpid", "cpid=890086");
        metaData.putString("hw_companyname", "Game Co");
        // Keys are stored as Base64 of their encoded form, X.509 for public and PKCS#8 for
        // private, the forms PaySignUtil decodes.
        metaData.putString("hw_payPubKey", base64(payKeys.getPublic()));
        metaData.putString("hw_payPriKey", base64(payKeys.getPrivate()));
        metaData.putString("hw_gamePubKey", base64(gameKeys.getPublic()));
        metaData.putString("hw_gamePriKey", base64(gameKeys.getPrivate()));
        // The pay test expects extReserved "3|101|7|9|o1": channel, game, agent and site ids, then
        // the order id.
        metaData.putInt("XINXIN_CHANNELID", 3);
        metaData.putInt("XINXIN_GAME_ID", 101);
        metaData.putInt("XINXIN_AGENT_ID", 7);
        metaData.putInt("XINXIN_SITE_ID", 9);
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric's package manager then returns this Bundle from getApplicationInfo with
        // GET_META_DATA, which XXSDK.init and XXHttpUtils read.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // setup takes the Activity through create, start and resume before init receives it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XXSDK.getInstance().init(activity, listener);
        return activity;
    }

    public static String base64(Key key) {
        return Base64.getEncoder().encodeToString(key.getEncoded());
    }
}
