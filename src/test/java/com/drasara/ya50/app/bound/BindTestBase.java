package com.drasara.ya50.app.bound;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.drasara.stub.device.StandInYA50;
import com.drasara.ya50.AppTestBase;
import com.drasara.ya50.R;
import com.drasara.ya50.app.sync.BluetoothService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A logged-in user, a stand-in YA50 in range and the app's BluetoothService run as the system would. */
public abstract class BindTestBase extends AppTestBase {
    protected static final String MAC = "C0:11:22:33:44:55";
    protected Application app;
    protected StandInYA50 ya50;
    protected BluetoothService service;

    @Before
    public void powerUpDevice() {
        app = RuntimeEnvironment.getApplication();
        // JUnit runs AppTestBase's @Before first, so the server exists when the account is created
        // here.
        storeLoggedInUser("sleeper");
        ya50 = StandInYA50.install(app, MAC, "YA50_4455");
    }

    @After
    public void stopService() {
        // Set only once deliverServiceStart has run; destroyed so its work does not reach into the
        // next test.
        if (service != null) service.onDestroy();
    }

    /** Runs the main looper with its clock following real time until the condition holds. */
    protected static void step(BooleanSupplier condition, long maxMs) {
        // The looper's clock moves by the real time since the last pass, so delayed tasks such as
        // timeouts and rescans fall due as on a device: a pass that took 7 ms moves it 7 ms.
        long start = System.currentTimeMillis(), last = start;
        while (!condition.getAsBoolean()) {
            long now = System.currentTimeMillis();
            assertTrue("timed out", now - start < maxMs);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt fails the test.
                throw new AssertionError(e);
            }
        }
    }

    /** Hands the app's next start of BluetoothService to the service, creating it the first time. */
    protected void deliverServiceStart() {
        Intent[] next = new Intent[1];
        // Starts of other services are taken off the queue and dropped while looking.
        step(() -> (next[0] = shadowOf(app).getNextStartedService()) != null
                && next[0].getComponent().getClassName().equals(BluetoothService.class.getName()), 2000);
        Intent intent = next[0];
        // Created once per test; later starts go only to onStartCommand, as for a running service.
        if (service == null) service = Robolectric.buildService(BluetoothService.class, intent).create().get();
        service.onStartCommand(intent, 0, 1);
    }

    /** The next screen the app starts (waiting for it), checked by class name. */
    protected Intent started(String className, long maxMs) {
        Intent[] next = new Intent[1];
        // Takes the first started screen, so any other screen started before the expected one
        // fails the check.
        step(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, maxMs);
        assertEquals(className, next[0].getComponent().getClassName());
        return next[0];
    }

    /** A BLE scan of the app is running. */
    protected boolean scanning() {
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        return !shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().isEmpty();
    }

    /** From the main screen's "add device": search, then the select screen listing the stand-in YA50. */
    protected ActivityController<SelectDeviceActivity> searchAndSelect(StandInYA50 device) {
        ActivityController<ScanDeviceActivity> scan = Robolectric.buildActivity(ScanDeviceActivity.class).setup();
        deliverServiceStart();
        step(device::advertise, 7000);
        Intent select = started(SelectDeviceActivity.class.getName(), 2000);
        // The scan screen is closed before the select screen is built.
        scan.pause().stop().destroy();
        ActivityController<SelectDeviceActivity> controller = Robolectric.buildActivity(SelectDeviceActivity.class, select).setup();
        // Lets the list fill before the caller reads its rows.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Taps the first device row (the app's broadcast stops the search); the app rescans for it (up to 6 s) and connects when it is heard. */
    protected void tapFirstDevice(ActivityController<SelectDeviceActivity> select, StandInYA50 device) {
        ListView list = select.get().findViewById(R.id.listview);
        assertNotNull(list.getChildAt(0));
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 8 s covers the app's 6 s rescan with room to spare.
        step(device::advertise, 8000);
    }
}
