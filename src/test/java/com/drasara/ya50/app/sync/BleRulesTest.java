/*
 * Robolectric tests of the rules and failure paths a bind rests on, run against BindTestBase's
 * ya50 device and server. They cover naming rules for device types and the no-find screen after a
 * silent search or one that hears only the bound device. They also cover a single select screen
 * for two devices, a check refused by a locked device, a bind that times out, a second bind with
 * old firmware, and BluetoothService relaying the page's notify and write objects from the event
 * bus to the device. Page records what the service posts back on the default EventBus.
 */
package com.drasara.ya50.app.sync;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.entity.BluetoothDeviceType;
import com.drasara.baseapp.entity.DeviceType;
import com.drasara.baseapp.entity.H5NotifyBLECharacteristic;
import com.drasara.baseapp.entity.H5WriteValue;
import com.drasara.baseapp.entity.H5WriteValueImpl;
import com.drasara.stub.device.StandInYA50;
import com.drasara.ya50.R;
import com.drasara.ya50.app.bound.BindFailActivity;
import com.drasara.ya50.app.bound.BindTestBase;
import com.drasara.ya50.app.bound.CheckErrorDeviceActivity;
import com.drasara.ya50.app.bound.NoFindDeviceActivity;
import com.drasara.ya50.app.bound.ScanDeviceActivity;
import com.drasara.ya50.app.bound.SelectDeviceActivity;
import com.drasara.ya50.app.device.DeviceManageActivityTest;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and failure paths the bind rests on, against the stand-in YA50 and server. */
public class BleRulesTest extends BindTestBase {

    @Test
    public void onlyYA50NamesAreYA50Devices() {
        // A YA50_ name gives TYPE_YA50 and YS20 gives TYPE_YS20, while other names and null fall
        // back to TYPE_All.
        assertEquals(DeviceType.TYPE_YA50, DeviceType.getDeviceType("YA50_4455"));
        assertEquals(DeviceType.TYPE_YS20, DeviceType.getDeviceType("YS20"));
        assertEquals(DeviceType.TYPE_All, DeviceType.getDeviceType("YA4300_01"));
        assertEquals(DeviceType.TYPE_All, DeviceType.getDeviceType(null));
    }

    @Test
    public void nothingFoundOpensNoFindWithRetryAndHelp() {
        Robolectric.buildActivity(ScanDeviceActivity.class).setup();
        deliverServiceStart();
        step(this::scanning, 2000);
        // Once scanning has begun, 15 s of looper time with no device heard must open the no-find
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Intent noFind = started(NoFindDeviceActivity.class.getName(), 2000);

        Activity screen = Robolectric.buildActivity(NoFindDeviceActivity.class, noFind).setup().get();
        screen.findViewById(R.id.text_help).performClick();
        // Help opens the web screen with the bind help URL and the common-questions title as a
        // resource id.
        Intent help = started("com.drasara.baseapp.activity.PrivacyWebActivity", 500);
        assertEquals(Constants.UrlGet.H5_BINDDEVICEHELP, help.getStringExtra("url"));
        assertEquals(R.string.chang2jian4wen4ti2, help.getIntExtra("title", 0));
        // button4 starts the search again.
        screen.findViewById(R.id.button4).performClick();
        started(ScanDeviceActivity.class.getName(), 500);
    }

