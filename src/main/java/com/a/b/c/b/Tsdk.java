/*
 * Fits the HMS game and pay agent to the BaseSDK lifecycle as a singleton that is created on first
 * use. getParams reads the app id, merchant id, company name and key strings into fields, and
 * login and pay then use them. init ties the float window to activity resume and pause, connects
 * HMS and reports init success without waiting for the connection. login accepts only
 * authenticated players whose login sign check passes, then hands a signed JSON to XXSDK and
 * starts the certification query. pay fills in and RSA-signs a PayReq, then checks the signature
 * of the returned result before reporting success.
 */
package com.a.b.c.b;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.GameLoginSignUtil;
import com.huawei.android.hms.agent.game.handler.GetCertificationInfoHandler;
import com.huawei.android.hms.agent.game.handler.GetCertificationIntentHandler;
import com.huawei.android.hms.agent.game.handler.ICheckLoginSignHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.game.CertificateIntentResult;
import com.huawei.hms.support.api.game.PlayerCertificationInfo;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.xinxin.game.sdk.XXActivityCallbackAdapter;
import com.xinxin.game.sdk.XXPayParams;
import com.xinxin.game.sdk.XXSDK;
import com.xinxin.game.sdk.XXSDKParams;
import com.xinxin.game.sdk.XXUserExtraData;
import com.xinxin.game.sdk.utils.XXHttpUtils;
import com.xinxin.gamesdk.base.CommonFunctionUtils;
import com.xinxin.gamesdk.net.utilss.MD5;

public class Tsdk extends BaseSDK {
    /**
     * Created by the first getInstance call and reused after that; because the BaseSDK constructor
     * runs then, that moment fixes the captured activity.
     */
    private static Tsdk mInstance;
    private String mAppId;
    private String merchantId;
    private String mCompanyName;
    private String mPayPubKey;
    private String mPayPriKey;
    private String mGamePubKey;
    private String mGamePriKey;

    private Tsdk() {
    }

    public static Tsdk getInstance() {
        if (mInstance == null) {
            mInstance = new Tsdk();
        }
        return mInstance;
    }

