/*
 * Checks guest login on the default and the zh-rCN configuration. Clicking buttonguide must open
 * the main screen and create a server account for CurrentApp.KEY. It must also store a local user
 * holding that key.
 */
package com.drasara.login;

import android.app.Activity;

import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class GuestLoginTest extends LoginTestBase {

    private void guestLogin() {
        Activity login = startLogin();
        click(login, R.id.buttonguide);
        assertMainStarted(login);
        assertNotNull(server.accountByKey(CurrentApp.KEY));
        // The stored user's key must equal the server-issued one, so the local session and the
        // server account agree.
        assertEquals(CurrentApp.KEY, AppDatabase.getInstance(login).getUserDao().getUser().getLoginKey());
    }

    /** Job 2 on LoginOtherMain (en_US). */
    @Test
    public void guestLoginOnOtherScreen() {
        guestLogin();
    }

    /** Job 2 on LoginChinaMain. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void guestLoginOnChinaScreen() {
        guestLogin();
    }
}
