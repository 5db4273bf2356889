/*
 * Filters legacy BLE scan results by device name and advertised service UUID, and hands matches to
 * abstract callbacks. onLeScan derives a device type from the name. With action 1 it collects
 * every device advertising the RX or DFU service, once per address, into CurrentApp.deviceList and
 * onLeScanAll. Otherwise it looks for an address given to setAddress and reports the first match
 * through onLeScanABind. setAction and setAddress should be called before scanning, and
 * resetOfNoBind prepares a fresh scan.
 */
package com.drasara.ya50.app.sync;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.BluetoothDeviceType;
import com.drasara.baseapp.entity.Deviceinfor;
import com.drasara.baseapp.entity.DeviceType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class LeScanCallback implements BluetoothAdapter.LeScanCallback, BluetoothScanCallback {


    private Context mContext;
    /**
     * Addresses already reported in action 1 mode; reads and writes happen inside synchronized
     * (list).
     */
    private List<String> list = new ArrayList<>();
    private String mAddress[] = null;
    private String TAG = "Dev_LeScanCallback";
    /**
     * Once true, later matches of bound addresses are ignored until resetOfNoBind clears it.
     */
    private boolean isScanBindDevice = false;
    private int action;
    private int scanDeviceType = 2;
    private int deviceType = 2;

    /**
     * Also empties the shared CurrentApp.deviceList, so other users of that list see it cleared.
     */
    public void resetOfNoBind() {
        mAddress = null;
        list.clear();
        isScanBindDevice = false;
        CurrentApp.deviceList.clear();
    }

    /**
     * Uses exact, case-sensitive equality, unlike the bound-address match below, which ignores
     * case.
     */
    public boolean isExsit(List<String> list, String address) {
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals(address)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

        String name = device.getName();
        // The type comes from the name, so unnamed advertisements are dropped before any matching.
        if (TextUtils.isEmpty(name)) return;

        Log.i(TAG, "当前需要搜索type=" + scanDeviceType + "   搜到:" + device.getName() + "  " + device.getAddress());

        int dtype = DeviceType.getDeviceType(name);
        // Results whose name maps to type 20 are ignored.
        if (dtype == 20) return;

        deviceType = dtype;

        BluetoothDeviceType deviceType1 = new BluetoothDeviceType(device, dtype);

        // scan record bytes in reverse order as a hex string
        String src = "";
        // Prepending reverses byte order: bytes {0x0A, 0xFF} give "FF0A". Little-endian 128-bit
        // UUIDs in the advertising data then read in the same order as UUID.toString().
        for (int i = 0; i < scanRecord.length; i++) {
            src = String.format("%02X", scanRecord[i]) + src;
        }
        String hexString = src.toUpperCase(Locale.CHINA);
        // Both service UUIDs are compared as uppercase strings without dashes, matching the
        // reversed record.
        String mainuuid = Constants.Uuid.RX_SERVICE_UUID.toString().replaceAll("-", "").toUpperCase(Locale.CHINA);
        String dfmainuuid = Constants.Uuid.DFU_RX_SERVICE_UUID.toString().replaceAll("-", "").toUpperCase(Locale.CHINA);
        if (action == 1) {
            synchronized (list) {
                // Any device advertising either service is accepted here, whatever its type.
                if (hexString.indexOf(mainuuid) < 0 && hexString.indexOf(dfmainuuid) < 0)
                    return;
                if(isExsit(list,device.getAddress().toString()))return;
                list.add(device.getAddress());
                CurrentApp.deviceList.add(new BluetoothDeviceType(device,dtype));
                Log.i(TAG, "扫描到新设备:" + device.getAddress());
                onLeScanAll(deviceType1);
            }
        } else {
            synchronized (list) {
                if (!isScanBindDevice) {
                    // A match in normal mode reports dfuModel false, and a DFU-service match
                    // reports true. If mAddress holds the same address twice, the callback fires
                    // once per copy.
                    if (hexString.indexOf(mainuuid) >= 0) {
                        try {
                            // If setAddress was never called, mAddress is null, the loop throws,
                            // and the catch drops the result.
                            for (String address : mAddress) {
                                if (address.equalsIgnoreCase(device.getAddress())) {
                                    Log.i(TAG, "搜索到绑定设备:" + mAddress);
                                    isScanBindDevice = true;
                                    onLeScanABind(deviceType1,false);
                                }
                            }
                        } catch (Exception e) {

                        }
                    } else if (hexString.indexOf(dfmainuuid) >= 0 && mAddress != null) {
                        // With no bound addresses set, this branch is skipped and the result is
                        // dropped.
                        for (String address : mAddress) {
                            if (address.equalsIgnoreCase(device.getAddress())) {
                                Log.i(TAG, "搜索到绑定设备处于升级模式:" + mAddress);
                                isScanBindDevice = true;
                                onLeScanABind(deviceType1,true);
                            }
                        }
                    }
                }
            }
        }

    }


    @Override
    public abstract void onLeScanABind(BluetoothDeviceType device,boolean dfuModel);

    @Override
    public abstract void onLeScanAll(BluetoothDeviceType device);

    public void setScanDeviceType(int type) {
        this.scanDeviceType = type;
    }

    public void setAddress(String... address) {
        this.mAddress = address;
    }


    public void setAction(int action) {
        this.action = action;
    }

    //查询MAC地址是否属于APP已绑定过的地址
    private boolean isBoudDevice(BluetoothDeviceType d) {


        // Reads every stored device from the database on each call, so calling it on a scan thread
        // costs a query per result.
        List<Deviceinfor> infors = AppDatabase.getInstance().getDeviceInfoDao().getAll();

        for (Deviceinfor b : infors) {
            if (b.getMac().equalsIgnoreCase(d.getBluetoothDevice().getAddress())) {
                return true;
            }
        }
        return false;
    }

    public void setContext(Context context) {
        this.mContext = context;

    }
}
