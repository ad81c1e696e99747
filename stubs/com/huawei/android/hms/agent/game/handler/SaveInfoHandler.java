// Stand-in for Huawei's HMS.
package com.huawei.android.hms.agent.game.handler;

public interface SaveInfoHandler {
    void onResult(int rst);
}
