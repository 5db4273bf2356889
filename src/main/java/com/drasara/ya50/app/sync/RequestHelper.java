/*
 * Base class for one BLE connection: it tracks the current BluetoothGatt and writes commands to
 * it. bluetoothGattCallback stores the latest gatt on every event, so later writes use that gatt.
 * It calls gattsuccess once services are discovered, runs the disconnect steps, and logs incoming
 * data as hex. Commands go out through writeRXCharacteristic, either directly or delayed as what
 * 300 messages on mHandler. Subclasses must assign mHandler before the delayed writes are used.
 */
package com.drasara.ya50.app.sync;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.entity.H5WriteValueImpl;
import com.drasara.ya50.AppEventBus.AppEventBus;
import com.drasara.baseapp.log.PrintLog;
import com.drasara.baseapp.utils.ByteDataConvertUtil;

import java.util.Arrays;
import java.util.UUID;

//基础的蓝牙数据请求，发送
public abstract class RequestHelper {

    protected Context mContext;
    public final static int STATUE_SYNCING = 3;
    public final static int STATUE_SYNCEND = 4;
    protected String TAG = "RequestHelper";

    /**
     * Set to STATUE_SYNCEND by deviceDisConnection; this class never sets STATUE_SYNCING.
     */
    protected int sync_statue;
    protected BluetoothGatt mBluetoothGatt;
    protected int action;
    protected int deviceType;//设备类型

    public RequestHelper(Context context) {
        this.mContext = context;
    }

    public void setDeviceParameter() {
    }


    /**
     * Only logs the payload as hex; for an empty payload getByte2Hex returns null and the log
     * shows "null".
     */
    public void broadcastUpdate(final BluetoothGattCharacteristic characteristic, byte[] data) {

       String cmdtext= getByte2Hex(data);
       Log.i(TAG,String.valueOf(cmdtext));

    }

    BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            mBluetoothGatt = gatt;
            // Order on disconnect: the sync status is set to ended first, then saveLastSyncData
            // runs (a no-op in this class), then the event is posted.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                deviceDisConnection();
                saveLastSyncData();
                AppEventBus.post("YA50broadcase.disconnection");
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // gattsuccess is called whatever the discovery status is.
            mBluetoothGatt = gatt;
            //服务发现
            gattsuccess();
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mBluetoothGatt = gatt;
            //读取数据的回调
            broadcastUpdate(characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            mBluetoothGatt = gatt;
            broadcastUpdate(characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mBluetoothGatt = gatt;
            super.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            // Posts the bare int RSSI value on the event bus.
            AppEventBus.post(rssi);
        }
    };


    public abstract void gattsuccess();

    public abstract void disConDevice();

    protected void deviceDisConnection() {
        sync_statue = STATUE_SYNCEND;
    }

    public void disConBLE() {
        // Requests disconnection by broadcast rather than by closing mBluetoothGatt directly.
        mContext.sendBroadcast(new Intent("YA50broadcase.set.disconnection.ble"));
    }

    public String getByte2Hex(byte[] datas) {
        // Null or empty input is logged and yields null, not an empty string.
        if (datas == null || datas.length <= 0) {
            PrintLog.getInstance().printLog(mContext,"\ndata 数据为空");
            return null;
        }
        String temp;
        StringBuilder builder = new StringBuilder(datas.length);
        for (byte b : datas) {
            // Each byte becomes two uppercase digits: {0x0A, (byte) 0xFF} gives "0AFF".
            builder.append(String.format("%02X", b));
        }
        temp = builder.toString();// 字节型转化成16进制字符串
        return "" + temp;
    }

    /**
     * Appends a checksum, then posts a what 300 message that RequsetHandler writes after delay
     * milliseconds; cmdtext plays no part.
     */
    public void writeRXCharacteristicDelay2(byte[] bys, long delay, String... cmdtext) {
        Message message = new Message();
        message.obj = addCheckCode(bys);
        message.what = 300;
        mHandler.sendMessageDelayed(message, delay);
    }

    /**
     * Same as writeRXCharacteristicDelay2, but the bytes are sent as given, with no checksum.
     */
    public void writeRXCharacteristicDelay3(byte[] bys, long delay, String... cmdtext) {
        Message message = new Message();
        message.obj = bys;
        message.what = 300;
        mHandler.sendMessageDelayed(message, delay);
    }

    // appends a checksum byte so that all bytes sum to zero modulo 256
    private byte[] addCheckCode(byte[] bytes) {
        byte[] srcByte = bytes;

        int res = 0;
        for (int i = 0; i < srcByte.length; i++) {
            res += srcByte[i];
        }


        // %02X on an int always yields at least two digits, so the byte is always appended. A
        // negative sum prints as eight digits, whose last two still give sum mod 256.
        String hexString = String.format("%02X", res);
        if (hexString.length() > 1) {
            int resSum = Integer.valueOf(hexString.substring(hexString.length() - 2), 16);
            srcByte = Arrays.copyOf(srcByte, srcByte.length + 1);
            // Example: {0x01, 0x02} sums to 3 and appends 0xFD, since 1 + 2 + 253 = 256. {(byte)
            // 0xF0} sums to -16, "FFFFFFF0" ends in F0 = 240, and 0x10 is appended. A sum of 0 mod
            // 256 appends 0x100 cast to byte, which is 0.
            srcByte[srcByte.length - 1] = ((byte) (0xFF - resSum + 1));
        }
        return srcByte;
    }

