/*
 * Runs the launcher screen under three stored-user states and checks where each leads. With no
 * stored user it opens the login screen. A user whose login key the server knows goes to
 * MainActivity. An unknown key sends the user to login and removes the stored user. A further test
 * checks that no NetRequest frame stays on any thread once the key login has answered.
 */
package com.drasara.ya50.app.luancher;

import android.content.Intent;

import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.frame.net.NetRequest;
import com.drasara.ya50.AppTestBase;
import com.drasara.ya50.app.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class WelComeActivityTest extends AppTestBase {

    private Intent launch() {
        WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // Waits until the launcher has started some screen and returns that intent, whatever it
        // targets.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 5000);
        return next[0];
    }

    @Test
    public void withoutStoredUserOpensLogin() {
        // The login screen is started by action, so the action string is compared instead of a
        // component.
        assertEquals("com.drasara.login.actvity.LoginOtherMainActivity", launch().getAction());
    }

    @Test
    public void storedUserWithKnownKeyOpensMainScreen() {
        storeLoggedInUser("sleeper");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals("sleeper", AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getUserDao().getUser().getNickname());
    }

    @Test
    public void theKeyLoginsRequestThreadEndsOnceItHasAnswered() {
        storeLoggedInUser("sleeper");
        launch();
        waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().startsWith(NetRequest.class.getName()))), 2000);
    }

    @Test
    public void storedUserWithUnknownKeyOpensLogin() {
        storeLoggedInUser("gone");
        // Changing the server's key for this account makes the stored key unknown there.
        server.accountByKey(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getUserDao().getUser().getLoginKey()).loginKey = "revoked";
        assertEquals("com.drasara.login.actvity.LoginOtherMainActivity", launch().getAction());
        assertNull(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getUserDao().getUser());
    }
}
