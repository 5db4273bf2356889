/*
 * Drives a first Facebook sign-in without running the SDK's own screen. The test captures the
 * intent the login screen starts for a result and builds the SDK's success reply by reflection. It
 * feeds that reply back as the activity result. The new user then lands on BindEmailActivity,
 * binds an address using the mailed code, and must reach the main screen with the address stored
 * on the account.
 */
package com.drasara.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.drasara.baseapp.app.CurrentApp;
import com.drasara.login.actvity.BindEmailActivity;
import com.facebook.AccessToken;
import com.facebook.internal.FacebookInitProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FacebookLoginTest extends LoginTestBase {

    /** Job 6: Facebook sign-in (the SDK's FacebookActivity answers as after a web sign-in), new user binds an e-mail. */
    @Test
    public void newFacebookUserBindsEmail() throws Exception {
        // the platform starts the SDK's manifest provider with the process; Robolectric leaves that to the test
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.drasara.ya50.FacebookInitProvider");
        Activity login = startLogin();
        click(login, R.id.wechat);
        // Clicking the wechat view must start FacebookActivity for a result; the captured intent
        // is checked, then reused as the request to answer.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", started.intent.getComponent().getClassName());
        // FacebookActivity's reply: LoginClient.Result (package-private in the SDK) for the request it was given
        Object request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // These classes are reached by name and reflection because they are not public; renamed
        // SDK internals fail here first.
        Class<?> requestClass = Class.forName("com.facebook.login.LoginClient$Request");
        String userId = "fb" + System.nanoTime();
        // The token copies the request's application id and permissions so it answers exactly what
        // was asked; the user id is unique per run.
        AccessToken token = new AccessToken("token", (String) call(requestClass, request, "getApplicationId"), userId,
                (Set<String>) call(requestClass, request, "getPermissions"), Collections.emptySet(), Collections.emptySet(), null, null, null, null);
        Method create = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult", requestClass, AccessToken.class);
        create.setAccessible(true);
        Intent reply = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) create.invoke(null, request, token));
        // Forgets the recorded FacebookActivity start, so next(login) later yields only the screen
        // opened after the result.
        shadowOf(login).clearNextStartedActivities();
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, reply);

        Activity bind = next(login);
        assertEquals(BindEmailActivity.class, bind.getClass());
        String email = userId + "@example.com";
        type(bind, R.id.phone, email);
        click(bind, R.id.codebtn);
        waitForText(bind, R.id.codeerror, R.string.yzmyfszndyx1199d);
        type(bind, R.id.code, server.lastCode(email));
        type(bind, R.id.pass, "secret1");
        click(bind, R.id.login);
        assertMainStarted(bind);
        assertEquals(email, server.accountByKey(CurrentApp.KEY).email);
    }

    /**
     * Invokes the declared no-argument method name on target with access checks turned off.
     */
    private static Object call(Class<?> owner, Object target, String name) throws Exception {
        Method m = owner.getDeclaredMethod(name);
        m.setAccessible(true);
        return m.invoke(target);
    }
}
