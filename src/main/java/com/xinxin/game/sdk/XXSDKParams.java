/*
 * Read-only lookup by key over the manifest meta-data Bundle; an absent key gives null.
 */
package com.xinxin.game.sdk;

import android.os.Bundle;

public class XXSDKParams {
    private final Bundle metaData;

    public XXSDKParams(Bundle metaData) {
        this.metaData = metaData;
    }

    public String getString(String key) {
        return metaData.getString(key);
    }
}
