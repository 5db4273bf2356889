/*
 * Takes one e-mail account through registration, a refused login, a password reset and a login
 * with the new password. The test reaches each screen with next after clicking the view that opens
 * it, then checks the server's records. The address includes System.nanoTime, so reruns against
 * the same server never reuse an account.
 */
package com.drasara.login;

import android.app.Activity;

import com.drasara.baseapp.app.CurrentApp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class EmailLoginTest extends LoginTestBase {

    /** Job 4: register, bad fields, wrong password, forgotten password, login with the new one. */
    @Test
    public void registerForgetPasswordAndLogin() {
        String email = "u" + System.nanoTime() + "@example.com";
        Activity login = next(clickOn(startLogin(), R.id.phone));
        Activity regist = next(clickOn(login, R.id.btn_right2));
        // A malformed address is refused first, with emailgscw shown in phoneerror.
        type(regist, R.id.emilText, "u@example");
        type(regist, R.id.code, "secret1");
        click(regist, R.id.login);
        assertEquals(regist.getString(R.string.emailgscw), text(regist, R.id.phoneerror));
        type(regist, R.id.emilText, email);
        // With a valid address, a three-character password is refused with passwordcw in msmsend.
        type(regist, R.id.code, "123");
        click(regist, R.id.login);
        assertEquals(regist.getString(R.string.passwordcw), text(regist, R.id.msmsend));
        type(regist, R.id.code, "secret1");
        click(regist, R.id.login);
        assertMainStarted(regist);
        assertEquals(email, server.accountByKey(CurrentApp.KEY).email);

        type(login, R.id.emilText, email);
        type(login, R.id.code, "wrong1");
        click(login, R.id.login);
        // This waits rather than reading at once, because the wrong-password reply arrives from
        // the server on another thread.
        waitForText(login, R.id.phoneerror, R.string.yxymmbpp890c);

        Activity forget = next(clickOn(login, R.id.wjmm));
        type(forget, R.id.phone, email);
        click(forget, R.id.codebtn);
        waitForText(forget, R.id.codeerror, R.string.yzmyfszndyx1199d);
        // Reads the code the server generated for this address.
        type(forget, R.id.code, server.lastCode(email));
        type(forget, R.id.pass, "newpass1");
        type(forget, R.id.pass2, "newpass1");
        click(forget, R.id.login);

        // Once the reset succeeds, forget opens a login screen, where the new password must reach
        // the main screen.
        Activity again = next(forget);
        type(again, R.id.emilText, email);
        type(again, R.id.code, "newpass1");
        click(again, R.id.login);
        assertMainStarted(again);
    }
}
