/*
 * Drives the Bluetooth LE conversation with a type-50 device and turns its notifications into
 * saved device records, server bindings and app events. When action is 2, a connect check goes out
 * after the GATT link comes up, and each reply triggers the next command: device info, an optional
 * PI step, a time query and then a disconnect request. For other actions, raw notifications go to
 * the event bus as UUID/hex strings. Shared fields carry the device record and check code between
 * steps, and a handler runs a 3-second stuck watchdog and a 5-minute power poll.
 */
package com.drasara.ya50.app.sync.ya50;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.DeviceId;
import com.drasara.baseapp.entity.Deviceinfor;
import com.drasara.baseapp.entity.H5WriteValueImpl;
import com.drasara.baseapp.frame.net.DateUtil;
import com.drasara.baseapp.frame.net.NetRequest;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.baseapp.frame.net.ThreadMode;
import com.drasara.baseapp.log.PrintEventLog;
import com.drasara.ya50.AppEventBus.AppEventBus;
import com.drasara.baseapp.log.PrintLog;
import com.drasara.ya50.app.sp.SP_H5AppLocalData;
import com.drasara.ya50.app.sync.RequestHelper;
import com.drasara.baseapp.utils.ByteDataConvertUtil;

import java.util.HashMap;

/**
 * Device-type-50 specialisation of RequestHelper; the base class supplies the GATT connection,
 * action, mHandler, deviceType and the delayed write used to queue each next command.
 */
public class RequestYA50Helper extends RequestHelper {

    protected String TAG = "RequestYA50Helper";
    /**
     * Device record built from the 0x23 info reply and completed by the 0x25 PI reply, so 0x23
     * must come first in a session.
     */
    Deviceinfor deviceinfor;
    /**
     * Last notification as hex, kept only so an identical repeat can be logged.
     */
    String cmdOld;
    /**
     * Check code derived from the device id; sent in the connect check and later saved as the
     * connect password in the 0x23 step.
     */
    String dviceCheckCmd;
    protected boolean isfirstdata = false;
    private CmdYA50Helper cmdHelper;
    private DataYA50Helper dataHelper;
    /**
     * Watchdog only acts when this equals 3; deviceDisConnection sets it to 4 so a finished
     * session no longer counts as syncing.
     */
    private int sync_statue;
    /**
     * Watchdog flag; the handler sets it true after each 3-second check, and it stays true until
     * something clears it before the next tick.
     */
    private boolean isStuck=true;
    private boolean isNewSyncData = true;

    /**
     * Fixes deviceType at 50 and installs MyHandler as mHandler so the base class posts into this
     * class's watchdog and power poll.
     */
    public RequestYA50Helper(Context context) {
        super(context);
        deviceType = 50;
        mHandler = new MyHandler();
        cmdHelper = new CmdYA50Helper();
        dataHelper = new DataYA50Helper(context);
    }






