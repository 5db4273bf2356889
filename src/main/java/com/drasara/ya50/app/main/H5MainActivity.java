/*
 * Hosts the app's main H5 page in a WebView and bridges it to native code. onCreate reads the
 * device id from the "obj" extra, and initView configures the WebView and attaches an
 * H5MainActivityJSI bridge under the name "Android". onCreate then starts BluetoothService and
 * loads Constants.UrlGet.H5_MAIN. The back key is first offered to the page's routerBackIntercept
 * script, and the isBackIntercept flag records whether native back handling may take over.
 * finish() posts a BLE disconnection event and notifies the page, and onDestroy removes the
 * bridge.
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

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.BaseAppCompatActivity;
import com.drasara.baseapp.jsi.JSURLUtils;
import com.drasara.baseapp.log.PrintEventLog;
import com.drasara.baseapp.utils.PowerUtils;
import com.drasara.ya50.AppEventBus.AppEventBus;
import com.drasara.ya50.R;
import com.drasara.ya50.app.jsi.H5MainActivityJSI;
import com.drasara.ya50.app.sync.BluetoothService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class H5MainActivity extends BaseAppCompatActivity
{

    private WebView webview;
    private H5MainActivityJSI testJSI;
    private List<String> h5OnlineVersionList;
    private String suffix = "/dist/index.html#/seting/home";
    private String deviceId;
    private String defURL = "file:///android_asset" + suffix;
    private String TAG = "MainTempActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_h5);
        // Must run before initView, because the JS bridge is constructed with this device id.
        deviceId = getIntent().getStringExtra("obj");
        initView();
        // Started on every creation; if the service is already running, startService only delivers
        // another start request.
        startService(new Intent(this, BluetoothService.class));
        webview.loadUrl(Constants.UrlGet.H5_MAIN);
        webview.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // Battery-optimisation exemption only exists from API 23; any failure while
                // checking or prompting is logged and creation continues.
                if (!PowerUtils.isIgnoringBatteryOptimizations(mContext)) {
                    PowerUtils.startIgnoreBattery(mContext);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PrintEventLog.getInstance().printLogDate(mContext, "H5主界面 onCreate");
    }

    @Override
    protected void onStart() {
        super.onStart();
        PrintEventLog.getInstance().printLogDate(mContext, "H5主界面 onStart");
    }

    private void initView() {
        // The header's left button closes the screen through the overridden finish(), so the BLE
        // disconnection event is posted.
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webview = (WebView) findViewById(R.id.webview1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Static setting that enables remote debugging for every WebView in the app process,
            // not just this one.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings s = webview.getSettings();
        s.setJavaScriptEnabled(true);//设置支持Javascript
        s.setDomStorageEnabled(true);//设置适应Html5 //重点是这个设置
        s.setAllowFileAccessFromFileURLs(true);
        s.setAllowContentAccess(true);
        s.setAllowFileAccess(true);//设置是否可以访问本地文件，默认可以
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        webview.setVerticalScrollBarEnabled(false); //隐藏滚动条
        webview.setHorizontalScrollBarEnabled(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // 允许https里面的资源图片等 调用http（不允许脚本等主动内容）
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 通过反射禁止file URL跨域访问
        Class<? extends WebSettings> s1 = webview.getSettings().getClass();
        try {
            Method m = s1.getMethod(
                    "setAllowUniversalAccessFromFileURLs", boolean.class);
            if (m != null) {
                m.invoke(webview.getSettings(), false);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Created after the settings above so scripts run with them; page code reaches it as
        // window.Android.
        testJSI = new H5MainActivityJSI(this, deviceId, webview);
        webview.addJavascriptInterface(testJSI, "Android");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigated URL is loaded back into this same WebView, so links stay inside
                // the activity.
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
                webview.setVisibility(View.GONE);// 加载错误时隐藏网页
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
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
                // Confirms each alert immediately and returns true, so no dialog is shown and the
                // page's script continues.
                result.confirm();
                return true;
            }
        });
    }

    /**
     * Starts false so the first back press asks the page; once set to true nothing here resets it,
     * so later presses skip the page query.
     */
    boolean isBackIntercept = false;

    @Override
    public void onBackPressed() {
        if (!isBackIntercept) {
            // The script's result arrives asynchronously in onReceiveValue, so this call consumes
            // the press and decides afterwards.
            String url2 = JSURLUtils.getURL2("routerBackIntercept");
            webview.evaluateJavascript(url2, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(final String v) {
                    try {
                        // The result is the JSON text of the script's value: "false" keeps the
                        // page in charge and native back is skipped; "true" or "null" (no handler
                        // defined) sets the flag and re-enters onBackPressed into the native
                        // branch. A null value throws here and takes that same native path.
                        if (v.indexOf("false") >= 0) {
                            isBackIntercept = false;
                        } else {
                            isBackIntercept = true;
                            onBackPressed();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        isBackIntercept = true;
                        onBackPressed();
                    }
                }
            });
        } else {
            // WebView history is unwound first; only when it is empty does the activity's own back
            // handling run, which by default finishes it.
            if (webview.canGoBack()) {
                webview.goBack();
                webview.removeAllViews();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public static boolean isFinshed = false;

    @Override
    public void finish() {
        // The activity finishes first; the event then tells the Bluetooth side to disconnect BLE.
        super.finish();
        AppEventBus.post("YA50broadcase.set.disconnection.ble");
        // 通知H5页面即将销毁：h5DestroyBefore
        try {
            // Tells the page it is about to be destroyed; the result is ignored, and any exception
            // is logged so finishing is not interrupted.
            String url2 = JSURLUtils.getURL2("h5DestroyBefore");
            webview.evaluateJavascript(url2, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(final String str) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        PrintEventLog.getInstance().printLogDate(mContext, "H5主界面 onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PrintEventLog.getInstance().printLogDate(mContext, "H5主界面 onDestroy");
        // 退订JavascriptInterface，防止内存泄漏
        webview.removeJavascriptInterface("Android");
        // Runs after the interface is removed, so the page can no longer call into the bridge; the
        // reference is then dropped.
        testJSI.unregist();
        testJSI = null;
    }
}
