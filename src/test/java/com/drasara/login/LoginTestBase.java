package com.drasara.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drasara.ya50.AppTestBase;
import com.drasara.baseapp.utils.AppUtil;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Starts the login screens the way the app does: launcher with no stored user, then the screens' own intents. */
public abstract class LoginTestBase extends AppTestBase {

    /**
     * Main is launched by this action string, so it is compared with the intent's action, not a
     * class.
     */
    static final String MAIN = "com.drasara.ya50.app.main.MainActivity";

    /** The login screen as WelComeActivity opens it with no stored user (AppUtil.startLoginActivity). */
    protected static Activity openLogin() {
        AppUtil.startLoginActivity(RuntimeEnvironment.getApplication());
        // Started from the application context, so the intent is read from the application's
        // shadow.
        return build(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** openLogin with the privacy dialog agreed to. */
    protected static Activity startLogin() {
        Activity login = openLogin();
        // Relies on the privacy dialog being the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.checkbox1)).setChecked(true);
        // The tick must be set before agree; without it the dialog stays up and only toasts.
        dialog.findViewById(R.id.btn_right1).performClick();
        return login;
    }

    /** Builds the activity that `from` started last (implicit intents resolved through the manifest). */
    protected static Activity next(Activity from) {
        // Screens may start only after an asynchronous reply, so this waits with a 5000 limit;
        // peek leaves the intent for get.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        return build(shadowOf(from).getNextStartedActivity());
    }

    private static Activity build(Intent intent) {
        // Implicit intents are resolved through the manifest; an action that matches no activity
        // fails here.
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(RuntimeEnvironment.getApplication(), info.activityInfo.name);
        }
        try {
            // setup() runs create, start and resume, so the views are ready to use.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown class becomes a test failure.
            throw new AssertionError(e);
        }
    }

    /** `from` has opened the main screen (the intent's action; MainActivity itself is another area's). */
    protected static void assertMainStarted(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        // Consumes the intent, so a later next(from) sees only newer starts.
        assertEquals(MAIN, shadowOf(from).getNextStartedActivity().getAction());
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Clicks the view and returns the activity, for next(clickOn(...)). */
    protected static Activity clickOn(Activity a, int id) {
        click(a, id);
        return a;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits until the view shows the string resource. */
    protected static void waitForText(Activity a, int id, int res) {
        waitFor(() -> text(a, id).equals(a.getString(res)), 5000);
    }
}
