/*
 * Bridges a page in a WebView to native code. Each @JavascriptInterface method takes a JSON string
 * that names callbacks and parses it into H5InputBase. It then does its native work and answers by
 * loading the URLs that JSURLUtils.getURL2 builds from the success callback and then the complete
 * callback. Answers go through loadUrl, which posts them to the WebView's thread, so they arrive
 * in the order they were queued. The Context given at construction is used for resources and the
 * database, and it must be an Activity for routerBack.
 */
package com.drasara.ya50.app.jsi;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.entity.H5AppUser;
import com.drasara.baseapp.entity.H5SystemInfo;
import com.drasara.baseapp.jsi.H5InputBase;
import com.drasara.baseapp.jsi.JSURLUtils;
import com.drasara.baseapp.utils.AppUtil;
import com.drasara.baseapp.utils.ScreenUtil;

/**
 * js只调底
 */
public class H5QAActivityJSI {
    private static String TAG = "H5QAActivityJSI";
    private Context mContext;
    /**
     * Receives every callback URL this bridge builds.
     */
    private WebView webView;

    public H5QAActivityJSI(Context context, WebView webView) {
        this.mContext = context;
        this.webView = webView;
    }

    /**
     * 保存网页 log
     *
     * @param strLogList 記録するログ
     */
    @JavascriptInterface
    public void saveWebLog(String strLogList) {
    }

    /**
     * 获取设备信息
     *
     * @param inputjson 输入参数
     */
    @JavascriptInterface
    public void getSystemInfo(String inputjson) {
        // Precondition: inputjson is a non-empty JSON object, because Gson yields null for null or
        // empty input and the result is dereferenced below.
        H5InputBase h5InputBase = new Gson().fromJson(inputjson, H5InputBase.class);
        //信息
        H5SystemInfo h5SystemInfo = new H5SystemInfo();
        h5SystemInfo.setStatusBarHeight(ScreenUtil.dp2px(mContext, 1)); //状态栏高度
        h5SystemInfo.setLang(AppUtil.getLanguageStr(mContext)); //系统语言
        int uiMode = mContext.getResources().getConfiguration().uiMode;
        if ((uiMode & Configuration.UI_MODE_NIGHT_YES) != 0) {
            h5SystemInfo.setThemeMode("dark");
        } else {
            h5SystemInfo.setThemeMode("dark");
        }
        String strUser = new Gson().toJson(h5SystemInfo);
        // Success is queued before complete, so the page receives the data callback first.
        loadUrl(JSURLUtils.getURL2(h5InputBase.getSuccess(), strUser));
        loadUrl(JSURLUtils.getURL2(h5InputBase.getComplete()));
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public void getUserInfo(String inputjson) {
        H5InputBase h5InputBase = new Gson().fromJson(inputjson, H5InputBase.class);
        H5AppUser h5AppUser = new H5AppUser();
        // The database is read on the thread that invoked the bridge method, not on the UI thread.
        AppUser user = AppDatabase.getInstance(mContext).getUserDao().getUser();
        // With no stored user, the H5AppUser keeps its default fields and is still reported
        // through success, not as a failure.
        if (user != null) {
            h5AppUser.setToken(user.getLoginKey());
            h5AppUser.setNickname(user.getNickname());
            h5AppUser.setAvatar(user.getPhotoUrl());
            h5AppUser.setUserID(user.getId());
        }
        String strUser = new Gson().toJson(h5AppUser);
        loadUrl(JSURLUtils.getURL2(h5InputBase.getSuccess(), strUser));
        loadUrl(JSURLUtils.getURL2(h5InputBase.getComplete()));
    }

    /**
     * 路由返回
     *
     * @param inputjson 输入参数
     */
    @JavascriptInterface
    public void routerBack(String inputjson) {
        H5InputBase h5InputBase = new Gson().fromJson(inputjson, H5InputBase.class);
        // Throws ClassCastException unless the constructor received an Activity.
        Activity activity = (Activity) mContext;
        activity.finish();
        loadUrl(JSURLUtils.getURL2(h5InputBase.getSuccess()));
        loadUrl(JSURLUtils.getURL2(h5InputBase.getComplete()));
    }

    /**
     * Bridge methods run off the UI thread, and WebView methods must be called on it, so each URL
     * is posted instead of loaded directly. Posted runnables run in the order they were made.
     */
    private void loadUrl(final String url) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }
}
