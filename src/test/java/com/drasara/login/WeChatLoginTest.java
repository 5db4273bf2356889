package com.drasara.login;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class WeChatLoginTest extends LoginTestBase {

    /** Job 7: without the WeChat app the SDK refuses the SendAuth request and the screen says so. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void weChatNotInstalled() {
        Activity login = startLogin();
        click(login, R.id.wechat);
        // The toast text is matched literally, in Chinese.
        assertEquals("微信没有安装", ShadowToast.getTextOfLatestToast());
        // Nothing was started, not even an SDK screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
