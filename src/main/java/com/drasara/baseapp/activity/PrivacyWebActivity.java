/*
 * Shows a web page inside a WebView, taking the address from the "url" extra and the title
 * resource from the "title" extra. It enables JavaScript and exposes the object from createJSI as
 * "Android" before loading the page. Subclasses change only the injected object.
 */
package com.drasara.baseapp.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drasara.baseapp.R;
import com.drasara.baseapp.app.BaseActivity;
import com.drasara.baseapp.jsi.H5PrivacyActivityJSI;

/**
 * 网页界面 (隐私协议, 帮助): extras "url" 网址, "title" 标题字符串资源 id
 */
public class PrivacyWebActivity extends BaseActivity {

    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // A missing "title" extra yields -1, which goes unchanged to the title bar.
        setTitleContentBack(getIntent().getIntExtra("title", -1));
        webView = findViewById(R.id.webview1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // webView is assigned before createJSI runs, so overrides can use it, and the interface is
        // added before loadUrl so the first page load can already see "Android".
        webView.addJavascriptInterface(createJSI(), "Android");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * 注入到h5的 "Android" 对象
     */
    protected Object createJSI() {
        return new H5PrivacyActivityJSI(this, webView);
    }
}
