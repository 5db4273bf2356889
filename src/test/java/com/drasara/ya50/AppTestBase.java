package com.drasara.ya50;

import android.content.pm.Signature;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.db.DatabaseHelper;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.log.PrintEventLog;
import com.drasara.baseapp.log.UploadLog;
import com.drasara.stub.server.StandInQQGraph;
import com.drasara.stub.server.StandInServer;
import com.drasara.ya50.app.sync.SeacherHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the app's tests: one stand-in server on the port the app's setting names, the
 * app's process-wide singletons cleared between tests (Robolectric gives each test a new
 * application and new files, but keeps static fields).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so one server serves every test in this JVM; it is started on the first test and
     * never stopped here.
     */
    protected static StandInServer server;
    private static Object qqGraph;

    @Before
    public void startServer() throws Exception {
        // an installed app is signed: the host gives the package the signature a device would
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(BuildConfig.APPLICATION_ID).signatures = new Signature[]{new Signature("0a1b2c3d")};
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        if (server == null) {
            try {
                // Bind the port named in R.string.server_url, so the URLs the app built from that
                // setting reach the server as they are.
                server = StandInServer.start(URI.create(url).getPort(), new File("target/stand-in-uploads"));
            } catch (java.net.BindException busy) {
                // another test run on this machine holds the setting's port: take a free one
                server = StandInServer.start(0, new File("target/stand-in-uploads"));
            }
        }
        // Only after the fallback to another port: each class's init rebuilds its URLs, taking the
        // server's base as its one parameter or taking none.
        if (!server.baseUrl().equals(url)) {
            for (Class<?> urls : new Class<?>[]{Constants.UrlPost.class, Constants.UrlGet.class, Constants.IgnoreKey.class, Constants.AddDec.class}) {
                java.lang.reflect.Method init = null;
                for (java.lang.reflect.Method m : urls.getDeclaredMethods()) if (m.getName().equals("init")) init = m;
                init.setAccessible(true);
                init.invoke(null, init.getParameterCount() == 1 ? new Object[]{server.baseUrl()} : new Object[0]);
            }
            Constants.SERVER_URL = server.baseUrl();
        }
    }

    @After
    public void resetSingletons() throws Exception {
        // Static fields outlive the test; left set, getInstance would hand the next test the
        // database opened on the previous test's files.
        setStatic(AppDatabase.class, "appDatabase", null);
        CurrentApp.user = null;
        CurrentApp.KEY = null;
        // Emptied in place, so the same list object stays in CurrentApp.
        CurrentApp.deviceList.clear();
        // the log writers and DatabaseHelper keep the streams and database of the last test's files
        setStatic(PrintEventLog.class, "printLog", null);
        setStatic(UploadLog.class, "serviceTestLog", null);
        DatabaseHelper.db = null;
        setStatic(SeacherHelper.class, "seacherHelper", null);
        // screens and fragments of the last test that never unregistered would still get its events
        setStatic(EventBus.class, "defaultInstance", null);
    }

    /**
     * Reaches private fields by name, so renaming one in the app makes teardown throw
     * NoSuchFieldException.
     */
    protected static void setStatic(Class<?> owner, String field, Object value) throws Exception {
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition, long timeoutMs) {
        // Wall-clock deadline; the condition is checked first, so one that already holds returns
        // even with a zero timeout.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idle() runs only tasks due now and does not move the looper's clock; delayed tasks
            // keep waiting, unlike in BindTestBase.step.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag; the loop still ends only on the condition or the
                // timeout.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Starts QQ's graph stand-in (graph.qq.com, port 443; trusted through the pom's javax.net.ssl.trustStore) once. */
    protected static void startQQGraph() throws Exception {
        if (qqGraph == null) qqGraph = StandInQQGraph.start(new File("src/test/resources/graph.qq.com.p12"), "standin".toCharArray());
    }

    /** An account on the stand-in server, stored as the app's logged-in user. */
    protected static AppUser storeLoggedInUser(String nickname) {
        // The stored id and login key are the server's own, so the app's requests as this user
        // match a server account.
        String key = server.createAccount(nickname, null, null, null);
        AppUser user = new AppUser();
        user.setId(server.accountByKey(key).id);
        user.setLoginKey(key);
        user.setNickname(nickname);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getUserDao().insert(user);
        return user;
    }
}
