/*
 * Holds state and helpers shared by device data handlers: device id and type, sync time, a date
 * parser and the context. Subclasses supply device-specific saving of product data, power,
 * connection checks and device info. This class turns a raw power packet into a level, looks up
 * the current user and starts the upload service.
 */
package com.drasara.ya50.app.sync;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.Deviceinfor;
import com.drasara.ya50.AppEventBus.AppEventBus;
import com.drasara.baseapp.log.PrintLog;
import com.drasara.ya50.app.upload.UpLoadService;
import com.drasara.ya50.eventbus.EventBusPostPower;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public abstract class DataHelper {

    protected String TAG = "DataHelper";

    protected String deviceId;
    protected int deviceType;

    protected long sysnTime = 0;
    protected String lastdate;//上一次数据的日期
    protected boolean isSave = false;
    /**
     * Parses timestamps in the form yyyy-MM-dd HH:mm:ss for getTime.
     */
    protected SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    protected Context mContext;

    protected ArrayList<String> cmdlist = new ArrayList<>();

    protected long lastid = -1;

    protected boolean isstartsync = false;// 数据是否刚开始同步

    protected int proId = -1;

    public DataHelper(Context context) {

        mContext = context;
    }

    public abstract void init();

    /**
     * Returns epoch milliseconds, or -1 when the text is null or does not match the pattern, since
     * any exception is caught.
     */
    public long getTime(String timeStr) {
        try {
            return sdf.parse(timeStr).getTime();

        } catch (Exception e) {
            return -1;
        }
    }

    protected abstract int getDeviceType();

    protected abstract void saveProductInfor(Context context, String s);

    protected abstract void saveDeviceChange(Context context, boolean isconn);

    protected abstract void saveDeviceInforofDate(Context context, String num);

    protected abstract void savePower(Context context, int dianliang);

    public abstract boolean saveConnectcheck(byte[] bytes);

    /**
     * Starts UpLoadService with the upload action. Any exception from startService is printed and
     * not rethrown, so callers carry on.
     */
    protected void updateDetails() {
        try {
            Intent startintent = new Intent(mContext, UpLoadService.class);
            startintent.setAction("YA50upload.devicesnoredata");
            mContext.startService(startintent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveDateLog() {
    }

    public abstract void saveDeviceInfor(Context context, Deviceinfor dInfor);

    public abstract void saveLastSyncData(Context context);

    public void deviceDisConnection() {
    }

    /**
     * Uses the cached user when its id is positive; otherwise it reloads the user from the
     * database into CurrentApp.user before reading the id.
     */
    protected long getUserId() {
        if (CurrentApp.user == null || CurrentApp.user.getId() <= 0) {
            AppDatabase appDatabase = AppDatabase.getInstance(mContext);
            CurrentApp.user = appDatabase.getUserDao().getUser();
        }
        return CurrentApp.user.getId();
    }

    public abstract Deviceinfor getDeviceInfor(Context context);

    private String product(byte[] bytes) {
        String product = "";
        try {
            int startid = bytes[4] & 0xff;
            int snr = bytes[5] & 0xff;
            int ver = bytes[6] & 0xff;
            int hware = bytes[7] & 0xff;

            String suoyin = startid + snr + "";
            product = suoyin + "-" + ver + "-" + hware;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return product;
    }

    public void savePower(byte[] bytes) {
        // Byte 4 holds the level as an unsigned value, for example 0x64 gives 100, so the packet
        // needs at least 5 bytes.
        int power = bytes[4] & 0xff;
        PrintLog.getInstance().printLog(mContext, "\n电池 " + power);
        savePower(mContext, power);
        // After the subclass stores the level, an EventBusPostPower event carries it to
        // subscribers.
        AppEventBus.post(new EventBusPostPower(power));
    }

    private BluetoothDevice device;

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

}
