/*
 * Stand-in for the YA50 sleep monitor, a BLE peripheral (Nordic UART-style service), on
 * Robolectric's Bluetooth shadows. It advertises the RX service under its name, offers the RX
 * (write) and TX (notify, with CCCD) characteristics to the GATT client the app opens, and answers
 * each command the app writes on RX with a TX notification in the device's frame format
 * (0A cmd 00 len payload checksum), computed from the command: 0x22 connect check (keeps the
 * connect password the app sets), 0x23 device info, 0x25 PI, 0x24 time (query/set), 0x17 battery;
 * 0x26 and "u" (firmware upgrade) drop the link; after "u" the bootloader advertises the DFU
 * service as YA50_DFU at MAC+1.
 * All callbacks reach the app on the main looper, as the Android Bluetooth stack delivers them.
 */
package com.drasara.stub.device;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import static org.robolectric.Shadows.shadowOf;

public final class StandInYA50 {
    public static final UUID RX_SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID RX_CHAR = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID TX_CHAR = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID DFU_SERVICE = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb");

    private final Handler main = new Handler(Looper.getMainLooper());
    private final BluetoothAdapter adapter;
    private BluetoothDevice device;
    private final List<byte[]> written = new ArrayList<>();
    private final Map<Integer, Function<byte[], byte[]>> extra = new HashMap<>();
    private byte[] firmware = {1, 10, 9};
    private final byte[] hardware = {2, 1};
    private byte[] password;
    private long clockOffset;
    private boolean reachable = true;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic tx;
    private boolean notifying;