    /**
     * Synchronized because it is called both from GATT notification callbacks and from the
     * watchdog on the handler thread. Byte 1 of the packet selects the reply type.
     */
    @Override
    public synchronized void broadcastUpdate(BluetoothGattCharacteristic characteristic, byte[] values) {
        String cmd = getByte2Hex(values);
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        // A duplicate is only logged and is still fully processed.
        if (cmd.equals(cmdOld)) {
            Log.i(TAG, "重复:" + cmd);
        }
        cmdOld = cmd;
        Log.i(TAG, cmd);

        // A packet starting 0x43 0x52 is logged as a CRC error but still falls through to normal
        // handling.
        if (values[0] == 0x43 && values[1] == 0x52) {
            PrintEventLog.getInstance().printLog(mContext, cmd + " CRC校验错误");
        }

        // Only action 2 runs the connect handshake; every other action just forwards packets.
        if (action == 2) {
            switch (values[1]) {
                case 0x11://升级
                    byte b = values[2];
                    if (b == 0) {
                        PrintLog.getInstance().printLog(mContext, "\n固件准备升级成功");
                    } else if (b == 1) {
                        PrintLog.getInstance().printLog(mContext, "\n电量过低,失败，电量低于20%时无法升级，返回电量过低");
                    } else {
                        PrintLog.getInstance().printLog(mContext, "\n固件升级未知错误data[2]" + values[2]);
                    }

                    break;
                case 0x22:
                    // Check result in byte 8. Only 1 advances the handshake, 2 is ignored and any
                    // other value posts a check-error event.
                    byte result = values[8];//0x01 校验成功，0x02 不处理，其他值为校验错误
                    if (result == 1) {
                        if (action == 6) {
                            removeStuckFlag();
                            return;
                        } else if (action == 7) {
                            removeStuckFlag();
                            writeRXCharacteristicDelay2(cmdHelper.getDebug(), 100);
                            return;
                        }

                        setStuckFlag();
                        byte[] bytes = new byte[4];
                        bytes[0] = values[5];
                        bytes[1] = values[5];
                        bytes[2] = values[6];
                        bytes[3] = values[7];
                        String s3 = ByteDataConvertUtil.bytesToHexString(bytes);
                        // The all-FF pattern triggers a second connect check that carries the code
                        // derived from the device id in bytes 4–7 and mode 2 in byte 8. Any other
                        // value moves straight on to the device-info query.
                        if (s3.equalsIgnoreCase("FFFFFFFF")) {
                            // Device names follow "YA50_XXXX"; the part after the first underscore
                            // is used as the device id.
                            String deviceName = mBluetoothGatt.getDevice().getName();//YA50_XXXX
                            String deviceId = deviceName.split("_")[1];
                            dviceCheckCmd = dataHelper.getDviceCheckCmd(deviceId);
                            byte[] bytes1 = ByteDataConvertUtil.bytesToHexString2(dviceCheckCmd);
                            // Cloned so the array returned by getConnectCheckCmd is left unchanged
                            // by the byte edits.
                            byte[] syncCheckCmd = cmdHelper.getConnectCheckCmd().clone();
                            syncCheckCmd[4] = bytes1[0];
                            syncCheckCmd[5] = bytes1[1];
                            syncCheckCmd[6] = bytes1[2];
                            syncCheckCmd[7] = bytes1[3];
                            syncCheckCmd[8] = 2;
                            writeRXCharacteristicDelay2(syncCheckCmd, 100);
                        } else {
                            byte[] syncCheckCmd = cmdHelper.getDeviceInfoCmd();
                            writeRXCharacteristicDelay2(syncCheckCmd, 100);
                        }
                    } else if (result == 2) {
                        //无需处理
                    } else {
                        // The handshake stops here; no further command is queued.
                        AppEventBus.post("YA50connection.check.error");
                    }

                    break;
                default:
                    break;

                // Time reply, which ends the handshake. Byte 4 tells query (0) from set (1), and
                // either way a disconnect event is posted afterwards.
                case 0x24://时间查询/设置
                    if (action == 6 || action == 7) {
                        return;
                    }

                    int time;
                    if (values[4] == 0x00) {
                        // Bytes 5–8 read as big-endian hex, e.g. 00 00 01 2C becomes "0000012C",
                        // which is 300.
                        time = Integer.parseInt(ByteDataConvertUtil.bytesToHexString(new byte[]{values[5], values[6], values[7], values[8]}), 16);
                        setStuckFlag();
                        Log.i(TAG, "查询时间 =" + time);
                    }else if(values[4] ==0x01){
                        time = Integer.parseInt(ByteDataConvertUtil.bytesToHexString(new byte[]{values[5], values[6], values[7], values[8]}), 16);
                        setStuckFlag();
                        Log.i(TAG, "设置时间 =" + time);
                    }

                    AppEventBus.post("YA50broadcase.set.disconnection.ble");
                    break;
                case 0x25://获取 PI
                    // PI reply: bytes 5–10 as 12 hex characters.
                    String s2 = (char) values[5] + ByteDataConvertUtil.BinToLong(new byte[]{values[6], values[7], values[8], values[9], values[10]}, 0, 5) + "";
                    PrintEventLog.getInstance().printLogDate(mContext, " PI =" + s2);
                    String s3 = ByteDataConvertUtil.bytesToHexString(new byte[]{values[5], values[6], values[7], values[8], values[9], values[10]});

                    // If the PI matches the stored id, upFlag is reset to 0 so requestBound does
                    // not skip the bind.
                    if (deviceinfor != null && s3.equals(deviceinfor.getDeviceId())) {
                        deviceinfor.setUpFlag(0);
                    }
                    PrintEventLog.getInstance().printLogDate(mContext, " 获取 PI =" + s3);
                    // The all-F and all-zero patterns mean there is no usable PI, so the serial is
                    // used as the id instead.
                    if (TextUtils.isEmpty(s3) || s3.equalsIgnoreCase("ffffffffffff")|| s3.equalsIgnoreCase("000000000000")) {
                        deviceinfor.setDeviceId(deviceinfor.getDeviceSerial());
                    } else {
                        deviceinfor.setDeviceId(s3);
                    }
                    // The record is saved before binding and the time query, which continues the
                    // handshake at 0x24.
                    dataHelper.saveDeviceInfor(mContext, deviceinfor);
                    AppEventBus.post("YA50connectcomplete");
                    requestBound(deviceinfor, true);
                    writeRXCharacteristicDelay2(cmdHelper.getTimeQueryCmd(), 100);
                    break;


                case 0x23://设备信息查询
                    if(action ==6 ||action == 7){
                        return;
                    }
                    setStuckFlag();
                    // Parses the info packet into a fresh record that replaces any earlier one.
                    deviceinfor = dataHelper.saveDeviceInfo(values);
                    deviceinfor.setDeviceType(deviceType+"");
                    String deviceName = mBluetoothGatt.getDevice().getName();//YA50_XXXX
                    deviceinfor.setMac(mBluetoothGatt.getDevice().getAddress());
                    deviceinfor.setName(deviceName);
                    String deviceId = deviceName.split("_")[1];
                    deviceinfor.setHerderMac(deviceId);
                    // Stores the code used in this session under the device id; gattsuccess reads
                    // it back on the next connection.
                    SP_H5AppLocalData.saveConnectPassword(mContext, deviceId, dviceCheckCmd);
                    deviceinfor.setBindingUpdate(DateUtil.getDatatime());
                    String hwVersions = deviceinfor.getFwVersion();
                    // Version "a.b.c" becomes a + c as two digits + b as two digits, so "1.6.9"
                    // gives 10906 (> 10905, PI step) and "1.5.9" gives 10905 (no PI; save, bind
                    // and query time now).
                    String[] hmPi = hwVersions.split("\\.");
                    //高于该固件版本时需要发送设置PI指令
                    String di = hmPi[0] + String.format("%02d", Integer.parseInt(hmPi[2])) + String.format("%02d", Integer.parseInt(hmPi[1]));
                    int i = Integer.parseInt(di);
                    if (i > 10905) {
                        writeRXCharacteristicDelay2(cmdHelper.getCMD_SET_PI(), 100);
                    } else {
                        writeRXCharacteristicDelay2(cmdHelper.getTimeQueryCmd(), 100);
                        dataHelper.saveDeviceInfor(mContext, deviceinfor);
                        AppEventBus.post("YA50connectcomplete");
                        requestBound(deviceinfor, false);
                    }

                    break;
                case 0x26:
                    PrintLog.getInstance().printlnLog(mContext, "disconn of cmd=" + cmd);
                    break;
            }

        } else {
            // Outside the handshake, each notification is posted as [characteristic UUID, service
            // UUID, hex].
            String[] args = new String[3];
            args[0] = characteristic.getUuid().toString();
            args[1] = characteristic.getService().getUuid().toString();

            args[2] = cmd;
            // Info packets are still parsed here, but the result is discarded.
            if (values[1] == 0x23) {//设备信息，做保存
                dataHelper.saveDeviceInfo(values);
            }
            AppEventBus.post(args);
            dataHelper.printLogDate("r=" + cmd);
        }

    }

