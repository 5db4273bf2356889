/*
 * Drives the device management screen the way a user reaches it, through the main screen's device
 * card menu, with a bound YA50 row written directly to the database. The stored firmware version
 * and the version the StandInServer reports decide the case. An older stored version shows the
 * newer one, and the gjgx view then opens DeviceUpgradeActivity. An equal version shows the yszxbb
 * text and opens nothing. The second test also deletes the device through the scsb view and its
 * confirm dialog.
 */
package com.drasara.ya50.app.device;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.Deviceinfor;
import com.drasara.baseapp.entity.FirmwareVersion;
import com.drasara.ya50.AppTestBase;
import com.drasara.ya50.R;
import com.drasara.ya50.app.main.MainActivity;
import com.drasara.ya50.app.main.MainActivityTest;
import com.drasara.stub.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeviceManageActivityTest extends AppTestBase {

    /** A YA50 as the bind stores it. */
    public static Deviceinfor storeBoundYA50(String fwVersion) {
        Deviceinfor d = new Deviceinfor();
        d.setDeviceId("A12345678901");
        d.setName("YA50_4455");
        d.setHerderMac("4455");
        d.setMac("C0:11:22:33:44:55");
        d.setFwVersion(fwVersion);
        d.setHwVersions("1.0.0");
        d.setDeviceType("50");
        d.setBindingUpdate("2026-01-01 08:00:00");
        // The row goes straight into the database, so no bind flow runs. MainActivityTest reuses
        // this helper and the field values it sets.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getDeviceInfoDao().insert(d);
        return d;
    }

    static String text(android.app.Activity a, int id) {
        // The cast throws unless the id names a TextView in the activity.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Main screen → device card menu → device management, as the user goes there. */
    static DeviceManageActivity openFromMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = MainActivityTest.startApp();
        main.findViewById(R.id.menu).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.sbgl).performClick();
        // The popup's sbgl item starts the screen. The recorded intent is then built into a real
        // activity so its extras arrive.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DeviceManageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DeviceManageActivity.class, intent).setup().get();
    }

    @Test
    public void showsDeviceAndOffersNewerFirmwareWhichOpensTheUpgrade() {
        storeBoundYA50("1.5.9");
        // The stored version is 1.5.9 and the server reports 1.6.9, which is newer, so an update
        // is offered.
        StandInServer.setFirmwareVersion("1.6.9");
        DeviceManageActivity manage = openFromMainScreen();

        assertEquals("YA50_4455", text(manage, R.id.text2));
        assertEquals("A12345678901", text(manage, R.id.textViewsbid));
        assertEquals("1.5.9", text(manage, R.id.textViewgjbb));
        assertEquals("1.0.0", text(manage, R.id.textViewyjbb));
        // The update text stays empty until the firmware check answers, so the test waits before
        // comparing.
        waitFor(() -> text(manage, R.id.update_text).length() > 0, 5000);
        assertEquals(manage.getString(R.string.yxbb, "1.6.9"), text(manage, R.id.update_text));
        // The check must send the stored device id and the current firmware, as the server's
        // request log shows.
        assertTrue(server.log().stream().anyMatch(l -> l.contains("/device/firmwareVersion")
                && l.contains("deviceid=A12345678901") && l.contains("fwVersion=1.5.9")));

        manage.findViewById(R.id.gjgx).performClick();
        Intent upgrade = shadowOf(manage).getNextStartedActivity();
        assertEquals(DeviceUpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
        // The upgrade screen receives the server's FirmwareVersion under "obj", with its file URL
        // resolved against the server's base URL.
        FirmwareVersion fw = upgrade.getParcelableExtra("obj");
        assertEquals("1.6.9", fw.getFirmwareVersion());
        assertEquals(server.baseUrl() + "firmware/ya50.zip", fw.getFileUrl());
        assertEquals("A12345678901", upgrade.getStringExtra("id"));
    }

    @Test
    public void latestFirmwareOffersNothingAndDeleteRemovesTheDevice() {
        storeBoundYA50("1.9.9");
        // Both versions are equal, so nothing newer exists.
        StandInServer.setFirmwareVersion("1.9.9");
        DeviceManageActivity manage = openFromMainScreen();
        waitFor(() -> text(manage, R.id.update_text).length() > 0, 5000);
        assertEquals(manage.getString(R.string.yszxbb), text(manage, R.id.update_text));
        manage.findViewById(R.id.gjgx).performClick();
        // A null here means the gjgx click started no screen.
        assertNull(shadowOf(manage).getNextStartedActivity());

        manage.findViewById(R.id.scsb).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right1).performClick();
        assertFalse(AppDatabase.getInstance(manage).getDeviceInfoDao().getIsBindDevice());
        // Confirming with btn_right1 clears the bound device and closes the screen.
        assertTrue(manage.isFinishing());
    }
}
