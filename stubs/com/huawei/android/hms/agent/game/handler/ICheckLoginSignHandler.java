// Stand-in for Huawei's HMS.
package com.huawei.android.hms.agent.game.handler;

public interface ICheckLoginSignHandler {
    void onCheckResult(String code, String resultDesc, boolean isCheckSuccess);
}
