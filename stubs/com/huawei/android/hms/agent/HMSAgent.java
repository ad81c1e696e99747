// Stand-in for Huawei's HMS: answers from its public static fields.
package com.huawei.android.hms.agent;

import android.app.Activity;

import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.GetCertificationInfoHandler;
import com.huawei.android.hms.agent.game.handler.GetCertificationIntentHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.game.CertificateIntentResult;
import com.huawei.hms.support.api.game.PlayerCertificationInfo;
import com.huawei.hms.support.api.pay.PayResultInfo;

/**
 * Every call in this stub answers at once on the caller's thread, with a fixed code or from the
 * static fields below, whereas HMS itself contacts its service and answers later.
 */
public class HMSAgent {
    public static void connect(Activity activity, ConnectHandler handler) {
        handler.onConnect(0);
    }

    public static void checkUpdate(Activity activity, CheckUpdateHandler handler) {
        handler.onResult(0);
    }

    public static class Game {
        public static boolean floatWindowShown;
        // set by whoever plays the person
        public static GameUserData player;
        public static LoginHandler loginHandler;
        public static int certification = -1;
        public static GamePlayerInfo savedPlayerInfo;

        public static void showFloatWindow(Activity activity) {
            floatWindowShown = true;
        }

        public static void hideFloatWindow(Activity activity) {
            floatWindowShown = false;
        }

        /**
         * Ignores forceLogin and gives -1 with no player, 0 otherwise; HMS itself signs a real
         * account in.
         */
        public static void login(LoginHandler handler, int forceLogin) {
            loginHandler = handler;
            handler.onResult(player == null ? -1 : 0, player);
        }

        public static void getCertificationInfo(GetCertificationInfoHandler handler) {
            handler.onResult(0, new PlayerCertificationInfo(certification));
        }

        public static void getCertificationIntent(GetCertificationIntentHandler handler) {
            handler.onResult(0, new CertificateIntentResult());
        }

        public static void savePlayerInfo(GamePlayerInfo info, SaveInfoHandler handler) {
            savedPlayerInfo = info;
            handler.onResult(0);
        }
    }

    public static class Pay {
        public static PayReq lastRequest;
        // only tests set it: unpaid otherwise
        public static PayResultInfo paidResult;

        public static void pay(PayReq request, PayHandler handler) {
            lastRequest = request;
            handler.onResult(paidResult == null ? -1 : 0, paidResult);
        }
    }
}