    @Override
    public void getParams(XXSDKParams params) {
        mAppId = params.getString("com.huawei.hms.client.appid");
        if (!TextUtils.isEmpty(mAppId)) {
            try {
                // Drops the first six characters, so a ten-character value keeps its last four. A
                // value shorter than six throws, the exception is printed, and the unstripped
                // value stays.
                mAppId = mAppId.substring(6, mAppId.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        merchantId = params.getString("com.huawei.hms.client.cpid");
        if (!TextUtils.isEmpty(merchantId)) {
            try {
                // The same stripping as the app id, here dropping five characters.
                merchantId = merchantId.substring(5, merchantId.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mCompanyName = params.getString("hw_companyname");
        // The pay keys sign the request and verify the result in pay; the game keys go to the
        // login sign check.
        mPayPubKey = params.getString("hw_payPubKey");
        mPayPriKey = params.getString("hw_payPriKey");
        mGamePriKey = params.getString("hw_gamePriKey");
        mGamePubKey = params.getString("hw_gamePubKey");
        Log.i("xinxin", "appId :" + mAppId);
        Log.i("xinxin", "merchantId :" + merchantId);
        Log.i("xinxin", "mCompanyName :" + mCompanyName);

    }

    @Override
    public void init() {
        Log.i("xinxin", "s init sdk");
        // Replaces XXSDK's activity callback so that the HMS float window shows when the captured
        // activity resumes and hides when it pauses.
        XXSDK.getInstance().setActivityCallback(new XXActivityCallbackAdapter() {
            @Override
            public void onResume() {
                HMSAgent.Game.showFloatWindow(activity);
            }

            @Override
            public void onPause() {
                HMSAgent.Game.hideFloatWindow(activity);
            }
        });

        HMSAgent.connect(activity, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                // The update check starts only once connect reports, whatever rst is, and its
                // result is ignored.
                HMSAgent.checkUpdate(activity, new CheckUpdateHandler() {
                    @Override
                    public void onResult(int rst) {

                    }
                });
            }
        });
        // Init success is reported right after connect is started, without waiting for onConnect.
        initSucc();
    }

    @Override
    public void login() {
        Log.i("xinxin", "s login sdk");
        HMSAgent.Game.login(new LoginHandler() {
            @Override
            public void onResult(int rst, final GameUserData result) {
                Log.i("xinxin", "login rst:" + rst + ":result:" + result);
                if (rst == 0 && result != null) {
                    // 只处理已认证的用户
                    if (result.getIsAuth() == null || result.getIsAuth() != 1) {
                        return;
                    }
                    // The check uses the app and merchant ids in the form getParams left them,
                    // stripped when stripping worked.
                    GameLoginSignUtil.checkLoginSign(mAppId,
                            merchantId, mGamePriKey, mGamePubKey
                            , result, new ICheckLoginSignHandler() {
                                @Override
                                public void onCheckResult(String code, String resultDesc, boolean isCheckSuccess) {
                                    Log.i("xinxin", "code : " + code
                                            + ", resultDesc : " + resultDesc);
                                    if (isCheckSuccess) {
                                        Log.i("xinxin","login success and auth success");
                                        // The state becomes StateLogined before the payload is
                                        // built or posted.
                                        loginSucc();
                                        String openid = result.getPlayerId();
                                        String time = "" + System.currentTimeMillis();
                                        // The sign is the MD5 of the player id, the millisecond
                                        // time string and a fixed suffix; the same id and time go
                                        // into the payload so the receiver can rebuild it.
                                        String sign = MD5.getMD5String(openid + time + "huawei");
                                        Log.i("xinxin", "playerId:" + openid);
                                        Log.i("xinxin", "sign:" + sign);
                                        final String json = getThirdLoginParam(openid, time, sign);
                                        // XXSDK.onLoginResult is posted to the UI thread of the
                                        // captured activity, not called from this callback.
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                XXSDK.getInstance().onLoginResult(json);
                                            }
                                        });
                                        // The certification query runs only after a passing sign
                                        // check, once the login result has been posted.
                                        getCertificationInfo();
                                    } else {
                                        loginFail();
                                    }
                                }
                            });

                } else {
                    loginFail();
                }
            }

            /**
             * 切换完帐号的回调。
             */
            @Override
            public void onChange() {
                // An account switch only reports logout, and the SDK state is left unchanged.
                logout();
            }

        }, 1);
    }


    /**
     * Launches the certification prompt only when the query returns 0 with info, the status code
     * is 0 and hasAdault returns -1; every other outcome is only logged.
     */
    public void getCertificationInfo() {
        HMSAgent.Game.getCertificationInfo(new GetCertificationInfoHandler() {
            @Override
            public void onResult(int resultCode, PlayerCertificationInfo certificationInfo) {
                if (resultCode == 0 && certificationInfo != null) {
                    int statusCode = certificationInfo.getStatus().getStatusCode();
                    if (statusCode == 0) {
                        Log.i("xinxin", "is CertificateAdult:" + certificationInfo.hasAdault());
                        if (certificationInfo.hasAdault() == -1) {
                            getCertificationIntent();
                        }
                    } else {
                        Log.e("xinxin", "getPlayerCertificationInfo result:" + statusCode);
                    }
                } else {
                    Log.e("xinxin", "getPlayerCertificationIntent resultCode:" + resultCode);
                }
            }
        });

    }


    public void getCertificationIntent() {

        HMSAgent.Game.getCertificationIntent(new GetCertificationIntentHandler() {
            @Override
            public void onResult(int resultCode, CertificateIntentResult result) {
                if (resultCode == 0 && result != null) {
                    int statusCode = result.getStatus().getStatusCode();
                    Log.i("xinxin", "getPlayerCertificationIntent onResult:" + statusCode);
                    if (statusCode == 0) {
                        Intent intent = result.getCertificationIntent();
                        // The returned intent starts with request code 1000, so any result comes
                        // back through the activity's onActivityResult under that code.
                        activity.startActivityForResult(intent, 1000);
                    }
                } else {
                    Log.e("xinxin", "getPlayerCertificationIntent resultCode:" + resultCode);
                }
            }
        });
    }


    @Override
    public void pay(XXPayParams xxparams) {
        // Every field is filled in before signing, because the sign string is built from this
        // request. The amount truncates the price, so 6.99 becomes "6.00".
        PayReq request = new PayReq();
        //商品的标题/名称
        request.productName = xxparams.getProductName();
        //商品的描述信息
        request.productDesc = xxparams.getProductDesc();
        //应用ID
        request.applicationID = mAppId;
        //商户订单号
        request.requestId = xxparams.getOrderID();
        //金额，取整后补".00"
        request.amount = ((int) xxparams.getPrice()) + ".00";
        //商户ID
        request.merchantId = merchantId;
        //商品类型，传入字符：X6
        request.serviceCatalog = "X6";
        //商户名称
        request.merchantName = mCompanyName;
        //SDK渠道号
        request.sdkChannel = 3;
        //国家码
        request.country = "CN";
        //货币
        request.currency = "CNY";
        // Set before getStringForSign runs, so it is part of the request the sign string is built
        // from.
        request.extReserved = getExt(xxparams.getOrderID());
        //调用 PaySignUtil.getStringForSign();方法
        String content = PaySignUtil.getStringForSign(request);
        Log.i("xinxin", "sign:" + content);
        // Signed with the pay private key from getParams; the sign is attached last, so it is not
        // part of its own input.
        request.sign = PaySignUtil.rsaSign(content, mPayPriKey);
        Log.i("xinxin", "price:" + request.getAmount());
        HMSAgent.Pay.pay(request, new PayHandler() {
            @Override
            public void onResult(int retCode, PayResultInfo payInfo) {
                Log.i("xinxin", "pay retCode:" + retCode);
                if (retCode == 0 && payInfo != null) {
                    // A zero retCode is not enough on its own: the result is checked against the
                    // pay public key, and a mismatch is reported as pay fail.
                    boolean checkRst = PaySignUtil.checkSign(payInfo, mPayPubKey);
                    Log.i("xinxin", "pay: onResult: pay success and checksign=" + checkRst);
                    if (checkRst) {
                        paySucc();
                    } else {
                        payFail();
                    }
                } else {

                    // Any nonzero code or a null result goes to payFail; this class never calls
                    // payCancel.
                    payFail();

                }
            }
        });
    }

    private String getExt(String orderId) {
        StringBuilder stringBuilder = new StringBuilder();
        // Joins channel id, game id, agent id, site id and order id with "|", giving for example
        // "12|34|a1|s1|ORD9".
        stringBuilder.append(XXHttpUtils.getIntFromMateData(activity, "XINXIN_CHANNELID") + "|")
                .append(XXHttpUtils.getIntFromMateData(activity, "XINXIN_GAME_ID") + "|")
                .append(CommonFunctionUtils.getAgentId(activity) + "|")
                .append(CommonFunctionUtils.getSiteId(activity) + "|")
                .append(orderId);
        Log.i("xinxin", "Extension:" + stringBuilder.toString());
        return stringBuilder.toString();
    }

    @Override
    public void logout() {
        Log.i("xinxin", "s logout sdk");
        // Reports logout without any HMS call or state change.
        logoutSucc();
    }

    @Override
    public void exit() {
        Log.i("xinxin", "exit sdk");
        // Reports exit success at once, with no HMS call.
        exitSucc();
    }

    /**
     * 游戏角色数据上传
     */
    public void submitExtraData(XXUserExtraData xxextraData) {
        // Only data types 3 and 4 reach HMS and all others are ignored. The callback logs the same
        // message whatever rst is.
        if (xxextraData.getDataType() == 3 || xxextraData.getDataType() == 4) {
            GamePlayerInfo gamePlayerInfo = new GamePlayerInfo();
            gamePlayerInfo.rank = xxextraData.getRoleLevel();
            gamePlayerInfo.role = xxextraData.getRoleName();
            gamePlayerInfo.area = xxextraData.getServerName();
            gamePlayerInfo.sociaty = xxextraData.getGuildName();
            HMSAgent.Game.savePlayerInfo(gamePlayerInfo, new SaveInfoHandler() {
                @Override
                public void onResult(int rst) {
                    Log.i("xinxin", "report success");
                }

            });
        }

    }

}
