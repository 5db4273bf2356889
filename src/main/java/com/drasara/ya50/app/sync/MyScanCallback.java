/*
 * Filters BLE scan results from the newer ScanCallback API and passes type-50 devices to abstract
 * callbacks. Each result is dropped if not connectable (API 26+), unnamed, or of another type.
 * With action 1, each new address is added once to CurrentApp.deviceList and onLeScanAll.
 * Otherwise the first result whose address matches one set through setAddress goes to
 * onLeScanABind. resetOfNoBind clears the addresses, the bind flag and the shared list for a new
 * scan.
 */
package com.drasara.ya50.app.sync;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.BluetoothDeviceType;
import com.drasara.baseapp.entity.Deviceinfor;
import com.drasara.baseapp.entity.DeviceType;

import java.util.List;

public abstract class MyScanCallback extends ScanCallback {

    private Context mContext;
    private String mAddress[] = null;
    private String TAG = "MyScanCallback";
    /**
     * Set on the first bound-address match; further matches are ignored until resetOfNoBind.
     */
    private boolean isScanBindDevice = false;
    private int action;
    private int scanDeviceType = 2;
    private int deviceType = 2;


    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        BluetoothDevice device = result.getDevice();


        // isConnectable exists only from API 26, so older devices skip this filter and accept
        // every advertisement.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!result.isConnectable())
                return;

        }

        String name = device.getName();
        if (TextUtils.isEmpty(name)) return;

        int dtype = DeviceType.getDeviceType(name);
        if (dtype == 20) return;


        // deviceType is overwritten before the type-50 check, so it keeps the last nonzero-type
        // name seen even when that result is dropped.
        deviceType = dtype;
        // only type 50 devices are handled
        if (dtype != 50) return;

        Log.i(TAG, "当前需要搜索type=" + scanDeviceType + "   搜到:" + device.getName() + "  " + device.getAddress());

        BluetoothDeviceType deviceType1 = new BluetoothDeviceType(device, deviceType);
        if (action == 1) {
            // Duplicates are detected against the shared CurrentApp.deviceList itself, by exact
            // address equality, while holding that list's lock.
            synchronized (CurrentApp.deviceList) {
                for (BluetoothDeviceType beforDevice : CurrentApp.deviceList) {
                    if (beforDevice.getBluetoothDevice().getAddress().equals(device.getAddress()))
                        return;
                }
                CurrentApp.deviceList.add(deviceType1);
                onLeScanAll(deviceType1);
                Log.i(TAG, "扫描到新设备:" + device.getAddress());
            }
        } else {
            synchronized (CurrentApp.deviceList) {
                // No service UUID is checked here, and dfuModel is always reported as false.
                if (!isScanBindDevice) {
                    try {
                        // A null mAddress throws inside the loop, and the catch drops the result.
                        for (String address : mAddress) {
                            if (address.equalsIgnoreCase(device.getAddress())) {
                                Log.i(TAG, "搜索到绑定设备:" + mAddress);
                                isScanBindDevice = true;
                                onLeScanABind(deviceType1, false);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);
        // Batched results are only counted in the log, not matched or reported.
        Log.i(TAG, "onBatchScanResults=" + results.size());
    }

    @Override
    public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        Log.i(TAG, "onScanFailed=" + errorCode);

        // Only logs the reason; no callback is told that the scan failed.
        switch (errorCode) {
            //无法启动扫描
            case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
                Log.e(TAG, "无法启动扫描，因为该应用程序已启动具有相同设置的BLE扫描。");
                break;
            //无法注册应用程序，因此无法开始扫描
            case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                Log.e(TAG, "无法注册应用程序，因此无法开始扫描。");
                break;
            //由于内部错误而无法开始扫描
            case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
                Log.e(TAG, "由于内部错误而无法开始扫描");
                break;
            //由于不支持此功能，因此无法启动电源优化扫描。
            case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED:
                Log.e(TAG, "由于不支持此功能，因此无法启动电源优化扫描。");
                break;
            default:
                Log.e(TAG, "蓝牙未知错误");
                break;
        }
    }


    protected abstract void onLeScanABind(BluetoothDeviceType device, boolean dfuModel);

    protected abstract void onLeScanAll(BluetoothDeviceType device);

    /**
     * Also clears the shared CurrentApp.deviceList used for duplicate detection.
     */
    public void resetOfNoBind() {
        mAddress = null;
        isScanBindDevice = false;
        CurrentApp.deviceList.clear();
    }

    public void setAddress(String... address) {
        this.mAddress = address;
    }

    public void setScanDeviceType(int type) {
        this.scanDeviceType = type;
    }

    public void setAction(int action) {
        this.action = action;
    }

    //查询MAC地址是否属于APP已绑定过的地址
    private boolean isBoudDevice(BluetoothDeviceType d) {


        // Queries the whole device table on every call.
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
