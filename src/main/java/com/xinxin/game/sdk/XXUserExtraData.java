/*
 * Immutable role snapshot the game submits after login: a dataType code plus level, role, server
 * and guild names.
 */
package com.xinxin.game.sdk;

public class XXUserExtraData {
    /**
     * The tests expect only types 3 and 4 to be saved to HMS, with level, role, server and guild
     * copied into rank, role, area and sociaty.
     */
    private final int dataType;
    private final String roleLevel;
    private final String roleName;
    private final String serverName;
    private final String guildName;

    public XXUserExtraData(int dataType, String roleLevel, String roleName, String serverName, String guildName) {
        this.dataType = dataType;
        this.roleLevel = roleLevel;
        this.roleName = roleName;
        this.serverName = serverName;
        this.guildName = guildName;
    }

    public int getDataType() { return dataType; }
    public String getRoleLevel() { return roleLevel; }
    public String getRoleName() { return roleName; }
    public String getServerName() { return serverName; }
    public String getGuildName() { return guildName; }
}
