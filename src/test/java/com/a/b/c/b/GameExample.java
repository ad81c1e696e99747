/*
 * Runs one whole session against the HMS stubs and prints each listener callback and the login
 * state, so the run is read from the console rather than asserted.
 */
package com.a.b.c.b;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.xinxin.game.sdk.XXPayParams;
import com.xinxin.game.sdk.XXSDK;
import com.xinxin.game.sdk.XXSDKListener;
import com.xinxin.game.sdk.XXUserExtraData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The game's part, in its order.
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() throws Exception {
        // Sends android.util.Log output, such as XXSDK's init failure, to the console.
        ShadowLog.stream = System.out;
        GameSetup.start(new XXSDKListener() {
            @Override
            public void onResult(int code, String msg) {
                System.out.println("game got onResult: " + code + " " + msg);
            }

            @Override
            public void onLoginResult(String result) {
                System.out.println("game got onLoginResult: " + result);
            }
        });
        // These reach only a registered XXActivityCallbackAdapter; the tests expect init to
        // register one that shows and hides the float window.
        XXSDK.getInstance().onResume();
        XXSDK.getInstance().onPause();
        // Must be set before login, since the stub login reports -1 with no player; isAuth 1 is
        // what the tests treat as authenticated.
        HMSAgent.Game.player = new GameUserData("player-1001", 1);
        Tsdk.getInstance().loginSDK();
        System.out.println("isLogined: " + Tsdk.getInstance().isLogined());
        // Type 3 is one of the two types the tests expect to be saved as player info.
        Tsdk.getInstance().submitExtraData(new XXUserExtraData(3, "12", "Hero", "S1", "Guild"));
        Tsdk.getInstance().paySDK(new XXPayParams("60 gems", "60 gems", "order-1", 6));
        Tsdk.getInstance().logoutSDK();
        Tsdk.getInstance().exit();
    }
}