    private StandInYA50(Context context, String mac, String name) {
        adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf((Application) context.getApplicationContext()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        appear(mac, name);
    }

    /** Switches Bluetooth on, grants the app the Bluetooth permissions and powers the device up. */
    public static StandInYA50 install(Context context, String mac, String name) {
        return new StandInYA50(context, mac, name);
    }

    /** Firmware version reported by 0x23 (a.b.c); above 1.05.09 the app also asks for the PI. */
    public StandInYA50 firmware(int a, int b, int c) {
        firmware = new byte[]{(byte) a, (byte) b, (byte) c};
        return this;
    }

    /** The device already keeps a connect password (bound to another phone): other codes are refused. */
    public StandInYA50 lockedWith(byte[] code) {
        password = code;
        return this;
    }

    /** Out of range: connection attempts are never answered. */
    public StandInYA50 unreachable() {
        reachable = false;
        return this;
    }

    /** Answers command byte cmd (frames 0A cmd ...) with the frame the function computes, or none for null. */
    public StandInYA50 answer(int cmd, Function<byte[], byte[]> frame) {
        extra.put(cmd, frame);
        return this;
    }

    public BluetoothDevice device() {
        return device;
    }

    /** Commands the app wrote on RX, in order, as written (checksum included). */
    public synchronized List<byte[]> written() {
        return new ArrayList<>(written);
    }

    public boolean isConnected() {
        return gatt != null;
    }

    /**
     * Sends one advertisement to every running scan whose filters it passes, on the calling (main)
     * thread; false while no scan is running.
     */
    public boolean advertise() {
        byte[] name = device.getName().getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(2); adv.write(1); adv.write(6);
        adv.write(17); adv.write(7);
        UUID service = device.getName().endsWith("_DFU") ? DFU_SERVICE : RX_SERVICE;
        long[] halves = {service.getLeastSignificantBits(), service.getMostSignificantBits()};
        for (long half : halves) {
            for (int i = 0; i < 8; i++) adv.write((int) (half >>> (8 * i)));
        }
        adv.write(name.length + 1); adv.write(9); adv.write(name, 0, name.length);
        ScanResult result = new ScanResult(device, 0x11, 1, 0, 255, 127, -50, 0,
                ScanRecord.parseFromBytes(adv.toByteArray()), System.nanoTime());
        boolean heard = false;
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(scanner.getActiveScans())) {
            boolean passes = scan.scanFilters().isEmpty();
            for (ScanFilter f : scan.scanFilters()) passes |= f.matches(result);
            ScanCallback callback = scan.scanCallback();
            if (passes && callback != null) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                heard = true;
            }
        }
        return heard;
    }

    private void appear(String mac, String name) {
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::connect);
    }

    /** The app's connectGatt: offers the service and answers the connection on the main looper. */
    private void connect(BluetoothGatt g) {
        ShadowBluetoothGatt sg = shadowOf(g);
        BluetoothGattService service = new BluetoothGattService(RX_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(RX_CHAR, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic txChar = new BluetoothGattCharacteristic(TX_CHAR,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        txChar.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(txChar);
        sg.addDiscoverableService(service);
        sg.allowCharacteristicNotification(txChar);
        sg.setRssi(-50);
        sg.setGattCallback(new Relay(g, sg.getGattCallback(), txChar));
        if (reachable) main.post(() -> sg.notifyConnection(device.getAddress()));
    }

    /** Stands between the shadow GATT and the app's callback: posts every callback, reads every write. */
    private final class Relay extends BluetoothGattCallback {
        final BluetoothGatt g;
        final BluetoothGattCallback to;
        final BluetoothGattCharacteristic txChar;

        Relay(BluetoothGatt g, BluetoothGattCallback to, BluetoothGattCharacteristic txChar) {
            this.g = g;
            this.to = to;
            this.txChar = txChar;
        }

        private void post(Runnable r) {
            main.post(() -> {
                if (!shadowOf(g).isClosed()) r.run();
            });
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gt, int status, int newState) {
            boolean up = newState == BluetoothProfile.STATE_CONNECTED;
            post(() -> {
                if (up) {
                    gatt = g; app = to; tx = txChar; notifying = false;
                } else if (gatt == g) {
                    gatt = null;
                }
                to.onConnectionStateChange(g, status, newState);
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gt, int status) {
            post(() -> to.onServicesDiscovered(g, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gt, BluetoothGattDescriptor d, int status) {
            if (d.getUuid().equals(CCCD)) notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            post(() -> to.onDescriptorWrite(g, d, status));
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gt, int rssi, int status) {
            post(() -> to.onReadRemoteRssi(g, rssi, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gt, BluetoothGattCharacteristic c, int status) {
            byte[] cmd = c.getValue().clone();
            synchronized (StandInYA50.this) {
                written.add(cmd);
            }
            post(() -> to.onCharacteristicWrite(g, c, status));
            byte[] reply = reply(cmd);
            if (reply != null) post(() -> notifyApp(reply));
            if (cmd[0] == 'u' || cmd.length > 1 && cmd[0] == 0x0A && cmd[1] == 0x26) {
                post(() -> shadowOf(g).notifyDisconnection(device.getAddress()));
                if (cmd[0] == 'u') post(() -> appear(plusOne(device.getAddress()), "YA50_DFU"));
            }
        }
    }

    /** A TX notification, as the stack delivers it; only once the app has enabled notifications (CCCD). */
    private void notifyApp(byte[] frame) {
        if (gatt == null || !notifying) return;
        tx.setValue(frame);
        app.onCharacteristicChanged(gatt, tx, frame);
    }

    private byte[] reply(byte[] c) {
        if (c.length < 4 || c[0] != 0x0A) return null;
        if (extra.containsKey((int) c[1])) return extra.get((int) c[1]).apply(c);
        switch (c[1]) {
            case 0x22: { // 连接校验: [4..7] 校验码, [8] 0 校验 / 2 设置
                byte[] code = Arrays.copyOfRange(c, 4, 8);
                boolean unset = Arrays.equals(code, new byte[]{-1, -1, -1, -1});
                byte result;
                if (password == null) {
                    if (c[8] == 2) password = code;
                    result = 1;
                } else {
                    result = (byte) (!unset && Arrays.equals(code, password) ? 1 : 3);
                }
                return frame(0x22, code[0], code[1], code[2], code[3], result);
            }
            case 0x23: { // 设备信息: 固件 a.b.c, 硬件 a.b, 序列号(6)
                byte[] serial = serial();
                return frame(0x23, firmware[0], firmware[1], firmware[2], hardware[0], hardware[1],
                        serial[0], serial[1], serial[2], serial[3], serial[4], serial[5]);
            }
            case 0x25: { // PI: 字母 + 5 字节编号
                byte[] serial = serial();
                return frame(0x25, 0, 'P', serial[1], serial[2], serial[3], serial[4], serial[5]);
            }
            case 0x24: { // 时间: [4] 0 查询 / 1 设置, [5..8] 秒
                long now = System.currentTimeMillis() / 1000;
                if (c[4] == 1) clockOffset = ((c[5] & 0xffL) << 24 | (c[6] & 0xff) << 16 | (c[7] & 0xff) << 8 | (c[8] & 0xff)) - now;
                long t = now + clockOffset;
                return frame(0x24, c[4], (int) (t >> 24), (int) (t >> 16), (int) (t >> 8), (int) t);
            }
            case 0x17: // 电量
                return frame(0x17, 0, 80);
            case 0x26: // 断开
                return frame(0x26, 0);
            default:
                return null;
        }
    }

    /** Serial number: the MAC's six bytes. */
    private byte[] serial() {
        String[] parts = device.getAddress().split(":");
        byte[] b = new byte[6];
        for (int i = 0; i < 6; i++) b[i] = (byte) Integer.parseInt(parts[i], 16);
        return b;
    }

    /** 0A cmd 00 len payload checksum, all bytes summing to 0 modulo 256. */
    private static byte[] frame(int cmd, int... payload) {
        byte[] f = new byte[payload.length + 5];
        f[0] = 0x0A;
        f[1] = (byte) cmd;
        f[3] = (byte) payload.length;
        for (int i = 0; i < payload.length; i++) f[4 + i] = (byte) payload[i];
        int sum = 0;
        for (int i = 0; i < f.length - 1; i++) sum += f[i];
        f[f.length - 1] = (byte) -sum;
        return f;
    }

    private static String plusOne(String mac) {
        int last = (Integer.parseInt(mac.substring(15), 16) + 1) & 0xff;
        return mac.substring(0, 15) + String.format("%02X", last);
    }
}
