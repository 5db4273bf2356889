package com.drasara.baseapp.entity;

/**
 * 账号绑定信息：bindType 0 手机，1 微信，2 QQ，-1 邮箱，4 Facebook；name 为绑定的账号名
 */
public class UserBindInfo {
    /**
     * name holds the account text for the type given by bindType.
     */
    private int bindType;
    private String name;

    public int getBindType() {
        return bindType;
    }

    public String getName() {
        return name;
    }
}
