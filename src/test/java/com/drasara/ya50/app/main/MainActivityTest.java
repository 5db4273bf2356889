/*
 * Starts the app the way a logged-in user does, through the launcher screen's key login, then
 * drives MainActivity's home card, device menu and drawer. The home card shows button4 until a
 * device is bound and the YA50connectcomplete event is posted. After that it shows ya50layout,
 * which opens H5MainActivity with the device id. The drawer's nav_test item swaps GalleryFragment
 * into content2. That fragment's buttons clear the stored connect password and page data and
 * change Constants.UrlGet.H5_MAIN. startApp is public and static so that DeviceManageActivityTest
 * reaches the main screen the same way.
 */
package com.drasara.ya50.app.main;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.Deviceinfor;
import com.drasara.ya50.AppEventBus.AppEventBus;
import com.drasara.ya50.AppTestBase;
import com.drasara.ya50.R;
import com.drasara.ya50.app.bound.ScanDeviceActivity;
import com.drasara.ya50.app.device.DeviceManageActivityTest;
import com.drasara.ya50.app.luancher.WelComeActivity;
import com.drasara.ya50.app.main.ui.gallery.GalleryFragment;
import com.drasara.ya50.app.me.MeMainActivity;
import com.drasara.ya50.app.sp.SP_H5AppLocalData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The app's start with a logged-in user: the launcher screen logs in by key and opens the main screen. */
    public static MainActivity startApp() {
        // The user must be stored before the launcher is built, because with no stored user the
        // launcher opens login.
        storeLoggedInUser("hub");
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null, 5000);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    private String nextStarted() {
        // Reads starts recorded for the whole application. It throws NullPointerException when
        // nothing has been started since the last read.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeCardSearchesThenOpensBoundDeviceItsManagementAndDeletesIt() {
        MainActivity main = startApp();
        main.findViewById(R.id.button4).performClick();
        assertEquals(ScanDeviceActivity.class.getName(), nextStarted());

        Deviceinfor device = DeviceManageActivityTest.storeBoundYA50("1.5.9");
        // After the posted event the screen shows the bound device, and button4 is no longer in
        // the layout.
        AppEventBus.post("YA50connectcomplete");
        assertNull(main.findViewById(R.id.button4));
        main.findViewById(R.id.ya50layout).performClick();
        Intent h5 = shadowOf(app).getNextStartedActivity();
        assertEquals(H5MainActivity.class.getName(), h5.getComponent().getClassName());
        assertEquals(device.getDeviceId(), h5.getStringExtra("obj"));

        main.findViewById(R.id.menu).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.scsb).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right1).performClick();
        // Once confirmed, the menu's delete removes the bound device and brings button4 back.
        assertFalse(AppDatabase.getInstance(app).getDeviceInfoDao().getIsBindDevice());
        assertNotNull(main.findViewById(R.id.button4));
    }

    @Test
    public void drawerOpensMeSearchAndDebugPage() {
        MainActivity main = startApp();
        main.findViewById(R.id.roundImageButtonView2).performClick();
        assertEquals(MeMainActivity.class.getName(), nextStarted());
        main.findViewById(R.id.tjsb).performClick();
        assertEquals(ScanDeviceActivity.class.getName(), nextStarted());

        Deviceinfor device = DeviceManageActivityTest.storeBoundYA50("1.5.9");
        SP_H5AppLocalData.saveConnectPassword(app, device.getHerderMac(), "c0c1c2c3");
        // These values are stored first so the debug page's buttons have something to clear.
        SP_H5AppLocalData.saveAppLocalData(app, device.getDeviceId(), "page", "data");
        main.findViewById(R.id.nav_test).performClick();
        // Idling lets the pending fragment transaction run before content2 is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content2) instanceof GalleryFragment);

        main.findViewById(R.id.button3).performClick();
        // A cleared value reads back as an empty string, not null.
        assertEquals("", SP_H5AppLocalData.getConnectPassword(app, device.getHerderMac()));
        main.findViewById(R.id.button).performClick();
        assertEquals("", SP_H5AppLocalData.getAppLocalData(app, device.getDeviceId(), "page"));
        main.findViewById(R.id.button2).performClick();
        main.findViewById(R.id.queren).performClick();
        // Clicking button2 and then queren sets H5_MAIN to the h5_local string plus
        // "#/seting/home".
        assertEquals(app.getString(R.string.h5_local) + "#/seting/home", Constants.UrlGet.H5_MAIN);

        main.onBackPressed();
        // Back leaves the debug page, and ya50layout shows again because the device is still
        // bound.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(R.id.ya50layout));
    }
}