    @Test
    public void aSearchThatHearsOnlyTheBoundDeviceOpensNoFind() {
        // With this device stored as bound, hearing its advertisement still ends in the no-find
        // screen.
        DeviceManageActivityTest.storeBoundYA50("1.6.9");
        Robolectric.buildActivity(ScanDeviceActivity.class).setup();
        deliverServiceStart();
        step(ya50::advertise, 7000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        started(NoFindDeviceActivity.class.getName(), 2000);
    }

    @Test
    public void twoDevicesHeardInOneSearchOpenOneSelectScreen() {
        StandInYA50 second = StandInYA50.install(app, "C0:11:22:33:66:77", "YA50_6677");
        Robolectric.buildActivity(ScanDeviceActivity.class).setup();
        deliverServiceStart();
        step(ya50::advertise, 7000);
        // advertise returns true for the second device as well, in the same search.
        assertTrue(second.advertise());
        started(SelectDeviceActivity.class.getName(), 2000);
        long end = System.currentTimeMillis() + 500;
        // Waits 500 ms of real time and then requires that no second select screen was started.
        step(() -> System.currentTimeMillis() > end, 1000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aDeviceBoundToAnotherPhoneRefusesTheCheck() {
        // A device locked with a key makes the check fail, which leads to
        // CheckErrorDeviceActivity; its button4 returns to the search.
        ya50.lockedWith(new byte[]{1, 2, 3, 4});
        tapFirstDevice(searchAndSelect(ya50), ya50);
        Intent refused = started(CheckErrorDeviceActivity.class.getName(), 5000);
        Activity screen = Robolectric.buildActivity(CheckErrorDeviceActivity.class, refused).setup().get();
        screen.findViewById(R.id.button4).performClick();
        started(ScanDeviceActivity.class.getName(), 500);
    }

    @Test
    public void aDeviceThatNeverAnswersFailsTheBindAfter15s() {
        ya50.unreachable();
        tapFirstDevice(searchAndSelect(ya50), ya50);
        // A device that never answers fails the bind once 15 s of looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Intent failed = started(BindFailActivity.class.getName(), 2000);
        Activity screen = Robolectric.buildActivity(BindFailActivity.class, failed).setup().get();
        screen.findViewById(R.id.button4).performClick();
        started(ScanDeviceActivity.class.getName(), 500);
    }

    @Test
    public void aSecondBindChecksAfreshAndOldFirmwareIsBoundWithoutPI() {
        ActivityController<SelectDeviceActivity> select = searchAndSelect(ya50);
        tapFirstDevice(select, ya50);
        started("com.drasara.ya50.app.main.H5MainActivity", 5000);
        select.pause().stop().destroy();
        step(() -> !ya50.isConnected(), 3000);

        // A second device on firmware 1.5.9, bound after the first bind has closed its link.
        StandInYA50 older = StandInYA50.install(app, "C0:11:22:33:66:77", "YA50_6677").firmware(1, 5, 9);
        select = searchAndSelect(older);
        tapFirstDevice(select, older);
        Intent h5 = started("com.drasara.ya50.app.main.H5MainActivity", 5000);
        select.pause().stop().destroy();

        byte[] check = older.written().get(0);
        // The new bind's first command must start with these nine bytes, including four bytes of
        // 0xFF, so nothing from the earlier bind is reused.
        assertArrayEquals(new byte[]{0x0A, 0x22, 0, 5, -1, -1, -1, -1, 0}, java.util.Arrays.copyOf(check, 9));
        // On 1.5.9 no command with 0x25 as its second byte is sent, and the server bind call
        // carries no piCode.
        assertTrue(older.written().stream().noneMatch(c -> c[1] == 0x25));
        assertEquals("C01122336677", h5.getStringExtra("obj"));
        step(() -> server.log().stream().anyMatch(l -> l.contains("deviceid=C01122336677")), 3000);
        assertFalse(server.log().stream().anyMatch(l -> l.contains("deviceid=C01122336677") && l.contains("piCode")));
    }

    @Test
    public void thePagesConnectionForwardsTheDeviceAnswers() {
        Page page = new Page();
        EventBus.getDefault().register(page);
        // The same connect action the page uses, with the device wrapped in BluetoothDeviceType
        // with the values 50 and 10000.
        Intent connect = new Intent(app, BluetoothService.class).setAction("YA50connect.device")
                .putExtra("dev", new BluetoothDeviceType(ya50.device(), 50, 10000));
        service = Robolectric.buildService(BluetoothService.class, connect).create().get();
        service.onStartCommand(connect, 0, 1);
        // The service posts the string "YA50connectiondevice" once connected, and notify and write
        // are sent only after that.
        step(() -> page.events.contains("YA50connectiondevice"), 3000);

        String ids = "\"deviceId\":\"" + MAC + "\",\"serviceId\":\"" + StandInYA50.RX_SERVICE
                + "\",\"characteristicId\":\"" + StandInYA50.TX_CHAR + "\"";
        // Turns on notifications for TX_CHAR by posting the same object the page's bridge would.
        EventBus.getDefault().post(new Gson().fromJson("{" + ids + ",\"state\":true}", H5NotifyBLECharacteristic.class));
        // The write targets RX_CHAR under the same service, made by swapping the characteristic id
        // in the shared JSON.
        H5WriteValue write = new Gson().fromJson("{" + ids.replace(StandInYA50.TX_CHAR.toString(),
                StandInYA50.RX_CHAR.toString()) + ",\"value\":\"0A230000D3\"}", H5WriteValue.class);
        int[] written = new int[1];
        EventBus.getDefault().post(new H5WriteValueImpl(write, code -> written[0] = code));
        step(() -> !page.toPage.isEmpty(), 1000);

        // The write callback reports code 1, and the device's reply arrives as [characteristic,
        // service, hex value].
        assertEquals(1, written[0]);
        assertEquals(StandInYA50.TX_CHAR.toString(), page.toPage.get(0)[0]);
        assertEquals(StandInYA50.RX_SERVICE.toString(), page.toPage.get(0)[1]);
        assertTrue(page.toPage.get(0)[2].startsWith("0A23000B010A09"));
    }

    @Test
    public void anOldFirmwareDeviceBoundBeforeAnswersItsPageAgain() {
        StandInYA50 older = StandInYA50.install(app, "C0:11:22:33:66:77", "YA50_6677").firmware(1, 5, 9);
        ActivityController<SelectDeviceActivity> select = searchAndSelect(older);
        tapFirstDevice(select, older);
        started("com.drasara.ya50.app.main.H5MainActivity", 5000);
        select.pause().stop().destroy();
        step(() -> !older.isConnected(), 3000);

        Page page = new Page();
        EventBus.getDefault().register(page);
        Intent connect = new Intent(app, BluetoothService.class).setAction("YA50connect.device")
                .putExtra("dev", new BluetoothDeviceType(older.device(), 50, 10000));
        // The same connect action as above, now for the older device that has just been bound.
        service.onStartCommand(connect, 0, 1);
        step(() -> page.events.contains("YA50connectiondevice"), 3000);
        String ids = "\"deviceId\":\"C0:11:22:33:66:77\",\"serviceId\":\"" + StandInYA50.RX_SERVICE + "\",\"characteristicId\":\"";
        EventBus.getDefault().post(new Gson().fromJson("{" + ids + StandInYA50.TX_CHAR + "\",\"state\":true}", H5NotifyBLECharacteristic.class));
        EventBus.getDefault().post(new H5WriteValueImpl(new Gson().fromJson("{" + ids + StandInYA50.RX_CHAR + "\",\"value\":\"0A230000D3\"}", H5WriteValue.class), code -> { }));
        step(() -> !page.toPage.isEmpty(), 1000);

        // Only the reply's leading 0A23 is required from the older firmware.
        assertTrue(page.toPage.get(0)[2].startsWith("0A23"));
    }

    /** What the device's page hears on the event bus (H5MainActivityJSI's part). */
    public static class Page {
        final List<String> events = new ArrayList<>();
        final List<String[]> toPage = new ArrayList<>();

        @Subscribe
        public void onEvent(String event) {
            events.add(event);
        }

        @Subscribe
        public void onEvent(String[] notification) {
            toPage.add(notification);
        }
    }
}
