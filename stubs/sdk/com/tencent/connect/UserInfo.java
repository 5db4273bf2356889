// Stand-in for the QQ open SDK's com.tencent.connect.UserInfo: answers getUserInfo with the profile
// fields the app reads (nickname, figureurl_qq_2, gender) for the signed-in stand-in QQ user.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (!token.isSessionValid()) {
            listener.onError(new UiError(100030, "no session", null));
            return;
        }
        // This answers at once on the caller's thread without a request, unlike the SDK, which
        // queries the graph service and calls back later.
        try {
            listener.onComplete(new JSONObject().put("ret", 0).put("nickname", "QQ" + token.getOpenId().substring(0, 6))
                    .put("figureurl_qq_2", "").put("gender", "男"));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), null));
        }
    }
}
