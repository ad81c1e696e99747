// Stand-in for Huawei's HMS.
package com.huawei.android.hms.agent.game.handler;

import com.huawei.hms.support.api.entity.game.GameUserData;

public interface LoginHandler {
    void onResult(int rst, GameUserData result);

    void onChange();
}
