/*
 * User details sent back to the web page. No getters exist, so the fields are read only through
 * reflective access such as a JSON serializer. userID is a boxed Long and stays null until it is
 * set.
 */
package com.drasara.baseapp.entity;

/**
 * 返回 H5 的用户信息
 */
public class H5AppUser {
    private String token;
    private String nickname;
    private String avatar;
    private Long userID;

    public void setToken(String token) {
        this.token = token;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }
}
