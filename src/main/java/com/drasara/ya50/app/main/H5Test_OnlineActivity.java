/*
 * Test host for the online H5 build, with an address field whose text can be loaded into the
 * WebView. onCreate reads the device id from the "obj" extra, configures the WebView and attaches
 * the "Android" bridge in initView, starts BluetoothService and loads a fixed start page. The
 * WebView settings mirror the other H5 screens. The back key pings the page's routerBackIntercept
 * script but ignores its answer, and goes back in WebView history when possible. finish() posts a
 * BLE disconnection event, and onDestroy unregisters the bridge.
 */
package com.drasara.ya50.app.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.drasara.baseapp.jsi.JSURLUtils;
import com.drasara.ya50.AppEventBus.AppEventBus;
import com.drasara.ya50.R;
import com.drasara.ya50.app.jsi.H5MainActivityJSI;
import com.drasara.ya50.app.sync.BluetoothService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class H5Test_OnlineActivity extends AppCompatActivity {

    private WebView webview;
    private H5MainActivityJSI testJSI;
    private List<String> h5OnlineVersionList;
    private String suffix = "/dist/index.html#/seting/home";
    private String deviceId;
    private int type;
    private String defURL = "file:///android_asset" + suffix;
    private String TAG = "TempActivity2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_temp);
        // Read before initView, because the bridge is built with this device id.
        deviceId = getIntent().getStringExtra("obj");
        initView();
        startService(new Intent(this, BluetoothService.class));
        webview.loadUrl("https://app-host.example/h5/test/index.html#/");
        webview.getSystemUiVisibility();
    }

    private void initView() {
        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The typed text is passed to loadUrl exactly as entered.
                EditText edit_addr = findViewById(R.id.editText1);
                String urlPath = edit_addr.getText().toString();
                webview.loadUrl(urlPath);
            }
        });
        webview = (WebView) findViewById(R.id.webview1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings s = webview.getSettings();
        s.setJavaScriptEnabled(true);//设置支持Javascript
        s.setDomStorageEnabled(true);//设置适应Html5 //重点是这个设置
        s.setAllowFileAccessFromFileURLs(true);
        s.setAllowContentAccess(true);
        s.setAllowFileAccess(true);//设置是否可以访问本地文件，默认可以
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        if (Build.VERSION.SDK_INT >= 21) {
            // 允许https里面的资源图片等 调用http（不允许脚本）
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 通过反射禁止file URL跨域访问
        Class<? extends WebSettings> s1 = webview.getSettings().getClass();
        try {
            Method m = s1.getMethod(
                    "setAllowUniversalAccessFromFileURLs", new Class[]{boolean.class});
            if (m != null) {
                m.invoke(webview.getSettings(), new Object[]{false});
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Same bridge class as the main H5 screen, reachable from page scripts as window.Android.
        testJSI = new H5MainActivityJSI(this, deviceId, webview);
        webview.addJavascriptInterface(testJSI, "Android");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Navigations are loaded back into this same WebView instead of leaving the
                // activity.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                // Each alert is confirmed silently so the script continues without a dialog.
                result.confirm();
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
            webview.removeAllViews();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The script is evaluated on every back key, but its result is ignored and nothing here
        // waits for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String url2 = JSURLUtils.getURL2("routerBackIntercept");
            webview.evaluateJavascript(url2, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(final String v) {
                }
            });

        }
        // Consumes the key while WebView history remains; otherwise the platform's default back
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            webview.removeAllViews();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static boolean isFinshed = false;

    @Override
    public void finish() {
        super.finish();
        // Finishes first, then posts the event asking the Bluetooth side to disconnect BLE.
        AppEventBus.post("YA50broadcase.set.disconnection.ble");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the bridge when the activity is destroyed.
        testJSI.unregist();
    }
}
