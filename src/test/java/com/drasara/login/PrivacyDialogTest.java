/*
 * Exercises the privacy dialog the login screen shows on first launch. The default-locale test
 * checks three things: agreeing without the tick only toasts, the second link in yhxy opens the
 * agreement page, and ticking then agreeing closes the dialog and records consent. The zh-rCN test
 * checks that cancel finishes the China login screen.
 */
package com.drasara.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.activity.PrivacyWebActivity;
import com.drasara.baseapp.utils.AppUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrivacyDialogTest extends LoginTestBase {

    /** Job 1 on LoginOtherMain: agreeing needs the tick, the link opens the agreement page, agree goes on. */
    @Test
    public void agreeNeedsTheTickAndTheLinkOpensTheAgreement() {
        Activity login = openLogin();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Agreeing without the tick must leave the dialog open and toast qgxymxy.
        dialog.findViewById(R.id.btn_right1).performClick();
        assertEquals(login.getString(R.string.qgxymxy), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        TextView yhxy = dialog.findViewById(R.id.yhxy);
        ClickableSpan[] links = ((Spanned) yhxy.getText()).getSpans(0, yhxy.length(), ClickableSpan.class);
        // Exactly two clickable spans are expected; the one at index 1 must open H5_AGREEMENT.
        assertEquals(2, links.length);
        links[1].onClick(yhxy);
        Activity web = next(login);
        assertEquals(PrivacyWebActivity.class, web.getClass());
        assertEquals(Constants.UrlGet.H5_AGREEMENT, shadowOf((android.webkit.WebView) web.findViewById(R.id.webview1)).getLastLoadedUrl());
        assertEquals(login.getString(R.string.ystk), text(web, R.id.text_title));

        ((android.widget.CheckBox) dialog.findViewById(R.id.checkbox1)).setChecked(true);
        dialog.findViewById(R.id.btn_right1).performClick();
        assertFalse(dialog.isShowing());
        // Consent must now be readable through AppUtil.isPersonalInfo, with the login screen still
        // running.
        assertTrue(AppUtil.isPersonalInfo(login));
        assertFalse(login.isFinishing());
    }

    /** Job 1 on LoginChinaMain: cancel closes the login screen. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void cancelClosesTheChinaLoginScreen() {
        Activity login = openLogin();
        assertEquals("LoginChinaMainActivity", login.getClass().getSimpleName());
        // btn_left must both dismiss the dialog and finish the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(login.isFinishing());
    }
}
