/*
 * Parses YA50 device replies into app records and manages a per-connection text log.
 * saveDeviceInfo turns a device-info reply into a Deviceinfor after reading the stored record
 * through getDeviceInfor. That lookup uses the device name once gattsuccess has set it, and the
 * default record otherwise. gattsuccess also opens a log file named from that record and starts
 * UpLoadService; printLogDate writes to the file, and deviceDisConnection closes it before calling
 * updateDetails. savePower reports the battery level over the app event bus, while the
 * Context-based save hooks here are empty.
 */
package com.drasara.ya50.app.sync.ya50;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.Deviceinfor;
import com.drasara.baseapp.frame.net.DateUtil;
import com.drasara.ya50.AppEventBus.AppEventBus;
import com.drasara.baseapp.log.PrintBaseLog;
import com.drasara.baseapp.log.PrintLog;
import com.drasara.ya50.app.sp.SP_H5AppLocalData;
import com.drasara.ya50.app.sync.DataHelper;
import com.drasara.ya50.app.upload.UpLoadService;
import com.drasara.ya50.eventbus.EventBusPostPower;
import com.drasara.baseapp.utils.ByteDataConvertUtil;

import java.security.SecureRandom;

public class DataYA50Helper extends DataHelper {
    /**
     * Set only by gattsuccess; while it is empty, getDeviceInfor falls back to the default record.
     */
    private String devName;
    protected String TAG = "DataYA50Helper";

    public DataYA50Helper(Context context) {
        super(context);
        // Inherited field that saveDeviceInfo copies into each record as the string "50";
        // getDeviceType returns a different constant.
        deviceType = 50;
    }

    @Override
    protected void savePower(Context context, int power) {

    }

    @Override
    protected void saveDeviceChange(Context context, boolean connectFlag) {

    }

    @Override
    protected void saveDeviceInforofDate(Context context, String date) {

    }

    @Override
    protected void saveProductInfor(Context context, String date) {

    }

    @Override
    public void saveLastSyncData(Context context) {

    }

    @Override
    public void init() {

    }


    @Override
    public boolean saveConnectcheck(byte[] bytes) {
        // Reads index 8, so a reply shorter than nine bytes throws ArrayIndexOutOfBoundsException;
        // the result is false for every input.
        byte flag = bytes[8];
        return false;
    }


    public Deviceinfor saveDeviceInfo(byte[] bytes) {

        // Built from bytes 4 to 6; the last two parts are padded to two digits only when positive,
        // so bytes 1, 6, 9 give "1.06.09" and a zero stays "0".
        String firmwareVersions = bytes[4] +
                "." + (bytes[5] > 0 ? String.format("%02d", bytes[5]) : bytes[5]) +
                "." + (bytes[6] > 0 ? String.format("%02d", bytes[6]) : bytes[6]);
        // Same scheme from bytes 7 and 8: bytes 2, 3 give "2.03".
        String hardwareVersion = bytes[7] +
                "." + (bytes[8] > 0 ? String.format("%02d", bytes[8]) : bytes[8]);
        String id = ByteDataConvertUtil.to16String(bytes, 9, 6);

        Deviceinfor deviceinfor = getDeviceInfor(mContext);
        String[] ss = firmwareVersions.split("\\.");
        // numeric form of the firmware version: major + patch + minor
        String aa = ss[0] + String.format("%02d", Integer.parseInt(ss[2])) + String.format("%02d", Integer.parseInt(ss[1]));
        // Because the last two parts are swapped, "1.06.09" becomes "10906", which is above 10905,
        // so the id is stored as the serial; "1.05.09" gives "10905" and is stored as the device
        // id. A "0" part parses back as "00".
        int fv = Integer.parseInt(aa);
        // The new record is filled in but not saved here; only the version-change branch below
        // calls saveDeviceInfor.
        if (deviceinfor == null) {
            deviceinfor = new Deviceinfor();
            deviceinfor.setFwVersion(firmwareVersions);
            deviceinfor.setHwVersions(hardwareVersion);
            if (fv > 10905) {
                deviceinfor.setDeviceSerial(id);
            } else {
                deviceinfor.setDeviceId(id);
            }
            deviceinfor.setUpFlag(0);
            // The user id is set only when CurrentApp.user is non-null; otherwise it keeps the
            // entity's default.
            if (CurrentApp.user != null) {
                deviceinfor.setUserId(CurrentApp.user.getId());
            }
        } else {

            // The stored record may hold the id as its serial or, from the device-id branch, as
            // its device id.
            if (id.equals(deviceinfor.getDeviceSerial()) || id.equals(deviceinfor.getDeviceId())) {
                // Any firmware or hardware difference resets upFlag to 0, logs the old and new
                // versions and saves the record; an unchanged record is returned without saving.
                if (!deviceinfor.getFwVersion().equals(firmwareVersions) || !deviceinfor.getHwVersions().equals(hardwareVersion)) {
                    String oldFwVersion = deviceinfor.getFwVersion();
                    String oldHwVersion = deviceinfor.getHwVersions();
                    deviceinfor.setFwVersion(firmwareVersions);
                    deviceinfor.setHwVersions(hardwareVersion);
                    deviceinfor.setUpFlag(0);
                    PrintLog.getInstance().printLog(mContext, "\n!!!!!!!!!!!!!注意设备有升级 fv[" + oldFwVersion + ">>>" + firmwareVersions + "] hv[" + oldHwVersion + ">>>" + hardwareVersion + "] id=" + id);
                    saveDeviceInfor(mContext, deviceinfor);
                }
            } else {
                // A different id builds a fresh unsaved record for the return value, using the
                // same serial-versus-id threshold as above, and leaves the stored one untouched.
                deviceinfor = new Deviceinfor();
                deviceinfor.setFwVersion(firmwareVersions);
                deviceinfor.setHwVersions(hardwareVersion);
                if (fv > 10905) {
                    deviceinfor.setDeviceSerial(id);
                } else {
                    deviceinfor.setDeviceId(id);
                }
                deviceinfor.setUpFlag(0);
                if (CurrentApp.user != null) {
                    deviceinfor.setUserId(CurrentApp.user.getId());
                }
            }
        }
        // Runs after any save above, so the type exists only in the returned object until a caller
        // saves it.
        deviceinfor.setDeviceType("" + deviceType);
        PrintLog.getInstance().printLog(mContext, "\n获取设备信息 fv=" + firmwareVersions + " hv=" + hardwareVersion + " id=" + id);
        return deviceinfor;

    }

