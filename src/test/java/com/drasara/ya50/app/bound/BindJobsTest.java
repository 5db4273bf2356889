/*
 * Robolectric tests of the bind jobs, built on BindTestBase's helpers (searchAndSelect,
 * tapFirstDevice, started, step, deliverServiceStart) and its ya50 device, server and MAC. They
 * walk a search that lists the device, a bind that saves the device and reports it to the server
 * before opening the H5 screen, and PermissionActivity's permission and enable requests with
 * grants and with denials. The last test follows the wear guide from step 2 through step 3 to the
 * main screen.
 */
package com.drasara.ya50.app.bound;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;
import android.widget.TextView;

import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.Deviceinfor;
import com.drasara.ya50.R;
import com.drasara.ya50.app.permission.PermissionActivity;
import com.drasara.ya50.app.sync.BluetoothService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bind jobs from the app's start: search, bind, Bluetooth and permissions, wear guide. */
public class BindJobsTest extends BindTestBase {

    @Test
    public void searchListsTheYA50InRange() {
        ActivityController<SelectDeviceActivity> select = searchAndSelect(ya50);
        ListView list = select.get().findViewById(R.id.listview);
        // One device in range gives exactly one list row, and that row shows the app's own device
        // name string, not the advertised name.
        assertEquals(1, list.getAdapter().getCount());
        TextView name = list.getChildAt(0).findViewById(R.id.devicenametext);
        assertEquals(app.getString(R.string.vvflynamedevice), name.getText().toString());
    }

    @Test
    public void bindHandshakesSavesTellsTheServerAndOpensTheDeviceScreen() {
        ActivityController<SelectDeviceActivity> select = searchAndSelect(ya50);
        tapFirstDevice(select, ya50);
        // The H5 screen is expected within 5000 ms of the tap, and its intent is kept to check the
        // "obj" extra.
        Intent h5 = started("com.drasara.ya50.app.main.H5MainActivity", 5000);
        select.pause().stop().destroy();
        // Closing the select screen and then waiting for the link to drop lets the database and
        // server checks run after the device session is over.
        step(() -> !ya50.isConnected(), 3000);

        Deviceinfor saved = AppDatabase.getInstance(app).getDeviceInfoDao().getDeviceInforOfMac(MAC);
        assertEquals("501122334455", saved.getDeviceId());
        // The H5 screen receives the same device id that was saved for this MAC.
        assertEquals(saved.getDeviceId(), h5.getStringExtra("obj"));
        // The server upload runs asynchronously, so the test polls until the saved row's upFlag
        // turns to 1.
        step(() -> AppDatabase.getInstance(app).getDeviceInfoDao().getDeviceInforOfMac(MAC).getUpFlag() == 1, 5000);
        // Only a bind call carrying both ids and a logged answer of 1 counts; the piCode is the
        // saved device id and the deviceid is a different value.
        assertTrue(server.log().stream().anyMatch(l -> l.contains("/device/bind") && l.contains("piCode=501122334455")
                && l.contains("deviceid=C01122334455") && l.endsWith("-> 1")));
    }

    @Test
    public void withBluetoothOffAndNoPermissionTheUserGrantsThemAndTheSearchGoesOn() {
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(false);
        // With the adapter off and both scan and connect permissions denied, ScanDeviceActivity is
        // expected to start PermissionActivity.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        ActivityController<ScanDeviceActivity> scan = Robolectric.buildActivity(ScanDeviceActivity.class).setup();
        Intent ask = started(PermissionActivity.class.getName(), 2000);

        // Builds PermissionActivity from the intent the scan screen started, so its onCreate runs
        // the permission check as it does in the app.
        Activity permission = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        // Under Robolectric, requestPermissions shows up as a started activity with
        // ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        // Grants first and reports afterwards, because onRequestPermissionsResult rereads the
        // missing list rather than trusting the result array.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // With nothing missing and the adapter still off, openBluetooth asks the system to enable
        // Bluetooth.
        Intent enable = shadowOf(app).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        shadowOf(adapter).setEnabled(true);
        // Any result from the enable screen finishes PermissionActivity.
        shadowOf(permission).receiveResult(enable, Activity.RESULT_OK, null);
        assertTrue(permission.isFinishing());

        // After permissions and Bluetooth are in place, the scan screen is paused and resumed and
        // the service start is delivered before the ya50 advertises and the select screen is
        // expected.
        scan.pause().resume();
        deliverServiceStart();
        step(ya50::advertise, 3000);
        started(SelectDeviceActivity.class.getName(), 2000);
    }

    @Test
    public void permissionsDeniedWithBluetoothOffAskNoEnableAndCloseTheRequest() {
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(false);
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        Activity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Permissions still missing means openBluetooth is never reached, so no enable request
        // follows even though the adapter is off.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(permission.isFinishing());
    }

    @Test
    public void wearGuideLeadsFromStep2ToStep3ToTheMainScreen() {
        Activity step2 = Robolectric.buildActivity(WearYA50Step2Activity.class).setup().get();
        step2.findViewById(R.id.button_next).performClick();
        // The Next button of step 2 opens step 3 and closes step 2.
        Intent next = started(WearYA50Step3Activity.class.getName(), 1000);
        assertTrue(step2.isFinishing());
        Activity step3 = Robolectric.buildActivity(WearYA50Step3Activity.class, next).setup().get();
        step3.findViewById(R.id.button_next).performClick();
        Intent main = shadowOf(app).getNextStartedActivity();
        // The main screen is opened by action string rather than by component class.
        assertEquals("com.drasara.ya50.app.main.MainActivity", main.getAction());
        assertTrue(step3.isFinishing());
    }
}
