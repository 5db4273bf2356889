/*
 * Robolectric tests of a firmware update started from device management. upgradeUntilDfuStarts
 * opens the upgrade screen, waits for the firmware download, runs BluetoothService by hand on the
 * intent the screen asked for, and waits for a DfuService start aimed at the bootloader address.
 * dfuBroadcast then plays the DFU library's progress and error broadcasts locally. The tests check
 * the server's upgradeResult report, the stored firmware version, the dialogs and where the screen
 * goes. The service, once built, is destroyed after each test.
 */
package com.drasara.ya50.app.device;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.utils.FileUtils;
import com.drasara.stub.device.StandInYA50;
import com.drasara.stub.server.StandInServer;
import com.drasara.ya50.AppTestBase;
import com.drasara.ya50.R;
import com.drasara.ya50.app.otanew.DfuService;
import com.drasara.ya50.app.sync.BluetoothService;
import com.drasara.ya50.dialog.TC1B_C_Dialog;
import com.drasara.ya50.dialog.UpgradeSuccessDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import no.nordicsemi.android.dfu.DfuBaseService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeviceUpgradeActivityTest extends AppTestBase {
    /**
     * The device's MAC with the last byte raised by one (44:55 becomes 44:56), the address the DFU
     * start must target.
     */
    private static final String BOOTLOADER = "C0:11:22:33:44:56";
    private final Application app = RuntimeEnvironment.getApplication();
    private BluetoothService service;
    private ActivityController<DeviceUpgradeActivity> screen;
    private DeviceUpgradeActivity upgrade;

    @After
    public void stopService() {
        // Stays null when a test fails before the service is built.
        if (service != null) service.onDestroy();
    }

    /** Runs the main looper's clock with real time until the condition holds. */
    private static void step(BooleanSupplier condition, long maxMs) {
        // Each round advances the main looper 10 ms and also sleeps 10 ms so background threads
        // can progress; with maxMs 5000 it fails after at most 500 rounds.
        for (long t = 0; !condition.getAsBoolean(); t += 10) {
            assertTrue("timed out", t < maxMs);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private Intent nextService(Class<?> cls, long maxMs) {
        Intent[] next = new Intent[1];
        // Pops started services one at a time, dropping any of another class, until one for cls
        // turns up; the one-element array carries the match out of the lambda.
        step(() -> (next[0] = shadowOf(app).getNextStartedService()) != null
                && next[0].getComponent().getClassName().equals(cls.getName()), maxMs);
        return next[0];
    }

    /** Device management → update: download, bootloader entry through the stand-in YA50, DFU to MAC+1. */
    private void upgradeUntilDfuStarts(boolean pauseAfterTheDownload) {
        StandInYA50 ya50 = StandInYA50.install(app, "C0:11:22:33:44:55", "YA50_4455");
        // The bound device is stored at 1.5.9 and the server offers 1.6.9, so management has a
        // newer version to install.
        DeviceManageActivityTest.storeBoundYA50("1.5.9");
        StandInServer.setFirmwareVersion("1.6.9");
        DeviceManageActivity manage = DeviceManageActivityTest.openFromMainScreen();
        // Waits until the management screen has filled its update text before tapping the update
        // item.
        waitFor(() -> DeviceManageActivityTest.text(manage, R.id.update_text).length() > 0, 5000);
        manage.findViewById(R.id.gjgx).performClick();
        screen = Robolectric.buildActivity(DeviceUpgradeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        upgrade = screen.get();

        // The upgrade screen asks BluetoothService to start with the fwupdata action only after
        // fw.zip has been downloaded with content.
        Intent fwupdata = nextService(BluetoothService.class, 5000);
        assertEquals("YA50broadcase.fwupdata.start", fwupdata.getAction());
        assertTrue(new File(FileUtils.getDownloadPath(app, "fw.zip")).length() > 0);
        // When asked, pauses and resumes the screen here to check the flow still reaches DFU
        // afterwards.
        if (pauseAfterTheDownload) screen.pause().resume();
        // The service is created and then given onStartCommand explicitly, as the system would do
        // for the intent the screen sent.
        service = Robolectric.buildService(BluetoothService.class, fwupdata).create().get();
        service.onStartCommand(fwupdata, 0, 1);
        Intent dfu = nextService(DfuService.class, 10000);
        // The first command written to the device begins with the byte 'u'.
        assertEquals('u', ya50.written().get(0)[0]);
        assertEquals(BOOTLOADER, dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        assertEquals(FileUtils.getDownloadPath(app, "fw.zip"), dfu.getStringExtra(DfuBaseService.EXTRA_FILE_PATH));
    }

    private void dfuBroadcast(String action, int data) {
        // Progress broadcasts carry a percentage in EXTRA_DATA and error broadcasts carry an error
        // code; both name the bootloader address.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(action)
                .putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, BOOTLOADER).putExtra(DfuBaseService.EXTRA_DATA, data));
        // Running the looper lets the registered receivers handle the broadcast before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean reported(String status) {
        // Matches only an upgradeResult call with the given status that also names 1.6.9 as the
        // new version.
        return server.log().stream().anyMatch(l -> l.contains("/device/upgradeResult") && l.contains("status=" + status)
                && l.contains("newFmVersion=1.6.9"));
    }

    @Test
    public void completedUpgradeReportsStoresVersionAndReturnsToManagement() {
        upgradeUntilDfuStarts(false);
        dfuBroadcast(DfuBaseService.BROADCAST_PROGRESS, 42);
        // Progress 42 is formatted as "42%" into the progress string.
        assertEquals(upgrade.getString(R.string.zzsjgj45975f, "42%"), ((TextView) upgrade.findViewById(R.id.textView2)).getText().toString());

        dfuBroadcast(DfuBaseService.BROADCAST_PROGRESS, DfuBaseService.PROGRESS_COMPLETED);
        // Completion is reported with status 1 and stores 1.6.9 before the success dialog and the
        // return to management.
        step(() -> reported("1"), 5000);
        assertEquals("1.6.9", AppDatabase.getInstance(app).getDeviceInfoDao().getDeviceInfor().getFwVersion());
        step(() -> ShadowDialog.getLatestDialog() instanceof UpgradeSuccessDialog, 1000);
        Intent[] next = new Intent[1];
        step(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 3000);
        assertEquals(DeviceManageActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void failedUpgradeReportsAndShowsTheFailureDialog() {
        upgradeUntilDfuStarts(false);
        dfuBroadcast(DfuBaseService.BROADCAST_ERROR, DfuBaseService.ERROR_DEVICE_DISCONNECTED);
        // A disconnect error is reported with status 5, and the stored version stays at 1.5.9.
        step(() -> reported("5"), 5000);
        step(() -> ShadowDialog.getLatestDialog() instanceof TC1B_C_Dialog, 1000);
        assertEquals("1.5.9", AppDatabase.getInstance(app).getDeviceInfoDao().getDeviceInfor().getFwVersion());
        // The failure dialog's right button closes the upgrade screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right1).performClick();
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void aScreenPausedAfterTheDownloadStillUpgradesAndStopsItsScansWhenClosed() {
        upgradeUntilDfuStarts(true);
        screen.pause().stop().destroy();
        // After the paused-and-resumed screen is destroyed, no LE scan callback may remain
        // registered on the adapter.
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
    }
}