    /**
     * Registers the device with the server unless upFlag is already 1. With piCode the serial goes
     * as deviceid and the PI as piCode; otherwise the device id goes as deviceid.
     */
    private void requestBound(Deviceinfor deviceinf, boolean piCode) {
        if (deviceinf.getUpFlag() == 1) {
            return;
        }
        HashMap parm = new HashMap<>();

        if (piCode) {
            parm.put("deviceid", deviceinf.getDeviceSerial());
            parm.put("piCode", deviceinf.getDeviceId());
        } else {
            parm.put("deviceid", deviceinf.getDeviceId());
        }
        parm.put("mac", deviceinf.getMac());
        parm.put("hdVersion", deviceinf.getHwVersions());
        parm.put("fwVersion", deviceinf.getFwVersion());
        parm.put("deviceType", deviceType + "");
        parm.put("deviceSerial", "");
        // The record is passed as the request callback object and comes back through
        // ResultData.getCallback, so the background response updates the same record.
        new NetRequest.Builder(mContext).setUrl(Constants.UrlPost.URL_DEV_BIND).setParment(parm).setCallback(deviceinf).setCla(DeviceId.class)
                .setThread(ThreadMode.BACKGROUND).setNetResponseImpl(new NetResponseImpl() {
            @Override
            public void setData(ResultData data) {
                // Only recode 1 with both objects present marks the device bound: upFlag 1, the
                // server id as proId, and the flag persisted by MAC.
                if (data.getRecode() == 1) {
                    Deviceinfor deviceinfors = (Deviceinfor) data.getCallback();
                    DeviceId deviceid = (DeviceId) data.getResult();
                    if (deviceid != null && deviceinfors != null) {
                        deviceinfors.setUpFlag(1);
                        deviceinfors.setProId(deviceid.getId());
                        AppDatabase.getInstance(mContext).getDeviceInfoDao().updateUpflag(deviceinfors.getMac());
                    } else {
                        Log.e(TAG, "URL_DEV_BIND  错误" + deviceid + "   " + deviceinfors);
                    }
                }

            }

            @Override
            public void setDataCatch(ResultData data) {

            }
        }).build().request();
    }



    @Override
    public void saveLastSyncData() {
        dataHelper.saveLastSyncData(mContext);
    }