    @Override
    public void savePower(byte[] power) {
        // Masking gives 0 to 255: a raw byte of -56 becomes 200.
        int powerInt = power[5] & 0xff;
        PrintLog.getInstance().printLog(mContext, "\n电池 " + powerInt);
        // The overload called here is empty in this class, so the event posted next is the only
        // effect besides the log line.
        savePower(mContext, powerInt);
        EventBusPostPower postPower = new EventBusPostPower(powerInt);
        AppEventBus.post(postPower);
    }

    public String getDviceCheckCmd(String gattName) {
        // Returns the password stored for this GATT name if there is one; otherwise four
        // SecureRandom bytes as a hex string, a new value on each call because nothing here stores
        // it.
        String pass = SP_H5AppLocalData.getConnectPassword(mContext, gattName);
        if (TextUtils.isEmpty(pass)) {
            SecureRandom rand = new SecureRandom();
            byte[] randBytes = new byte[4];
            rand.nextBytes(randBytes);
            String code16 = ByteDataConvertUtil.bytesToHexString2(randBytes);
            return code16;
        } else {

            return pass;
        }
    }

    @Override
    protected int getDeviceType() {
        // This value is for the overridden hook and differs from the deviceType field value 50 set
        // in the constructor.
        return 0x01AF;
    }


    @Override
    public void saveDeviceInfor(Context context, Deviceinfor model) {
        AppDatabase.getInstance(context).getDeviceInfoDao().insert(model);
    }


    @Override
    public Deviceinfor getDeviceInfor(Context context) {
        if (!TextUtils.isEmpty(devName)) {
            return AppDatabase.getInstance(context).getDeviceInfoDao().getDeviceInforOfName(devName);
        } else {
            return AppDatabase.getInstance(context).getDeviceInfoDao().getDeviceInfor();
        }
    }

    public void gattsuccess(String devname) {
        // The name is set before initFile so that its record lookup uses the name-based query.
        this.devName = devname;
        initFile();
        Intent intent = new Intent(mContext, UpLoadService.class);
        intent.setAction("YA50upload.uploadlog");
        mContext.startService(intent);
    }

    private String initFile() {
        String filename;
        if (getDeviceInfor(mContext) != null) {
            // Looks up the same record twice; the name is deviceId-userId-datetime, or
            // userId-datetime when no record exists, with ".txt" added below.
            filename = getDeviceInfor(mContext).getDeviceId() + "-" + getUserId() + "-" + DateUtil.getDatatime();
        } else {
            Log.e(TAG,"deviceID=null");
            filename = getUserId() + "-" + DateUtil.getDatatime();
        }
        // Later printLogDate calls write to this file until deviceDisConnection closes it.
        printBaseLog = new PrintBaseLog(mContext, filename + ".txt");
        return filename;
    }

    /**
     * The current log file; null before the first open and after deviceDisConnection.
     */
    PrintBaseLog printBaseLog;

    public void printLogDate(String msg) {
        // Opens a file on demand, so logging before gattsuccess or after a disconnect starts a new
        // file, named from the default record when devName is empty.
        if (printBaseLog == null) {
            initFile();
        }
        printBaseLog.printLogDate(msg);
    }

    @Override
    public void deviceDisConnection() {
        if (printBaseLog != null) {
            printBaseLog.close();
            // Set to null so that the next printLogDate opens a new file instead of writing to the
            // closed one.
            printBaseLog = null;
        }
        updateDetails();
    }

    public void saveDeviceUPI(byte[] udi) {
    }
}
