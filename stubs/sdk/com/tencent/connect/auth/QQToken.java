// Stand-in for the QQ open SDK's com.tencent.connect.auth.QQToken: the session's token and open id.
package com.tencent.connect.auth;

public class QQToken {
    private String appId, accessToken, openId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        // expiresIn is ignored, so a session here never expires, unlike the SDK's token, whose
        // validity also depends on its expiry time.
        this.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null;
    }
}