    /**
     * Runs once GATT is ready. Action 2 starts the handshake after 1500 ms, and action 5 sends the
     * firmware-upload command after 500 ms.
     */
    @Override
    public void gattsuccess() {
        String name = mBluetoothGatt.getDevice().getName();
        dataHelper.gattsuccess(name);
        AppEventBus.post("YA50connectiondevice");
        if (action == 2) {
            byte[] syncCheckCmd = cmdHelper.getConnectCheckCmd();
            String syncFlag = null;
            // No saved password for this device id means bytes 4–7 are sent as FF. The device's
            // all-FF reply at 0x22 then leads to the coded second check.
            syncFlag = SP_H5AppLocalData.getConnectPassword(mContext, name.split("_")[1]);
            if (TextUtils.isEmpty(syncFlag)) {
                syncCheckCmd[4] = (byte) 0xff;
                syncCheckCmd[5] = (byte) 0xff;
                syncCheckCmd[6] = (byte) 0xff;
                syncCheckCmd[7] = (byte) 0xff;
            } else {
                dviceCheckCmd = dataHelper.getDviceCheckCmd(name.split("_")[1]);
                byte[] bytes2 = ByteDataConvertUtil.bytesToHexString2(dviceCheckCmd);
                syncCheckCmd[4] = bytes2[0];
                syncCheckCmd[5] = bytes2[1];
                syncCheckCmd[6] = bytes2[2];
                syncCheckCmd[7] = bytes2[3];
            }
            writeRXCharacteristicDelay2(syncCheckCmd, 1500);
        }else if (action == 5) {//固件升级
            byte[] syncCheckCmd = cmdHelper.getFWUploadCmd();
            writeRXCharacteristicDelay2(syncCheckCmd, 500);
        }
        setStuckFlag();
    }

    @Override
    public void writeRXCharacteristic(byte[] data, String... dString) {
        super.writeRXCharacteristic(data, dString);
    }

    /**
     * Logs each outgoing value as "s=", matching the "r=" log of incoming packets.
     */
    @Override
    public void writeRXCharacteristic(H5WriteValueImpl value) {
        super.writeRXCharacteristic(value);
        dataHelper.printLogDate("s=" + value.getH5WriteValue().getValue());
    }

    @Override
    public void scandBindDevice(BluetoothDevice device) {
        super.scandBindDevice(device);
    }

    /**
     * Closes the BLE link after the base class has handled the connection error.
     */
    @Override
    public void connecterror() {
        super.connecterror();
        disConBLE();
    }

    /**
     * One phone brand gets a 3-second delay before the disconnect command; all others get 100 ms.
     */
    @Override
    public void disConDevice() {
        if ("vivo".equals(Build.BRAND)) {
            writeRXCharacteristicDelay2(cmdHelper.getBLEDisconnectCmd(), 3000);
        } else {
            writeRXCharacteristicDelay2(cmdHelper.getBLEDisconnectCmd(), 100);
        }

    }

    /**
     * Stops both periodic handler messages and posts the completion event with the type appended,
     * e.g. "YA50data_complete50".
     */
    @Override
    protected void deviceDisConnection() {
        sync_statue = 4;
        mHandler.removeMessages(0);
        mHandler.removeMessages(0x11);
        dataHelper.deviceDisConnection();
        AppEventBus.post("YA50data_complete"+deviceType);
    }

    private void check() {
    }

    @Override
    public void setDeviceParameter() {
    }


    /**
     * Self-rescheduling timers: message 0 every 3 seconds, message 0x11 every 5 minutes.
     */
    class MyHandler extends RequestHelper.RequsetHandler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // If the flag survived a full interval while sync_statue is 3, the stuck-reset
                // packet is fed through broadcastUpdate as if the device had sent it.
                case 0:
                    Log.i(TAG,"\n检测同步卡死  isStuck="+isStuck+" isSync="+sync_statue);
                    if(isStuck && sync_statue ==3){
                        isStuck =false;
                        PrintLog.getInstance().printLog(mContext,"\n检测到同步5s卡死重置同步状态");
                        broadcastUpdate(null, cmdHelper.getSyncDataStuckOfAppCmd());//卡死时重置同步状态
                    }
                    mHandler.removeMessages(0);
                    // Removing before re-sending keeps a single pending watchdog message, even
                    // when something else also posted one.
                    mHandler.sendEmptyMessageDelayed(0, 3000);
                    isStuck=true;

                    break;
                // Power is queried only outside syncing (sync_statue 3) and outside actions 6 and
                // 7, but the 5-minute timer is renewed either way.
                case 0x11:
                    if(sync_statue !=3 && action !=6 && action !=7){
                        writeRXCharacteristicDelay2(cmdHelper.getPowerCmd(), 100);
                    }
                    mHandler.removeMessages(0x11);
                    mHandler.sendEmptyMessageDelayed(0x11, 5 * 60 * 1000);
                    break;

            }

        }
    }



}
