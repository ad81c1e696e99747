/*
 * Looks up the agent and site ids in manifest meta-data; each is 0 when absent, and GameSetup sets
 * 7 and 9.
 */
package com.xinxin.gamesdk.base;

import android.content.Context;

import com.xinxin.game.sdk.utils.XXHttpUtils;

public class CommonFunctionUtils {
    public static int getAgentId(Context context) {
        return XXHttpUtils.getIntFromMateData(context, "XINXIN_AGENT_ID");
    }

    public static int getSiteId(Context context) {
        return XXHttpUtils.getIntFromMateData(context, "XINXIN_SITE_ID");
    }
}
