// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent (not served on Maven Central). There is no
// QQ app here: login() signs in this device's stand-in QQ user at once (an open id made once per app
// install and kept in the app's preferences) and hands the listener {access_token, expires_in, openid}. The
// access token "<appId>.<openId>.<nonce>" names its app and user to the graph service (StandInQQGraph).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private final Context context;
    private final String appId;
    private final QQToken token;

    private Tencent(String appId, Context context) {
        this.context = context;
        this.appId = appId;
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /** The result reaches the listener in login() itself, so there is no activity result to take. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // This always returns false and never calls the listener, unlike the SDK, which passes the
        // QQ login result to it.
        return false;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        SharedPreferences sp = context.getSharedPreferences("qq_stand_in", Context.MODE_PRIVATE);
        String openId = sp.getString("openid", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            sp.edit().putString("openid", openId).apply();
        }
        try {
            listener.onComplete(new JSONObject().put("ret", 0).put("access_token", appId + "." + openId + "." + UUID.randomUUID().toString().replace("-", ""))
                    .put("expires_in", "7776000").put("openid", openId));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), null));
        }
        return 0;
    }

    public void logout(Context context) {
        token.setAccessToken(null, null);
        token.setOpenId(null);
    }

    public QQToken getQQToken() {
        return token;
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }
}
