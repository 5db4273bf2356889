/*
 * Runs the BLE side of the app: it scans for devices that advertise the RX service, connects to
 * the device the scan callbacks report, and forwards every GATT callback to the current
 * RequestHelper, which does the protocol work. A scan request stores action, type and macs in
 * fields. A Timer then waits so that requests start scans roughly six seconds apart, and the
 * API-specific scan begins. The Runnable run acts as the scan timeout and, for action 2, also as
 * the connect timeout. Progress goes out as AppEventBus string events, Handler messages 101 and
 * 102 time out connection and service discovery, and the static CONNECTState lets the Handler
 * rescan after a disconnect.
 */
package com.drasara.ya50.app.sync;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.util.Log;
import android.view.WindowManager;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.entity.BluetoothDeviceType;
import com.drasara.baseapp.entity.H5NotifyBLECharacteristic;
import com.drasara.baseapp.entity.H5WriteValueImpl;
import com.drasara.baseapp.frame.net.DateUtil;
import com.drasara.baseapp.log.PrintEventLog;
import com.drasara.baseapp.utils.AppUtil;
import com.drasara.baseapp.utils.PowerUtils;
import com.drasara.ya50.AppEventBus.AppEventBus;
import com.drasara.baseapp.log.PrintLog;
import com.drasara.ya50.app.main.H5MainActivity;
import com.drasara.ya50.app.sync.ya50.RequestYA50Helper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class SeacherHelper {

    private String TAG = SeacherHelper.class.getSimpleName();
    //搜索超时
    private int SEACHSCANTIME = 1000 * 15;
    //连接超时
    private int CONNECTTIME = 1000 * 15;
    //默认搜索超时
    private int SCANTIME = 1000 * 10;
    //连接状态
    public static int CONNECTState = -1;
    //扫描状态
    public static final int STATUE_SCANING = 1;
    /**
     * scan_statue starts at 0, which is neither constant, so the first stopSearchBluetooth call
     * always runs its stop logic. Later stops return early until a timer task marks a scan as
     * STATUE_SCANING again.
     */
    public static final int STATUE_NOTSCA = 2;
    //设备
    private int type;
    //连接设备
    private BluetoothGatt mBluetoothGatt;
    //连接地址
    private String mAddress;
    //当前设备操作
    private int action;
    //当前设备mac
    private String[] mac;
    //数据请求
    private RequestHelper requestHelper;
    /**
     * Shared instance handed out by getInstance; the public constructor can still make separate
     * instances with their own state.
     */
    static SeacherHelper seacherHelper;
    /**
     * Obtained lazily, either in startSearchBluetoothTest or in the scan timer task, so it may be
     * null until the first scan or test connect.
     */
    private BluetoothAdapter mBluetoothAdapter;
    //1扫描中 2未扫描
    private int scan_statue;
    private Context mContext;
    /**
     * Type of the device from the last connect, appended to the autosyncdatastart event for
     * actions 3 and 4.
     */
    private int device_type;

    /**
     * Creates the instance on the first call with that call's context; later calls return it and
     * ignore their argument.
     */
    public static SeacherHelper getInstance(Context context) {
        if (seacherHelper == null) {
            seacherHelper = new SeacherHelper(context);
        }
        return seacherHelper;
    }

    /**
     * Only stores the context; the adapter, scanner and RequestHelper are created later, on first
     * scan or connect.
     */
    public SeacherHelper(Context context) {
        mContext = context;
    }


    //-----------------------------扫描------------------//

    //上次扫描时间
    long lastscantime;

    /**
     * Target spacing between scan requests and the upper bound of the wait computed in
     * startScanDevice.
     */
    final long maxtime = 1000 * 6;//最长延迟时间


    /**
     * Connects straight to the first given MAC via getRemoteDevice without scanning, so macs must
     * hold at least one valid address. It reuses the stored action and expects requestHelper to
     * exist from an earlier connect.
     */
    public synchronized void startSearchBluetoothTest(String... macs) {
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        requestHelper.setAction(action);
        //开始搜索前先停止上次
        stopSearchBluetooth();
        startConnectBuletooth(mBluetoothAdapter.getRemoteDevice(macs[0]));
        Log.i(TAG, "------------------------------开启测试搜索 " + macs[0]);
    }


    /**
     * 执行搜索操作（已搜索，已连接，已断开）
     */
    private void startScanDevice() {
        //1.计算距离上次搜索相隔的时间
        long thisScantime = System.currentTimeMillis();
        // Measured from the previous request, not the previous scan start. Example: 1000 ms ago
        // gives 6200 - 1000 = 5200 ms; 7000 ms ago gives the 200 ms base; back-to-back gives 6200,
        // clamped to 6000; a clock set backwards makes delay negative and is also clamped to 6000.
        long delay = thisScantime - lastscantime;
        //基础延迟时间
        long basedelay = 200;
        //距离上次搜索不足间隔时补足等待时间
        if (delay <= maxtime + basedelay) {
            delay = maxtime + basedelay - delay;
        } else {
            delay = basedelay;
        }
        //防止时间调整出现的异常
        if (delay > maxtime) {
            delay = maxtime;
        }
        if (delay < basedelay) {
            delay = basedelay;
        }
        Log.i(TAG, "delay=" + delay);
        // Each request makes a new Timer, and the scan starts on that timer's thread after the
        // computed wait.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (mBluetoothAdapter == null) {
                    BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
                    if (bluetoothManager != null) {
                        mBluetoothAdapter = bluetoothManager.getAdapter();
                    } else {
                        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    }
                }
                //判断蓝牙是否打开
                int blestate = mBluetoothAdapter.getState();
                // With Bluetooth off the scan is skipped, and scan_statue keeps its previous
                // value.
                if (blestate != BluetoothAdapter.STATE_ON) {
                    return;
                }
                // API 23 and later use BluetoothLeScanner; older versions use the legacy
                // startLeScan path.
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    startScanOfN();
                } else {
                    startScan();
                }
                scan_statue = STATUE_SCANING;
            }
        }, delay);
        // Stored at request time, so the next request's wait counts from here even if this scan
        // never started.
        lastscantime = thisScantime;
    }


    /**
     * 请求搜索
     *
     * @param new_action 当前操作
     * @param type
     * @param mac
     */
    public synchronized void startScanDevice(int new_action, int type, String... mac) {
        // Only actions 1 and 2 stop a running scan first; other actions leave it running.
        if (isStopScan(new_action, type, mac)) {
            stopSearchBluetooth();
        }
        Log.i(TAG, "------------------------------请求搜索");
        // The fields must be set before the timer fires, because the scan code reads action, type
        // and mac from them.
        setAction(new_action);
        setType(type);
        setMacs(mac);
        startScanDevice();
    }


    /**
     * 4.3的蓝牙搜索
     */
    private synchronized void startScan() {
        // Resets the shared callback and gives it the MACs and action it matches against before
        // the legacy scan starts.
        mScan.resetOfNoBind();
        mScan.setAddress(mac);
        mScan.setAction(action);
        boolean b = mBluetoothAdapter.startLeScan(mScan);
        Log.i(TAG, "当前搜索type=" + type + ", action=" + action + " b=" + b);
        if (mac != null && mac.length > 0) {
            Log.i(TAG, "当前搜索mac=" + mac[0]);
        }
        // Only one timeout stays armed: 15 s for actions 1 and 2, 10 s otherwise.
        mHandler.removeCallbacks(run);
        if (action == 1) {
            mHandler.postDelayed(run, SEACHSCANTIME);
        } else if (action == 2) {
            mHandler.postDelayed(run, CONNECTTIME);
        } else {
            mHandler.postDelayed(run, SCANTIME);
        }
    }

    /**
     * 5.0蓝牙搜索
     */
    private synchronized void startScanOfN() {
        if (mac != null && mac.length > 0) {
            Log.i(TAG, "当前搜索type=" + type + ", action=" + action + " mac=" + mac[0]);
        } else {
            Log.i(TAG, "当前搜索type=" + type + ", action=" + action);
        }
        List<ScanFilter> scanFilters = new ArrayList<>();
        bluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        ScanSettings settings = null;
        // Always true here, because this method runs only on API 23 and later; the settings ask
        // for low-latency scanning with every match reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ScanSettings.Builder builder = new ScanSettings.Builder();
            builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
            builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
            builder.setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT);
            builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
            settings = builder.build();
        }
        // Same preparation as the legacy path, plus the context the callback needs.
        myScanCallback.resetOfNoBind();
        myScanCallback.setAction(action);
        myScanCallback.setAddress(mac);
        myScanCallback.setContext(mContext);
        // Every branch filters on the RX service UUID and differs only in timeout. An action other
        // than 1 or 2 needs at least one MAC; without one it returns before arming a timeout or
        // starting a scan.
        if (action == 1) {
            mHandler.postDelayed(run, SEACHSCANTIME);
            ParcelUuid rxService = new ParcelUuid(Constants.Uuid.RX_SERVICE_UUID);
            ScanFilter deviceFilter = new ScanFilter.Builder().setServiceUuid(rxService).build();
            scanFilters.add(deviceFilter);
        } else if (action == 2) {
            mHandler.postDelayed(run, CONNECTTIME);
            ParcelUuid rxService = new ParcelUuid(Constants.Uuid.RX_SERVICE_UUID);
            ScanFilter deviceFilter = new ScanFilter.Builder().setServiceUuid(rxService).build();
            scanFilters.add(deviceFilter);
        } else {
            if (mac == null || mac.length == 0) {
                //单独搜索必须要有mac
                return;
            }
            ParcelUuid rxService = new ParcelUuid(Constants.Uuid.RX_SERVICE_UUID);
            ScanFilter deviceFilter = new ScanFilter.Builder().setServiceUuid(rxService).build();
            scanFilters.add(deviceFilter);
            mHandler.postDelayed(run, SCANTIME);
        }
        bluetoothLeScanner.startScan(scanFilters, settings, myScanCallback);
    }

    private BluetoothLeScanner bluetoothLeScanner;

    /**
     * Does nothing until startScanOfN has obtained a scanner.
     */
    public void stopSearchBluetoothOfN() {
        if (bluetoothLeScanner != null) {
            bluetoothLeScanner.stopScan(myScanCallback);
        }
    }

    /**
     * Forwards to mScan, so both scan APIs share one set of result handlers.
     */
    MyScanCallback myScanCallback = new MyScanCallback() {
        @Override
        protected void onLeScanAll(BluetoothDeviceType deviceType) {
            mScan.onLeScanAll(deviceType);
        }

        @Override
        protected void onLeScanABind(BluetoothDeviceType deviceType, boolean isScanTime) {
            mScan.onLeScanABind(deviceType, isScanTime);
        }
    };

    LeScanCallback mScan = new LeScanCallback() {
        @Override
        public void onLeScanAll(BluetoothDeviceType deviceType) {
            // Action 5 suppresses the per-device result event.
            if (action != 5) {
                AppEventBus.post("YA50result.device");
            }
        }

        @Override
        public void onLeScanABind(BluetoothDeviceType deviceType, boolean IS_SCAN_TIME) {
            // Both branches connect to the matched device.
            if (action == 5) {
                startConnectBuletooth(deviceType);
            } else {
                //确定设备为绑定的设备的时候停止搜索蓝牙
                startConnectBuletooth(deviceType);
            }
        }
    };

    /**
     * 搜索超时处理
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            // Runs when the armed timeout was not removed. Reaching STATE_CONNECTED removes it,
            // and stopSearchBluetooth removes it except for action 2, so for action 2 it also
            // limits the connection attempt.
            Log.i(TAG, "搜索超时");
            stopSearchBluetooth();
            // Action 1 keeps searching in a loop, but only while H5MainActivity is the top
            // activity.
            if (action == 1) {
                AppEventBus.post("YA50result.device.stop2");
                // 如果再主界面就继续扫描
                if (AppUtil.isActivityTop(mContext, H5MainActivity.class)) {
                    //继续循环搜索
                    startScanDevice();
                }
            } else if (action == 2) {
                AppEventBus.post("YA50connect.fial");
            }
        }
    };


    /**
     * 停止搜索(蓝牙+定时器)
     */
    public void stopSearchBluetooth() {
        // Repeated stops return here without touching the scanner or posting the stop event again.
        if (scan_statue == STATUE_NOTSCA) {
            return;
        }
        scan_statue = STATUE_NOTSCA;
        try {
            // Keeps the action 2 timeout armed so it can report a failed connect after scanning
            // stops.
            if ((action != 2)) {
                mHandler.removeCallbacks(run);
            }
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                stopSearchBluetoothOfN();
            } else {
                if (mBluetoothAdapter != null) {
                    mBluetoothAdapter.stopLeScan(mScan);
                }
            }
            AppEventBus.post("YA50result.device.stop");
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "蓝牙停止搜索异常");
        }
        Log.i(TAG, "蓝牙停止搜索");
    }

    /**
     * 连接蓝牙
     */
    public void startConnectBuletooth(BluetoothDeviceType deviceType) {
        // Type 50 gets a RequestYA50Helper, reused when one already exists; other types keep
        // whatever helper is current.
        device_type = deviceType.getType();
        switch (device_type) {
            case 50:
                if (requestHelper == null || !(requestHelper instanceof RequestYA50Helper)) {
                    requestHelper = new RequestYA50Helper(mContext);
                }
                break;

            default:
                break;
        }

        // The helper learns the action and scanning stops before the connection attempt begins.
        requestHelper.setAction(action);
        stopSearchBluetooth();
        startConnectBuletooth(deviceType.getBluetoothDevice());
    }

    /**
     * 连接蓝牙设备
     */
    private synchronized void startConnectBuletooth(BluetoothDevice device) {
        AppEventBus.post("YA50broadcase.conning.device");//广播
        PrintEventLog.getInstance().printLogDate(mContext, "上次 mBluetoothGatt:" + mBluetoothGatt + "  --------------------------------------------------------------------------");

        // Any previous client is closed first so only one GATT connection is tracked in
        // mBluetoothGatt.
        if (this.mBluetoothGatt != null) {
            close(this.mBluetoothGatt);
            boolean has = mBluetoothGatt.connect();
            PrintEventLog.getInstance().printLogDate(mContext, "mBluetoothGatt .connect()=" + has + " " + mBluetoothGatt.getDevice().getAddress());
        }

        BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {

            @Override
            public void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
                // Any state change cancels the 6 s connect timeout from actions 3 and 4.
                mHandler.removeMessages(101);
                // Kept in a static field so the Handler can read it when deciding whether to
                // rescan.
                CONNECTState = newState;
                if (mBluetoothGatt != bluetoothGatt) {
                    mBluetoothGatt = bluetoothGatt;
                }
                if (CONNECTState == BluetoothProfile.STATE_CONNECTED) {//连接上了
                    mHandler.removeCallbacks(run);
                    PrintEventLog.getInstance().printLogDate(mContext, mBluetoothGatt + "  --  " + bluetoothGatt + "设备连接成功");

                    // Service discovery starts 1 s after connecting; message 102 is armed 3 s out
                    // and is cleared in onServicesDiscovered or on disconnect.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            System.out.println("连接服务 discoverServices");
                            if (bluetoothGatt != null) {
                                mHandler.sendEmptyMessageDelayed(102, 3000);
                                boolean result = bluetoothGatt.discoverServices();
                                System.out.println("连接服务 " + result);
                            }
                        }
                    }, 1000);
                    System.out.println("连接上了设备=" + mBluetoothGatt);
                    //连接已经断开
                } else if (CONNECTState == BluetoothProfile.STATE_DISCONNECTED) {
                    System.out.println("连接断开了=" + mBluetoothGatt);
                    PrintEventLog.getInstance().printLogDate(mContext, mBluetoothGatt + "  --  " + bluetoothGatt + "设备连接断开了");
                    // Cleared on disconnect, like after a successful read or a notification.
                    isStuck = false;
                    PrintLog.getInstance().printLog(mContext, "\n" + DateUtil.getCurrentDateymdhms() + mBluetoothGatt + "  --  " + bluetoothGatt + "设备连接断开了");
                    // Drops pending message 0 and the discovery timeout so no stale timeout
                    // reports an error after the link is gone.
                    mHandler.removeMessages(0);
                    mHandler.removeMessages(102);
                    //断开了关闭连接
                    close(bluetoothGatt);
                }
                // The helper always receives the event after the local handling, so it sees the
                // updated CONNECTState.
                requestHelper.bluetoothGattCallback.onConnectionStateChange(bluetoothGatt, status, newState);
            }

            @Override
            public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
                mHandler.removeMessages(101);
                mHandler.removeMessages(102);
                if (mBluetoothGatt != gatt) {
                    mBluetoothGatt = gatt;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // After 500 ms, only action 2 enables TX notifications here, but the connected
                    // event is posted for every action.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (action == 2) {
                                enableTXNotification(gatt);
                            }
                            AppEventBus.post("YA50connectiondevice");
                            Log.i(TAG, "gatt send");
                        }
                    }, 500);
                    PrintEventLog.getInstance().printLogDate(mContext, gatt + " 连接服务成功: " + status + "--" + mAddress);
                    Log.i(TAG, gatt + " 连接服务成功: " + status + "--" + mAddress);
                } else {
                    Log.w(TAG, "onServicesDiscovered received: " + status);
                }
                // The gatt object itself is posted whether or not discovery succeeded.
                AppEventBus.post(gatt);
                boolean ss = status == BluetoothGatt.GATT_SUCCESS;
                PrintLog.getInstance().printLog(mContext, "\n\n\n\n===============" + ss);
                requestHelper.bluetoothGattCallback.onServicesDiscovered(gatt, status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // isStuck is cleared by the first successful read, by any notification, or by
                    // a disconnect.
                    if (isStuck) {
                        isStuck = !isStuck;
                    }
                }
                requestHelper.bluetoothGattCallback.onCharacteristicRead(gatt, characteristic, status);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                if (mBluetoothGatt != gatt) {
                    mBluetoothGatt = gatt;
                }
                if (isStuck) {
                    isStuck = !isStuck;
                }
                requestHelper.bluetoothGattCallback.onCharacteristicChanged(gatt, characteristic);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                requestHelper.bluetoothGattCallback.onCharacteristicWrite(gatt, characteristic, status);
            }

            @Override
            public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
                super.onReadRemoteRssi(gatt, rssi, status);
                // RSSI readings reach the helper only when the read succeeded.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    requestHelper.bluetoothGattCallback.onReadRemoteRssi(gatt, rssi, status);
                }
            }
        };


        try {
            // Actions 3 and 4 post, for example, "autosyncdatastart50" for type 50, arm the 6 s
            // connect timeout, and let the helper see the device before connectGatt.
            if (action == 3 || action == 4) {
                AppEventBus.post("autosyncdatastart" + device_type);
                mHandler.sendEmptyMessageDelayed(101, 1000 * 6);
                requestHelper.scandBindDevice(device);
            }
            // autoConnect is false for a direct connect, and TRANSPORT_LE keeps it off classic
            // Bluetooth. API 26 and later also allow the 1M and 2M PHYs.
            if (Build.VERSION.SDK_INT >= 26) {
                mBluetoothGatt = device.connectGatt(mContext, false, bluetoothGattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_1M_MASK | BluetoothDevice.PHY_LE_2M_MASK);
                PrintEventLog.getInstance().printLogDate(mContext, bluetoothGattCallback + " 已连接设备 是否设置白名单 " + PowerUtils.isIgnoringBatteryOptimizations(mContext));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mBluetoothGatt = device.connectGatt(mContext, false, bluetoothGattCallback, BluetoothDevice.TRANSPORT_LE);
                PrintEventLog.getInstance().printLogDate(mContext, bluetoothGattCallback + "已连接设备 是否设置白名单 " + PowerUtils.isIgnoringBatteryOptimizations(mContext));
            } else {
                PrintEventLog.getInstance().printLogDate(mContext, bluetoothGattCallback + "已连接设备 是否设置白名单 不支持查询");
                mBluetoothGatt = device.connectGatt(mContext, false, bluetoothGattCallback);
            }
            System.out.println("本次 mBluetoothGatt:" + mBluetoothGatt + "  --------------------------------------------------------------------------");
        } catch (Exception e) {
            // On failure both timeouts are removed, the helper reports the connection error, and
            // the current client is closed.
            e.printStackTrace();
            Log.e(TAG, "设备连接异常重新连接");
            mHandler.removeMessages(101);
            mHandler.removeMessages(102);
            requestHelper.connecterror();
            close(mBluetoothGatt);
        }
    }

    /**
     * Enabling notifications takes both the local setCharacteristicNotification and a write of
     * ENABLE_NOTIFICATION_VALUE to the CCCD. A missing service or characteristic makes it return
     * quietly.
     */
    public void enableTXNotification(BluetoothGatt bluetoothGatt) {
        if (bluetoothGatt == null) {
            return;
        }
        //启用通知
        BluetoothGattService RxService = bluetoothGatt.getService(Constants.Uuid.RX_SERVICE_UUID);
        if (RxService == null) {
            return;
        }
        BluetoothGattCharacteristic TxChar = RxService.getCharacteristic(Constants.Uuid.TX_CHAR_UUID);
        if (TxChar == null) {
            return;
        }
        //通知
        boolean b = bluetoothGatt.setCharacteristicNotification(TxChar, true);
        Log.i(TAG, mBluetoothGatt + " native设置通知 enableTXNotification: =" + b);
        BluetoothGattDescriptor descriptor = TxChar.getDescriptor(Constants.Uuid.CCCD);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        bluetoothGatt.writeDescriptor(descriptor);
    }

    /**
     * Subscribes the characteristic named in the request, but only when its state flag is set and
     * it targets the connected device; mBluetoothGatt must be non-null.
     */
    public void enableTXNotification(H5NotifyBLECharacteristic bleCharacteristic) {
        if (!bleCharacteristic.isState()) {
            return;
        }
        // Exact, case-sensitive String comparison of the MAC addresses.
        if (!mBluetoothGatt.getDevice().getAddress().equals(bleCharacteristic.getDeviceId())) {
            Log.i(TAG, "需要订阅的设备地址和不同已连接的设备mac不匹配");
            return;
        }
        //启用通知
        BluetoothGattService RxService = mBluetoothGatt.getService(UUID.fromString(bleCharacteristic.getServiceId()));
        if (RxService == null) {
            return;
        }
        // UUID.fromString throws IllegalArgumentException on a malformed id, both here and for the
        // service id above.
        BluetoothGattCharacteristic TxChar = RxService.getCharacteristic(UUID.fromString(bleCharacteristic.getCharacteristicId()));
        if (TxChar == null) {
            return;
        }
        //通知
        boolean b = mBluetoothGatt.setCharacteristicNotification(TxChar, true);
        Log.i(TAG, mBluetoothGatt + "  " + this + " 设置通知 enableTXNotification: =" + b);
        List<BluetoothGattDescriptor> list = TxChar.getDescriptors();
        BluetoothGattDescriptor descriptor = TxChar.getDescriptor(Constants.Uuid.CCCD);
        // Unlike the fixed-UUID variant, a missing CCCD ends here without a write.
        if (descriptor == null) {
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        mBluetoothGatt.writeDescriptor(descriptor);
    }

    /**
     * 关闭蓝牙连接
     */
    private synchronized void close(BluetoothGatt bluetoothGatt) {
        // Marks the shared state disconnected, then calls disconnect and close, which releases the
        // client. A null argument only logs, and exceptions are swallowed.
        try {
            Log.w(TAG, "  mBluetoothGatt closed");
            PrintEventLog.getInstance().printLogDate(mContext, bluetoothGatt + "  mBluetoothGatt.close()");
            if (bluetoothGatt != null) {
                SeacherHelper.CONNECTState = BluetoothProfile.STATE_DISCONNECTED;
                bluetoothGatt.disconnect();
                bluetoothGatt.close();
                refreshDeviceCache(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }

    /**
     * Stops scanning only; an open GATT connection stays as it is.
     */
    public synchronized void stopService() {
        stopSearchBluetooth();
    }

    /**
     * 发送指令
     */
    public void sendCMD(byte[] value) {
        // Each send method delegates to requestHelper, so it needs an earlier connect to have
        // created one.
        requestHelper.writeRXCharacteristic(value);
    }

    /**
     * 发送指令
     */
    public void sendH5WriteValue(H5WriteValueImpl h5WriteValue) {
        requestHelper.writeRXCharacteristic(h5WriteValue);
    }


    /**
     * 发送指令
     */
    public void sendCMD(String cmd) {
        requestHelper.sendCMD(cmd);
    }


    /**
     * 断开蓝牙
     */
    public synchronized void disConBLE() {
        // Calls disconnect without close; the callback's disconnect branch then closes the gatt it
        // receives. Clearing the field makes the next connect skip closing a previous client.
        Log.w(TAG, " disConBLE 断开BLE");
        mAddress = null;
        if (mBluetoothGatt != null) {
            //手工调用断开设备gatt连接
            mBluetoothGatt.disconnect();
            mBluetoothGatt = null;
        }
    }

    /**
     * 断开设备
     */
    public void disConDevice() {
        // Delegates only when a helper exists, so calling it before any connect does nothing.
        Log.w(TAG, " 准备断开设备");
        if (requestHelper != null) {
            requestHelper.disConDevice();
        }
    }

    //-----------------------------蓝牙界面提示状态------------------//
    private Handler mHandler = new Handler() {
        // Created with the no-argument constructor, so it uses the Looper of the thread that
        // builds this object, and its timeouts and delayed tasks run there.
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Armed for 6 s by actions 3 and 4, and removed by any state change, service
                // discovery or a failed connect.
                case 101://连接设备超时
                    Log.i(TAG, "连接设备超时");
                    requestHelper.connecterror();
                    break;
                // Armed 3 s before discoverServices and cleared by the discovery result or a
                // disconnect.
                case 102://连接服务超时
                    Log.i(TAG, "连接服务超时");
                    requestHelper.connecterror();
                    break;

                // Writes a fixed five-byte command through the helper, then rescans if the last
                // known state is disconnected.
                case 12:
                    byte var = (byte) 0x12;
                    byte[] shock = {(byte) 0x0a, var, (byte) 0x00, (byte) 0x5A, (byte) 0x5A};
                    requestHelper.writeRXCharacteristic(shock);
                    if (CONNECTState == BluetoothProfile.STATE_DISCONNECTED) {
                        startScanDevice();
                    }
                    break;
                case 15:
                    if (CONNECTState == BluetoothProfile.STATE_DISCONNECTED) {
                        startScanDevice();
                    }
                    break;
                // Shows a system-alert window dialog, which needs overlay permission to be shown
                // from outside an activity.
                case 2:
                    Dialog dialog = new AlertDialog.Builder(mContext).create();
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    dialog.show();
                    break;
                case 26://断开设备
                    requestHelper.disConDevice();
                    break;
            }
        }
    };


    /**
     * Looks up a public no-argument method named cancelBondProcess on btClass by reflection and
     * invokes it on device. Reflection errors propagate to the caller, and a null result would
     * fail when unboxed.
     */
    public static boolean cancelBondProcess(Class btClass, BluetoothDevice device) throws Exception {
        Method createBondMethod = btClass.getMethod("cancelBondProcess");
        Boolean returnValue = (Boolean) createBondMethod.invoke(device);
        return returnValue;
    }

    /**
     * Calls a method named refresh on the gatt by reflection and discards the result. Any
     * exception, including one from a null argument, is caught and ignored.
     */
    public void refreshDeviceCache(BluetoothGatt Gatt) {
        try {
            BluetoothGatt localBluetoothGatt = Gatt;
            Method localMethod = localBluetoothGatt.getClass().getMethod("refresh", new Class[0]);
            if (localMethod != null) {
                boolean bool = ((Boolean) localMethod.invoke(localBluetoothGatt, new Object[0])).booleanValue();
            }
        } catch (Exception localException) {
        }
    }

    /**
     * Clears EventBus caches, closes the current client and closes the log writer.
     */
    public void onDestroy() {
        EventBus.clearCaches();
        close(mBluetoothGatt);
        PrintLog.getInstance().close();
        System.out.println("后台服务停止 " + this);
    }

    //----------------------------状态值-------------------------//


    public void onBLEchangeListener(int state) {
        // Records the adapter state passed in; it starts as STATE_ON.
        this.BLEState = state;
    }


    public void setAction(int action) {
        this.action = action;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the array reference as given, without copying.
     */
    public void setMacs(String[] mactemp) {
        this.mac = mactemp;
    }


    /**
     * 设置设备参数
     */
    public void setDelay() {
        // Forwards to the helper's setDeviceParameter.
        requestHelper.setDeviceParameter();
    }


    /**
     * 是否需要停止扫描
     */
    private boolean isStopScan(int new_action, int type, String... s) {
        // Only actions 1 and 2 count; type and the MACs do not affect the result.
        return new_action == 2 || new_action == 1;
    }

    private int BLEState = BluetoothAdapter.STATE_ON;
    /**
     * Starts true and becomes false on a successful read, a notification or a disconnect.
     */
    private boolean isStuck = true;
}
