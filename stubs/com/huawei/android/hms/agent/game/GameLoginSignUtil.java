// Stand-in for Huawei's HMS: signs the player id with the game key pair.
package com.huawei.android.hms.agent.game;

import com.huawei.android.hms.agent.game.handler.ICheckLoginSignHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.hms.support.api.entity.game.GameUserData;

public class GameLoginSignUtil {
    /**
     * This stub ignores appId and cpId and only checks that the key pair matches, where HMS checks
     * the login sign with Huawei's server.
     */
    public static void checkLoginSign(String appId, String cpId, String priKey, String pubKey,
                                      GameUserData userData, ICheckLoginSignHandler handler) {
        String sign = PaySignUtil.rsaSign(userData.getPlayerId(), priKey);
        if (sign != null && PaySignUtil.rsaDoCheck(userData.getPlayerId(), sign, pubKey)) {
            handler.onCheckResult("0", "check sign success", true);
        } else {
            handler.onCheckResult("-1", "check sign fail", false);
        }
    }
}
