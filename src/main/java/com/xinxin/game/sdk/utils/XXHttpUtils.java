/*
 * Reads an int from the app's manifest meta-data, giving 0 when the package cannot be found.
 */
package com.xinxin.game.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class XXHttpUtils {
    public static int getIntFromMateData(Context context, String key) {
        try {
            return context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt(key);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
