/*
 * Same page as PrivacyWebActivity, but it exposes an H5QAActivityJSI as "Android".
 */
package com.drasara.baseapp.activity;

import com.drasara.ya50.app.jsi.H5QAActivityJSI;

/**
 * 带标题的h5界面 (常见问题): extras 同 PrivacyWebActivity
 */
public class WebTitleH5Activity extends PrivacyWebActivity {

    @Override
    protected Object createJSI() {
        return new H5QAActivityJSI(this, webView);
    }
}
