// Stand-in for Huawei's HMS.
package com.huawei.hms.support.api.entity.game;

public class GameUserData {
    private final String playerId;
    private final Integer isAuth;

    public GameUserData(String playerId, Integer isAuth) {
        this.playerId = playerId;
        this.isAuth = isAuth;
    }

    public String getPlayerId() { return playerId; }

    public Integer getIsAuth() { return isAuth; }
}
