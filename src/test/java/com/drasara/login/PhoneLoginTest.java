/*
 * Checks SMS login under zh-rCN. The test tries a refused number, then a code request for a valid
 * one. A wrong code is refused before the server's own code opens the main screen and the number
 * is stored on the account.
 */
package com.drasara.login;

import android.app.Activity;
import android.view.View;

import com.drasara.baseapp.app.CurrentApp;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@Config(qualifiers = "zh-rCN")
public class PhoneLoginTest extends LoginTestBase {

    /** Job 3: bad number, SMS code (countdown, HttpClient), wrong code, right code -> main screen. */
    @Test
    public void phoneLoginWithSmsCode() {
        Activity phone = next(clickOn(startLogin(), R.id.phone));
        type(phone, R.id.phone, "12345678901");
        click(phone, R.id.codebtn);
        assertEquals(View.VISIBLE, phone.findViewById(R.id.phoneerror).getVisibility());

        type(phone, R.id.phone, "13800138000");
        click(phone, R.id.codebtn);
        // The code button turns disabled at once after a valid request.
        assertFalse(phone.findViewById(R.id.codebtn).isEnabled());
        waitForText(phone, R.id.msmsend, R.string.dxyzmyfcqlycs14154);
        String code = server.lastCode("13800138000");

        // Picks a code certain to be wrong: 000000, or 111111 when 000000 is the real code.
        type(phone, R.id.code, code.equals("000000") ? "111111" : "000000");
        click(phone, R.id.login);
        waitForText(phone, R.id.msmsend, R.string.codecw);

        type(phone, R.id.code, code);
        click(phone, R.id.login);
        assertMainStarted(phone);
        assertEquals("13800138000", server.accountByKey(CurrentApp.KEY).phone);
    }
}