    public void writeRXCharacteristic(byte[] value, String... cmdtext) {
        String cmd;
        // The logged command text is the hex of value unless a label is passed in cmdtext[0].
        if (cmdtext == null || cmdtext.length <= 0) {
            String temp;
            final StringBuilder stringBuilder = new StringBuilder(value.length);
            for (byte byteChar : value)
                stringBuilder.append(String.format("%02X", byteChar));
            temp = stringBuilder.toString();
            cmd = temp;
        } else {
            cmd = cmdtext[0];
        }

        if (mBluetoothGatt == null) {
            Log.e(TAG, "下发失败检测到mBluetoothGatt=null" + value);
            return;
        }
        System.out.println("下发：" + cmd + "   mBluetoothGatt=" + mBluetoothGatt.toString());
        // Writes go only to RX_CHAR_UUID in RX_SERVICE_UUID; if either is missing the method
        // returns without logging.
        BluetoothGattService RxService = mBluetoothGatt.getService(Constants.Uuid.RX_SERVICE_UUID);
        if (mBluetoothGatt == null) return;
        if (RxService == null) return;
        BluetoothGattCharacteristic RxChar = RxService.getCharacteristic(Constants.Uuid.RX_CHAR_UUID);
        if (RxChar == null) return;
        RxChar.setValue(value);
        // The returned status only tells whether Android started the write; the outcome comes
        // later through onCharacteristicWrite.
        boolean status = mBluetoothGatt.writeCharacteristic(RxChar);
        PrintLog.getInstance().printLogDate(mContext, cmd);
        Log.d(TAG, "write TXchar - status=" + status);
    }


    public void writeRXCharacteristic(H5WriteValueImpl H5WriteValue) {
        String cmd = H5WriteValue.getH5WriteValue().getValue();

        // The command string is converted to bytes by ByteDataConvertUtil.bytesToHexString2.
        byte[] value = ByteDataConvertUtil.bytesToHexString2(cmd);

        if (mBluetoothGatt == null) {
            Log.e(TAG, "下发失败检测到mBluetoothGatt=null" + value);
            // Every failure path reports 2 to the request's callback, and a started write reports
            // 1.
            H5WriteValue.getCallBcak().callback(2);
            return;
        }

        System.out.println("下发：" + cmd + "   mBluetoothGatt=" + mBluetoothGatt.toString());

        // UUID.fromString throws IllegalArgumentException for a malformed id, and then no callback
        // code is sent.
        BluetoothGattService service1 = mBluetoothGatt.getService(UUID.fromString(H5WriteValue.getH5WriteValue().getServiceId()));
        if (mBluetoothGatt == null) {
            H5WriteValue.getCallBcak().callback(2);
            return;
        }
        if (service1 == null) {
            H5WriteValue.getCallBcak().callback(2);
            return;
        }
        BluetoothGattCharacteristic characteristic= service1.getCharacteristic(UUID.fromString(H5WriteValue.getH5WriteValue().getCharacteristicId()));
        if (characteristic == null) {
            H5WriteValue.getCallBcak().callback(2);
            return;
        }
        characteristic.setValue(value);
        boolean status=  mBluetoothGatt.writeCharacteristic(characteristic);
        PrintLog.getInstance().printLogDate(mContext, cmd);
        if(!status){
            H5WriteValue.getCallBcak().callback(2);
        }else{
            H5WriteValue.getCallBcak().callback(1);
        }
        Log.d(TAG, "write TXchar - status=" + status);

    }
    public void sendCMD(byte[] cmd) {
        writeRXCharacteristic(cmd);
    }

    public void sendCMD(String cmd) {
        // Sends the string's own bytes in the platform default charset, not bytes decoded from
        // hex, and logs the string itself.
        byte[] temp = cmd.getBytes();
        writeRXCharacteristic(temp, cmd);
    }

    public void scandBindDevice(BluetoothDevice device) {
    }

    public void startConnectBuletooth(BluetoothDevice device) {
    }

    protected void setStuckFlag() {
    }

    protected void removeStuckFlag() {
    }

    public void stopMonitor() {
    }

    public void saveLastSyncData() {
    }


    public class RequsetHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 2:
                    // Shows an empty dialog as a system alert window, so it can appear outside
                    // this app's activities.
                    Dialog dialog = new AlertDialog.Builder(mContext).create();
                    final Window window = dialog.getWindow();
                    window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    dialog.show();
                    break;
                case 401:
                    Log.i(TAG, "\n检测连接后5秒卡死" + "  isSync=" + sync_statue);
                    PrintLog.getInstance().printLog(mContext, "\n检测连接后5秒卡死");
                    // Drops any other pending 401 messages so that one stall triggers only one
                    // disconnect request.
                    mHandler.removeMessages(401);
                    disConBLE();
                    break;
                case 300:
                    byte[] bys = (byte[]) msg.obj;
                    if (bys == null) {
                        Log.e(TAG, "mHandler case 300 bys=null ");
                    } else {

                        // Delayed writes end here, running on the handler's thread and using
                        // whichever gatt is current at that moment.
                        writeRXCharacteristic(bys);
                    }

                    break;
            }
        }
    }

    /**
     * Must be assigned before the delayed writes or 401 handling are used; this class never
     * creates it.
     */
    public RequsetHandler mHandler;

    public void setAction(int action) {
        this.action = action;
    }
    public void connecterror(){}

}
