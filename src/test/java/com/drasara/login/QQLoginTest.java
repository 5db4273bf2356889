/*
 * Under zh-rCN, a first QQ login must lead to BindingPhoneActivity, where an SMS code binds a new
 * number and opens the main screen. A second QQ login must then skip binding and keep the same
 * login key.
 */
package com.drasara.login;

import android.app.Activity;

import com.drasara.baseapp.app.CurrentApp;
import com.drasara.login.actvity.BindingPhoneActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "zh-rCN")
public class QQLoginTest extends LoginTestBase {

    /** Job 5: a new QQ user binds a phone (SMS code, user/bind), the next QQ login goes straight to the main screen. */
    @Test
    public void newQQUserBindsPhoneThenLogsInDirectly() {
        Activity login = startLogin();
        Activity bind = next(clickOn(login, R.id.qq));
        assertEquals(BindingPhoneActivity.class, bind.getClass());
        // Makes an 11-digit number from 139 and the first eight digits of nanoTime, so each run
        // binds a new phone.
        String phone = "139" + String.valueOf(System.nanoTime()).substring(0, 8);
        type(bind, R.id.phone, phone);
        click(bind, R.id.codebtn);
        waitForText(bind, R.id.msmsend, R.string.dxyzmyfcqlycs14154);
        type(bind, R.id.code, server.lastCode(phone));
        click(bind, R.id.login);
        assertMainStarted(bind);
        assertTrue(login.isFinishing());
        assertEquals(phone, server.accountByKey(CurrentApp.KEY).phone);
        // The first login's key is kept so the last check proves the second QQ login reused the
        // same account.
        String key = CurrentApp.KEY;

        Activity again = startLogin();
        click(again, R.id.qq);
        assertMainStarted(again);
        assertEquals(key, CurrentApp.KEY);
    }
}
