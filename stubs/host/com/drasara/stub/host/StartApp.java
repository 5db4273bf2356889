/*
 * Stand-in for the Android device that hosts the app: Robolectric plays the phone. It starts the
 * stand-in server on the address of the app's setting `server_url`, launches the manifest's
 * launcher activity as the launcher would, follows the screens the app itself starts (implicit
 * intents resolved through the manifest) and prints each screen with its visible texts.
 * `-Dstart.user=true` first stores a logged-in user whose key the server knows.
 */
package com.drasara.stub.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        URI url = URI.create(app.getString(app.getResources().getIdentifier("server_url", "string", app.getPackageName())));
        StandInServer server = StandInServer.start(url.getPort(), new File("target/stand-in-uploads"));
        System.out.println("stand-in server on " + server.baseUrl());
        // an installed app is signed: give the package the signature a device would
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("0a1b2c3d")};
        if (Boolean.getBoolean("start.user")) {
            String key = server.createAccount("YA50 user", "13800138000", null, null);
            AppUser user = new AppUser();
            user.setId(server.accountByKey(key).id);
            user.setLoginKey(key);
            user.setNickname("YA50 user");
            AppDatabase.getInstance(app).getUserDao().insert(user);
            System.out.println("stored user " + user.getId() + " with key " + key);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most five screens are followed, and each waits at most five seconds for the next
        // start or for a finish. A device sets neither limit.
        for (int screens = 0; intent != null && screens < 5; screens++) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("no screen answers " + intent);
                break;
            }
            Activity activity = Robolectric.buildActivity(
                    Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
            long end = System.currentTimeMillis() + 5000;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) == null && !activity.isFinishing()
                    && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("screen: " + activity.getClass().getName());
            printTexts(activity.getWindow().getDecorView());
            intent = next;
        }
        server.stop();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
