/*
 * Per-install UUID, kept in the private "xinxin" SharedPreferences under the key "uuid".
 */
package com.xinxin.gamesdk.statistics.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Util {
    // 首次生成UUID并保存
    public static String getDeviceParams(Context context) {
        SharedPreferences sp = context.getSharedPreferences("xinxin", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply writes to disk later, but the in-memory prefs hold the value at once, so later
            // calls see the same UUID, as the login test checks.
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
