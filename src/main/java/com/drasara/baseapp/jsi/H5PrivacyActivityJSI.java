/*
 * Answers a page's request for system information. The page calls getSystemInfo with a JSON string
 * naming two callbacks. The method fills an H5SystemInfo with status bar height, language and
 * theme, and serializes it with Gson. It then turns the result into javascript: URLs through
 * JSURLUtils and loads them into the WebView, success first and then complete.
 */
package com.drasara.baseapp.jsi;

import android.content.Context;
import android.content.res.Configuration;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.drasara.baseapp.entity.H5SystemInfo;
import com.drasara.baseapp.utils.AppUtil;
import com.drasara.baseapp.utils.ScreenUtil;

/**
 * 到h5使用Android方法,必须经过该类注入到h5
 */
public class H5PrivacyActivityJSI {

    private static String TAG = "H5QAActivityJSI";
    private WebView webView;//h5网页
    private Context mContext;

    public H5PrivacyActivityJSI(Context mContext, WebView webView) {
        this.mContext = mContext;
        this.webView = webView;
    }

    /**
     * 使用Android方法
     * 获取系统信息
     *
     * @param inputjson {"success":"nameCallback1","complete":"nameCallback2"}
     */
    @JavascriptInterface
    public void getSystemInfo(String inputjson) {
        // Parsed once; its success and complete names become JavaScript function names on the
        // page's drasaraAppInteraction object. A null or malformed inputjson makes getSuccess() fail
        // before any callback runs.
        H5InputBase h5InputBase = new Gson().fromJson(inputjson, H5InputBase.class);
        H5SystemInfo h5SystemInfo = new H5SystemInfo();
        // Sends the pixel value of 1 dp for the current display density.
        h5SystemInfo.setStatusBarHeight(ScreenUtil.dp2px(mContext, 1));
        h5SystemInfo.setLang(AppUtil.getLanguageStr(mContext));
        String theme = "light";
        Configuration configuration = mContext.getResources().getConfiguration();
        int uiMode = configuration.uiMode;
        //强制黑暗
        theme = "dark";
        // The value sent is always "dark", because theme is reassigned before this call.
        h5SystemInfo.setThemeMode(theme);
        String responsejson = new Gson().toJson(h5SystemInfo);
        // responsejson is passed as one raw argument, so the page function receives it as an
        // object literal.
        String js = JSURLUtils.getURL2(h5InputBase.getSuccess(), responsejson);
        loadUrl(js);
        // Complete is called with no arguments, and it is queued after success.
        String js1 = JSURLUtils.getURL2(h5InputBase.getComplete());
        loadUrl(js1);
    }

    /**
     * JavascriptInterface methods run off the UI thread, but WebView must be driven from its own
     * thread. Posting moves each load there and keeps them in call order.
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
