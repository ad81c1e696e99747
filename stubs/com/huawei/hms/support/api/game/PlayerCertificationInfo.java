// Stand-in for Huawei's HMS.
package com.huawei.hms.support.api.game;

import com.huawei.hms.support.api.client.Status;

public class PlayerCertificationInfo {
    private final int adult;

    public PlayerCertificationInfo(int adult) { this.adult = adult; }

    /**
     * Always 0 in this stub, unlike HMS, which reports the call's real status.
     */
    public Status getStatus() { return new Status(0); }

    public int hasAdault() { return adult; }
}
