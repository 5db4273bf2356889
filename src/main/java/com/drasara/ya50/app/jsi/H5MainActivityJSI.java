/*
 * Connects a WebView page to the phone's Bluetooth LE link, to local storage and to the
 * breathing-data sync and report tables. The page calls the @JavascriptInterface methods with JSON
 * that names its callbacks, and each method answers by loading JSURLUtils URLs through loadUrl,
 * usually success or fail followed by complete. Bluetooth work is handed to BluetoothService
 * through intents and to AppEventBus, and results return through the EventBus onEvent overloads on
 * the main thread, which answer through listener objects that earlier page calls stored in fields.
 * syncData2App writes detail rows, then rebuilds the minute rows and a scored statistics row for
 * each date it touched, and the report methods read those tables. Only the constructor that takes
 * a deviceId and a WebView registers for events, and unregist must be called to stop them.
 */
package com.drasara.ya50.app.jsi;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.db.RespMinuteDB;
import com.drasara.baseapp.db.RespStatisticsDB;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.entity.BluetoothDeviceType;
import com.drasara.baseapp.entity.DateArr;
import com.drasara.baseapp.entity.DayReport;
import com.drasara.baseapp.entity.DayReportChart;
import com.drasara.baseapp.entity.Deviceinfor;
import com.drasara.baseapp.entity.H5AppLocalData;
import com.drasara.baseapp.entity.H5AppUser;
import com.drasara.baseapp.entity.H5Characteristics;
import com.drasara.baseapp.entity.H5CharacteristicsCB;
import com.drasara.baseapp.entity.H5ConnectPassword;
import com.drasara.baseapp.entity.H5ConnectionStateChange;
import com.drasara.baseapp.entity.H5DeviceFound;
import com.drasara.baseapp.entity.H5ExternalPage;
import com.drasara.baseapp.entity.H5NotifyBLECharacteristic;
import com.drasara.baseapp.entity.H5NowDevInfo;
import com.drasara.baseapp.entity.H5Scan;
import com.drasara.baseapp.entity.H5ServiceDevice;
import com.drasara.baseapp.entity.H5ServiceDeviceCB;
import com.drasara.baseapp.entity.H5SqlWhere;
import com.drasara.baseapp.entity.H5SystemInfo;
import com.drasara.baseapp.entity.H5Value;
import com.drasara.baseapp.entity.H5WriteValue;
import com.drasara.baseapp.entity.H5WriteValueImpl;
import com.drasara.baseapp.entity.H5createBLEConnection;
import com.drasara.baseapp.entity.RespDetail;
import com.drasara.baseapp.entity.RespStatistics;
import com.drasara.baseapp.frame.net.DateUtil;
import com.drasara.baseapp.jsi.H5InputBase;
import com.drasara.baseapp.jsi.JSURLUtils;
import com.drasara.baseapp.log.PrintBaseLog;
import com.drasara.baseapp.log.PrintEventLog;
import com.drasara.baseapp.log.PrintH5DataLog;
import com.drasara.baseapp.log.PrintZLog;
import com.drasara.baseapp.utils.AppUtil;
import com.drasara.baseapp.utils.ByteDataConvertUtil;
import com.drasara.baseapp.utils.ScreenUtil;
import com.drasara.ya50.AppEventBus.AppEventBus;
import com.drasara.ya50.R;
import com.drasara.ya50.app.me.MeFeedbackActivity;
import com.drasara.ya50.app.permission.PermissionUtil;
import com.drasara.ya50.app.sp.SP_H5AppLocalData;
import com.drasara.ya50.app.sync.BluetoothService;
import com.drasara.ya50.entity.vo.RespDetailVo;
import com.drasara.ya50.entity.vo2.H5Obj;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * jsi-js接口
 */
public class H5MainActivityJSI {
    private static String TAG = H5MainActivityJSI.class.getSimpleName();
    private Context mContext;
    private String deviceId;
    private WebView webView;

    /**
     * Registers with EventBus so the onEvent overloads receive Bluetooth results, and loads the
     * Deviceinfor row for deviceId once. Methods that read deviceInfor, deviceId or webView depend
     * on this constructor having been used.
     */
    public H5MainActivityJSI(Context c, String deviceId, WebView v) {
        this.mContext = c;
        this.deviceId = deviceId;
        this.webView = v;
        EventBus.getDefault().register(this);
        deviceInfor = AppDatabase.getInstance(c).getDeviceInfoDao().getDeviceInforOfDeviceId(deviceId);
    }

    /**
     * Sets only the context. It neither registers on EventBus nor sets webView, deviceId or
     * deviceInfor, so any method that answers through loadUrl or reads device info needs the other
     * constructor.
     */
    public H5MainActivityJSI(Context c) {
        this.mContext = c;

    }

    /**
     * Pairs with the registering constructor. EventBus keeps registered subscribers, so without
     * this call the instance keeps receiving Bluetooth events after its page is gone.
     */
    public void unregist() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * These fields hold callback names that the page registered through the on* and request
     * methods. The EventBus handlers read them later and return early while the field they need is
     * still null. Each stays set until the page registers again, except h5BLEDeviceRSSI, which is
     * cleared after one answer.
     */
    H5InputBase BluetoothDeviceFound;//监听搜索到新设备
    BluetoothGatt gatt;//Gatt代表着连接
    H5InputBase h5InputBLEConnectionStateChange;//监听低功耗蓝牙连接状态的改变事件
    H5createBLEConnection h5createBLEConnection;//createBLEConnection
    Deviceinfor deviceInfor;//正在操作的deviceInfor
    RespMinuteDB respMinuteDB;//分钟表数据库操作封装类
    H5Value h5OnBLECharacteristicValueChange;
    H5ServiceDevice h5BLEDeviceRSSI;//getBLEDeviceRSSI，信号强度读到后回调

    // 近场蓝牙接口列表 start
    @JavascriptInterface
    public void openBluetoothAdapter(String json) {
        // Checks for BLE hardware first, then for permissions through PermissionUtil, which also
        // opens the permission screen when they are missing. code stays 0 only if both checks
        // pass, and only that value picks success over fail; complete is always loaded last.
        // Example: on a phone without BLE, code becomes 10009 and the page gets fail, then
        // complete.
        Log.i(TAG, "JSI-openBluetoothAdapter");
        H5InputBase h5InputBase = new Gson().fromJson(json, H5InputBase.class);
        int code = 0;
        // 1、判断是否支持BLE 蓝牙
        if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            code = 10009;
        } else {
            // 2、判断是否具有BLE权限
            if (!PermissionUtil.initBluetooth(mContext)) {
                code = 10000;
                PermissionUtil.startPermissionActivity(mContext);
            }
        }
        String json2 = String.format(" { \"code\": %d }", code);
        if (code == 0) {
            loadUrl(JSURLUtils.getURL2(h5InputBase.getSuccess()));
        } else {
            loadUrl(JSURLUtils.getURL2(h5InputBase.getFail()));
        }
        loadUrl(JSURLUtils.getURL2(h5InputBase.getComplete()));
    }

    /**
     * Reports discovering and available both as the constant true without asking the adapter, then
     * loads complete.
     */
    @JavascriptInterface
    public void getBluetoothAdapterState(String inputJson) {
        Log.i(TAG, "JSI-getBluetoothAdapterState");
        H5InputBase h5InputBase = new Gson().fromJson(inputJson, H5InputBase.class);
        String json2 = String.format(" { \"discovering\":%b,\"available\": %b}", true, true);
        loadUrl(JSURLUtils.getURL2(h5InputBase.getSuccess(), json2));
        loadUrl(JSURLUtils.getURL2(h5InputBase.getComplete()));
    }

    //监听网页的BluetoothAdapter state 改变事件
    @JavascriptInterface
    public void onBluetoothAdapterStateChange(String inputJson) {
        Log.i(TAG, "JSI-onBluetoothAdapterStateChange");
        H5InputBase h5InputBase = new Gson().fromJson(inputJson, H5InputBase.class);
    }

    //监听低功耗蓝牙连接状态的改变事件
    @JavascriptInterface
    public void onBLEConnectionStateChange(String json) {
        // Only stores the listener. The connect and disconnect branches of onEvent(String) report
        // through it, and both also need a stored createBLEConnection request.
        Log.i(TAG, "JSI-onBLEConnectionStateChange");
        h5InputBLEConnectionStateChange = new Gson().fromJson(json, H5InputBase.class);
    }

    //开始搜索附近的蓝牙外围设备
    @JavascriptInterface
    public void startBluetoothDevicesDiscovery(String enterJson) {
        // Asks BluetoothService to scan by starting it with the search action, and loads no
        // callback here. Found devices come back later as the "YA50result.device" event and are
        // reported through the listener that onBluetoothDeviceFound stores, so the page must
        // register that listener before it can see any results.
        Log.i(TAG, "JSI-startBluetoothDevicesDiscovery");
        H5Scan h5Scan = new Gson().fromJson(enterJson, H5Scan.class);

        // Start 静默扫描 搜索设备
        Intent it = new Intent(mContext, BluetoothService.class);
        it.putExtra("obj", 20);
        it.setAction("YA50broadcase.action.search.device");
        mContext.startService(it);

    }

    //监听搜索到新设备的事件
    @JavascriptInterface
    public void onBluetoothDeviceFound(String json) {
        // Replaces any earlier listener, so only the most recent one receives device lists.
        Log.i(TAG, "JSI-onBluetoothDeviceFound");
        BluetoothDeviceFound = new Gson().fromJson(json, H5InputBase.class);
    }

    //停止搜索蓝牙外围设备
    @JavascriptInterface
    public void stopBluetoothDevicesDiscovery(String json) {
        // Sends the stop action to BluetoothService and reports success at once, without waiting
        // for the service to confirm that scanning ended.
        Log.i(TAG, "JSI-stopBluetoothDevicesDiscovery");
        H5InputBase h5InputBase = new Gson().fromJson(json, H5InputBase.class);
        // 停止扫描
        Intent it = new Intent(mContext, BluetoothService.class);
        it.putExtra("obj", 20);
        it.setAction("YA50broadcase.stop.device");
        mContext.startService(it);

        loadUrl(JSURLUtils.getURL2(h5InputBase.getSuccess()));
        loadUrl(JSURLUtils.getURL2(h5InputBase.getComplete()));
    }

    /**
     * Stores the listener that both onEvent(BluetoothGattCharacteristic) and onEvent(String[])
     * answer through. Until this is called, incoming values are dropped with an error log.
     */
    @JavascriptInterface
    public void onBLECharacteristicValueChange(String json) {
        Log.i(TAG, "JSI-onBLECharacteristicValueChange");
        h5OnBLECharacteristicValueChange = new Gson().fromJson(json, H5Value.class);
    }

    /**
     * Forwards characteristic values posted on EventBus to the page as an H5WriteValue, whose
     * value is the hex text from ByteDataConvertUtil.bytesToHexString2. The device id is read from
     * the stored createBLEConnection request, so a connection request must exist before values
     * arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BluetoothGattCharacteristic characteristic) {
        if (h5OnBLECharacteristicValueChange == null) {
            Log.e(TAG, "无法接受数据 h5OnBLECharacteristicValueChange=null ");
            return;
        }
        H5WriteValue value = new H5WriteValue();
        value.setCharacteristicId(characteristic.getUuid().toString());
        value.setDeviceId(h5createBLEConnection.getDeviceId());
        value.setServiceId(characteristic.getService().getUuid().toString());
        value.setValue(ByteDataConvertUtil.bytesToHexString2(characteristic.getValue()));
        value.setWriteType("2");
        loadUrl(JSURLUtils.getURL2(h5OnBLECharacteristicValueChange.getSuccess(), new Gson().toJson(value)));
        loadUrl(JSURLUtils.getURL2(h5OnBLECharacteristicValueChange.getComplete()));
    }

    /**
     * Follows the same path as the characteristic overload for values that are already strings.
     * Index 0 is the characteristic id, 1 the service id and 2 the value, so the array needs at
     * least three entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String[] value) {
        if (h5OnBLECharacteristicValueChange == null) {
            Log.e(TAG, "无法接受数据 h5OnBLECharacteristicValueChange=null ");
            return;
        }
        H5WriteValue value2 = new H5WriteValue();
        value2.setCharacteristicId(value[0]);
        value2.setDeviceId(h5createBLEConnection.getDeviceId());
        value2.setServiceId(value[1]);
        value2.setValue(value[2]);
        value2.setWriteType("2");
        loadUrl(JSURLUtils.getURL2(h5OnBLECharacteristicValueChange.getSuccess(), new Gson().toJson(value2)));
        loadUrl(JSURLUtils.getURL2(h5OnBLECharacteristicValueChange.getComplete()));
    }

    /**
     * Hands the write to the H5WriteValueImpl handler on AppEventBus and answers from its
     * callback: code 1 selects success, any other code selects fail, and complete always follows.
     * The callback may run on any thread, because loadUrl posts each URL onto the WebView.
     */
    @JavascriptInterface
    public void writeBLECharacteristicValue(String inputJson) {
        Log.i(TAG, "JSI-writeBLECharacteristicValue");
        // deviceId 、serviceId、characteristicId
        H5WriteValue h5Scan = new Gson().fromJson(inputJson, H5WriteValue.class);
        AppEventBus.post(new H5WriteValueImpl(h5Scan, new H5WriteValueImpl.CallBcak() {
            @Override
            public void callback(int code) {
                if (code == 1) {
                    loadUrl(JSURLUtils.getURL2(h5Scan.getSuccess()));
                } else {
                    loadUrl(JSURLUtils.getURL2(h5Scan.getFail()));
                }
                loadUrl(JSURLUtils.getURL2(h5Scan.getComplete()));
            }
        }));
    }

    /**
     * Resolves the address with getRemoteDevice and asks BluetoothService to connect, passing the
     * page's timeout inside BluetoothDeviceType. The request is kept in h5createBLEConnection
     * because the later connect, disconnect and timeout paths answer through its callbacks.
     */
    @JavascriptInterface
    public void createBLEConnection(String inputJson) {
        Log.i(TAG, "JSI-createBLEConnection");
        // deviceId timeout
        h5createBLEConnection = new Gson().fromJson(inputJson, H5createBLEConnection.class);
        Intent it = new Intent(mContext, BluetoothService.class);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(h5createBLEConnection.getDeviceId());
        it.putExtra("dev", new BluetoothDeviceType(device, 50, h5createBLEConnection.getTimeout()));
        it.setAction("YA50connect.device");
        mContext.startService(it);
        // 连接超时后回调失败
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 16000L);
    }

    /**
     * Uses the BluetoothGatt last posted on EventBus, so the page gets fail if none has arrived
     * yet. An empty service list also gives fail, and every service found is reported with primary
     * set to true whatever its real type.
     */
    @JavascriptInterface
    public void getBLEDeviceServices(String inputJson) {
        // deviceId
        Log.i(TAG, "JSI-getBLEDeviceServices");
        H5ServiceDevice h5ServiceDevice = new Gson().fromJson(inputJson, H5ServiceDevice.class);
        if (gatt == null) {
            Log.i(TAG, "--getBLEDeviceServices.getFail()  gatt=null  ");
            loadUrl(JSURLUtils.getURL2(h5ServiceDevice.getFail()));
        } else {
            List<BluetoothGattService> services = gatt.getServices();
            if (services != null && services.size() > 0) {
                H5ServiceDeviceCB[] vv = new H5ServiceDeviceCB[services.size()];
                for (int i = 0; i < services.size(); i++) {
                    H5ServiceDeviceCB sss = new H5ServiceDeviceCB();
                    sss.setUuid(services.get(i).getUuid().toString());
                    sss.setPrimary(true);
                    vv[i] = sss;
                }
                // Wraps the array under a "services" key before passing it to the success
                // callback.
                String json2 = String.format("{\"services\": %s }", new Gson().toJson(vv));
                loadUrl(JSURLUtils.getURL2(h5ServiceDevice.getSuccess(), json2));
            } else {
                Log.i(TAG, " gatt.getServices()=0");
                loadUrl(JSURLUtils.getURL2(h5ServiceDevice.getFail()));
            }
        }
        loadUrl(JSURLUtils.getURL2(h5ServiceDevice.getComplete()));

    }

    /**
     * Looks up the requested service on the stored gatt; a missing gatt or an unknown service id
     * ends in fail and complete. Each characteristic is then reported with all four property flags
     * set to true rather than read from the characteristic itself.
     */
    @JavascriptInterface
    public void getBLEDeviceCharacteristics(String inputJson) {
        // deviceId
        Log.i(TAG, "JSI-getBLEDeviceCharacteristics");
        H5Characteristics entity = new Gson().fromJson(inputJson, H5Characteristics.class);
        BluetoothGattService service = gatt == null ? null : gatt.getService(UUID.fromString(entity.getServiceId()));
        if (service == null) {
            loadUrl(JSURLUtils.getURL2(entity.getFail()));
            loadUrl(JSURLUtils.getURL2(entity.getComplete()));
            return;
        }
        List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
        if (characteristics != null && characteristics.size() > 0) {
            H5CharacteristicsCB[] vv = new H5CharacteristicsCB[characteristics.size()];
            for (int i = 0; i < characteristics.size(); i++) {
                H5CharacteristicsCB sss = new H5CharacteristicsCB();
                sss.setUuid(characteristics.get(i).getUuid().toString());
                H5CharacteristicsCB.Properties properties = new H5CharacteristicsCB.Properties();
                properties.setIndicate(true);
                properties.setNotify(true);
                properties.setRead(true);
                properties.setWrite(true);
                sss.setProperties(properties);
                vv[i] = sss;
            }
            String json2 = String.format("{\"characteristics\": %s }", new Gson().toJson(vv));
            loadUrl(JSURLUtils.getURL2(entity.getSuccess(), json2));
        } else {
            loadUrl(JSURLUtils.getURL2(entity.getFail()));
        }
        loadUrl(JSURLUtils.getURL2(entity.getComplete()));

    }

    /**
     * Posts the request on AppEventBus after 500 ms and reports success after 1000 ms. The page
     * therefore hears success only after the request has been handed on, but that success does not
     * depend on any result from the handler.
     */
    @JavascriptInterface
    public void notifyBLECharacteristicValueChange(String inputJson) {
        // deviceId
        Log.i(TAG, "JSI-notifyBLECharacteristicValueChange");
        H5NotifyBLECharacteristic notifyBLECharacteristic = new Gson().fromJson(inputJson, H5NotifyBLECharacteristic.class);
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                AppEventBus.post(notifyBLECharacteristic);
            }
        }.sendEmptyMessageDelayed(1, 500);

        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                loadUrl(JSURLUtils.getURL2(notifyBLECharacteristic.getSuccess()));
                loadUrl(JSURLUtils.getURL2(notifyBLECharacteristic.getComplete()));
            }
        }.sendEmptyMessageDelayed(1, 1000);

    }

    /**
     * Posts the disconnect string on AppEventBus and reports success at once. The actual
     * disconnect is signalled later by the "YA50broadcase.disconnection" event.
     */
    @JavascriptInterface
    public void closeBLEConnection(String inputJson) {
        Log.i(TAG, "JSI-closeBLEConnection");
        // deviceId
        H5ServiceDevice h5ServiceDevice = new Gson().fromJson(inputJson, H5ServiceDevice.class);
        AppEventBus.post("YA50broadcase.set.disconnection.ble");
        loadUrl(JSURLUtils.getURL2(h5ServiceDevice.getSuccess()));
        loadUrl(JSURLUtils.getURL2(h5ServiceDevice.getComplete()));
    }

    private int deviceType;//连接设备的类型

    /**
     * Dispatches string events from the Bluetooth side. Each branch returns early while the
     * listener it answers through is missing, so events that arrive before the page registers are
     * dropped, not queued.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String str) {
        if (str.equals("YA50result.device")) {
            // 监听搜索到新设备的事件
            if (BluetoothDeviceFound == null) {
                return;
            }
            // The list is refilled from CurrentApp.deviceList on every event, so the page gets the
            // whole current list each time, not only the devices that are new. When the list is
            // empty, nothing is loaded.
            list.clear();
            list.addAll(CurrentApp.deviceList);
            if (list.size() > 0) {
                List<H5DeviceFound> sss = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    H5DeviceFound h5DeviceFound = new H5DeviceFound();
                    BluetoothDeviceType bleDevice = list.get(i);
                    Log.i(TAG, "返回H5: " + bleDevice.getBluetoothDevice().getName() + " " + bleDevice.getBluetoothDevice().getAddress());
                    h5DeviceFound.setName(bleDevice.getBluetoothDevice().getName());
                    h5DeviceFound.setDeviceId(bleDevice.getBluetoothDevice().getAddress());
                    h5DeviceFound.setRSSI(bleDevice.getRssi());
                    bleDevice.getBluetoothDevice().getUuids();
                    sss.add(h5DeviceFound);
                }
                String json2 = String.format("{\"devices\": %s }", new Gson().toJson(sss));
                loadUrl(JSURLUtils.getURL2(BluetoothDeviceFound.getSuccess(), json2));
                loadUrl(JSURLUtils.getURL2(BluetoothDeviceFound.getComplete()));
            }
        } else if (str.equals("YA50connectiondevice")) {
            // 连接状态 已经连接成功 获取服务 特征 写入数据
            if (h5InputBLEConnectionStateChange == null || h5createBLEConnection == null) {
                return;
            }
            //连接成功
            loadUrl(JSURLUtils.getURL2(h5createBLEConnection.getSuccess()));
            loadUrl(JSURLUtils.getURL2(h5createBLEConnection.getComplete()));

            // Besides answering the connect request, the connection listener gets connected=true
            // for the same device id.
            H5ConnectionStateChange h5ConnectionStateChange = new H5ConnectionStateChange();
            h5ConnectionStateChange.setConnected(true);
            h5ConnectionStateChange.setDeviceId(h5createBLEConnection.getDeviceId());
            String json3 = new Gson().toJson(h5ConnectionStateChange);
            loadUrl(JSURLUtils.getURL2(h5InputBLEConnectionStateChange.getSuccess(), json3));
            loadUrl(JSURLUtils.getURL2(h5InputBLEConnectionStateChange.getComplete()));
            // Cancels the 16 s connect timeout so that the page does not also get fail for a
            // connection that succeeded.
            handler.removeMessages(1);
        } else if (str.equals("YA50broadcase.disconnection")) {
            //已经断开连接
            if (h5InputBLEConnectionStateChange == null || h5createBLEConnection == null) {
                return;
            }
            //断开连接
            loadUrl(JSURLUtils.getURL2(h5createBLEConnection.getFail()));
            loadUrl(JSURLUtils.getURL2(h5createBLEConnection.getComplete()));

            // On disconnect, the connect request's fail is loaded even if that request had already
            // succeeded. The listener then gets connected=false for the same device.
            H5ConnectionStateChange h5ConnectionStateChange = new H5ConnectionStateChange();
            h5ConnectionStateChange.setConnected(false);
            h5ConnectionStateChange.setDeviceId(h5createBLEConnection.getDeviceId());
            String json3 = new Gson().toJson(h5ConnectionStateChange);
            loadUrl(JSURLUtils.getURL2(h5InputBLEConnectionStateChange.getSuccess(), json3));
            loadUrl(JSURLUtils.getURL2(h5InputBLEConnectionStateChange.getComplete()));
        } else if (str.equals("YA50connect.fial")) {

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BluetoothGatt bluetoothGatt) {
        // Keeps only the latest gatt. The services, characteristics and RSSI methods all read this
        // field and fail until one has been posted.
        gatt = bluetoothGatt;
    }

    /**
     * Saves the request before calling readRemoteRssi, so that onEvent(Integer) can answer it when
     * the reading arrives. If there is no gatt or the read cannot start, the request is cleared
     * and failed at once.
     */
    @JavascriptInterface
    public void getBLEDeviceRSSI(String inputJson) {
        Log.i(TAG, "JSI-getBLEDeviceRSSI");
        // deviceId
        H5ServiceDevice h5ServiceDevice = new Gson().fromJson(inputJson, H5ServiceDevice.class);
        h5BLEDeviceRSSI = h5ServiceDevice;
        if (gatt == null || !gatt.readRemoteRssi()) {
            h5BLEDeviceRSSI = null;
            loadUrl(JSURLUtils.getURL2(h5ServiceDevice.getFail()));
            loadUrl(JSURLUtils.getURL2(h5ServiceDevice.getComplete()));
        }
    }

    // 读到的信号强度
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer rssi) {
        // Answers at most once per request, because the field is cleared after success; later
        // Integer events are ignored until the next getBLEDeviceRSSI call. Any Integer posted on
        // EventBus reaches this method. Example: an rssi of -60 gives {"RSSI":-60}.
        if (h5BLEDeviceRSSI == null) {
            return;
        }
        loadUrl(JSURLUtils.getURL2(h5BLEDeviceRSSI.getSuccess(), "{\"RSSI\":" + rssi + "}"));
        loadUrl(JSURLUtils.getURL2(h5BLEDeviceRSSI.getComplete()));
        h5BLEDeviceRSSI = null;
    }

    // 近场蓝牙接口列表 end

    @JavascriptInterface
    public void h5DestroyBefore() {
    }

    /**
     * Stores the password under the header MAC from deviceInfor, so getNowDevInfo and
     * getDevBaseInfo return it for the same device. It needs the constructor that loads
     * deviceInfor.
     */
    @JavascriptInterface
    public void setConnectPassword(String connectpassword) {
        H5ConnectPassword entriy = new Gson().fromJson(connectpassword, H5ConnectPassword.class);
        String mac = deviceInfor.getHerderMac();
        SP_H5AppLocalData.saveConnectPassword(mContext, mac, entriy.getPassword());
        loadUrl(JSURLUtils.getURL2(entriy.getSuccess()));
        loadUrl(JSURLUtils.getURL2(entriy.getComplete()));
    }

    /**
     * Finishes the hosting Activity before loading success and complete; those loads are posted to
     * the WebView and run after this call returns. If the context is not an Activity, the cast
     * throws, the exception is printed and no callback is loaded.
     */
    @JavascriptInterface
    public void routerBack(String value) {
        H5InputBase h5InputBase = new Gson().fromJson(value, H5InputBase.class);
        try {
            Activity activity = (Activity) mContext;
            activity.finish();
            loadUrl(JSURLUtils.getURL2(h5InputBase.getSuccess()));
            loadUrl(JSURLUtils.getURL2(h5InputBase.getComplete()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Serves only the connect timeout: any message it handles loads fail and complete for the
     * current h5createBLEConnection. Made with the no-argument Handler constructor, it uses the
     * Looper of the thread that creates this object.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadUrl(JSURLUtils.getURL2(h5createBLEConnection.getFail()));
            loadUrl(JSURLUtils.getURL2(h5createBLEConnection.getComplete()));
        }
    };

    /**
     * JavascriptInterface methods run on a background bridge thread, while WebView calls must
     * happen on the WebView's own thread. Posting each URL puts every callback on that thread, in
     * the order the calls were made.
     */
    private void loadUrl(String str) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(str);
            }
        });
    }

    /**
     * A reused buffer for the "YA50result.device" branch, cleared and refilled on each event.
     */
    List<BluetoothDeviceType> list = new ArrayList<>();

    // 应用基础接口信息 start
    //获取应用信息接口
    @JavascriptInterface
    public void getSystemInfo(String json) {
        // Reports the status bar height as 1 dp converted to pixels, the app language from
        // AppUtil, and the theme mode as "dark" in every case.
        H5InputBase h5InputBase = new Gson().fromJson(json, H5InputBase.class);
        H5SystemInfo h5SystemInfo = new H5SystemInfo();
        h5SystemInfo.setStatusBarHeight(ScreenUtil.dp2px(mContext, 1));
        h5SystemInfo.setLang(AppUtil.getLanguageStr(mContext));
        int mNightModeFlag = mContext.getResources().getConfiguration().uiMode;
        h5SystemInfo.setThemeMode("dark");
        String str = new Gson().toJson(h5SystemInfo);
        loadUrl(JSURLUtils.getURL2(h5InputBase.getSuccess(), str));
        loadUrl(JSURLUtils.getURL2(h5InputBase.getComplete()));
    }

    //获取当前设备
    @JavascriptInterface
    public void getNowDevInfo(String json) {
        // Builds the device description from deviceInfor and the stored connect password. Which
        // value goes into deviceId depends on the firmware version. The version's first part is
        // kept, and the third and second parts follow it, each padded to two digits.
        Log.i(TAG, this + "JSI-getNowDevInfo");
        H5InputBase h5InputBase = new Gson().fromJson(json, H5InputBase.class);
        String connectpassword = SP_H5AppLocalData.getConnectPassword(mContext, deviceInfor.getHerderMac());
        // 参数设置
        H5NowDevInfo h5NowDevInfo = new H5NowDevInfo();
        h5NowDevInfo.setConnectPassword(connectpassword);
        h5NowDevInfo.setDevModel("YA50");
        h5NowDevInfo.setDevName(mContext.getString(R.string.vvflynamedevice));
        h5NowDevInfo.setHerderMac(deviceInfor.getHerderMac());
        h5NowDevInfo.setFwv(deviceInfor.getFwVersion());
        h5NowDevInfo.setHwv(deviceInfor.getHwVersions());
        String[] tmp = deviceInfor.getFwVersion().split("\\.");
        // Example: "1.9.5" splits into [1, 9, 5] and gives "1" + "05" + "09" = 10509, which is not
        // above 10905, so the else branch sends the device id and an empty piCode. "1.9.11" gives
        // 11109 and takes the serial/piCode branch. The version needs at least three numeric parts
        // separated by dots.
        String xx = tmp[0] + String.format("%02d", Integer.parseInt(tmp[2])) + String.format("%02d", Integer.parseInt(tmp[1]));
        int v1 = Integer.parseInt(xx);
        if (v1 > 10905) {
            h5NowDevInfo.setDeviceId(deviceInfor.getDeviceSerial());
            h5NowDevInfo.setPiCode(deviceInfor.getDeviceId());
        } else {
            h5NowDevInfo.setDeviceId(deviceInfor.getDeviceId());
            h5NowDevInfo.setPiCode("");
        }
        String json2 = new Gson().toJson(h5NowDevInfo);
        loadUrl(JSURLUtils.getURL2(h5InputBase.getSuccess(), json2));
        loadUrl(JSURLUtils.getURL2(h5InputBase.getComplete()));
    }

    /**
     * Unlike getNowDevInfo, this answers only after a connection request exists. It reports the
     * address the page asked to connect to as the header MAC, with a fixed model and name.
     */
    @JavascriptInterface
    public void getDevBaseInfo(String json) {
        Log.i(TAG, "JSI-getDevBaseInfo");
        H5InputBase h5InputBase = new Gson().fromJson(json, H5InputBase.class);
        if (h5createBLEConnection == null) {
            loadUrl(JSURLUtils.getURL2(h5InputBase.getFail()));
            loadUrl(JSURLUtils.getURL2(h5InputBase.getComplete()));
            return;
        }
        String connectpassword = SP_H5AppLocalData.getConnectPassword(mContext, deviceInfor.getHerderMac());
        // 参数设置
        H5NowDevInfo h5NowDevInfo = new H5NowDevInfo();
        h5NowDevInfo.setConnectPassword(connectpassword);
        h5NowDevInfo.setDevModel("50");
        h5NowDevInfo.setDevName("YA50");
        h5NowDevInfo.setHerderMac(h5createBLEConnection.getDeviceId());
        String json2 = new Gson().toJson(h5NowDevInfo);
        loadUrl(JSURLUtils.getURL2(h5InputBase.getSuccess(), json2));
        loadUrl(JSURLUtils.getURL2(h5InputBase.getComplete()));
    }

    // 应用基础接口信息 end

    // 应用同步数据接口信息 start
    @JavascriptInterface
    public void setAppLocalData(String json) {
        // Large values go to a per-device file named deviceId_key through PrintH5DataLog, and
        // small ones go to shared preferences under deviceId and key. getAppLocalData finds a
        // value only when it is called with the same bigData flag. No callback is loaded here.
        H5AppLocalData h5AppUser = new Gson().fromJson(json, H5AppLocalData.class);
        if (h5AppUser.isBigData()) {
            PrintH5DataLog printLog = new PrintH5DataLog(mContext, deviceId + "_" + h5AppUser.getKey());
            printLog.printLog(h5AppUser.getValue());
        } else {
            SP_H5AppLocalData.saveAppLocalData(mContext, deviceId, h5AppUser.getKey(), h5AppUser.getValue());
        }
    }

    /**
     * Reads from the store that the bigData flag selects and sends the value encoded as a JSON
     * string, so the page gets it in quotes. Any exception goes to the event log, and the page
     * then gets no callback at all.
     */
    @JavascriptInterface
    public void getAppLocalData(String json) {
        try {
            H5AppLocalData h5AppUser = new Gson().fromJson(json, H5AppLocalData.class);
            String value = "";
            if (h5AppUser.isBigData()) {
                PrintH5DataLog h5DataLog = new PrintH5DataLog(mContext, deviceId + "_" + h5AppUser.getKey());
                value = h5DataLog.redLog();
            } else {
                value = SP_H5AppLocalData.getAppLocalData(mContext, deviceId, h5AppUser.getKey());
            }
            String h5User1 = new Gson().toJson(value);
            loadUrl(JSURLUtils.getURL2(h5AppUser.getSuccess(), h5User1));
            loadUrl(JSURLUtils.getURL2(h5AppUser.getComplete()));
        } catch (Exception ex) {
            ex.printStackTrace();
            PrintEventLog.getInstance().printlnLog(mContext, ex.getMessage());
        }
    }

    @JavascriptInterface
    public void getUserInfo(String json) {
        // If no user row exists, an empty H5AppUser is still sent through success, so the page
        // must check the fields rather than wait for fail.
        H5InputBase h5InputBase = new Gson().fromJson(json, H5InputBase.class);
        H5AppUser h5AppUser = new H5AppUser();
        AppUser appUser = AppDatabase.getInstance(mContext).getUserDao().getUser();
        if (appUser != null) {
            h5AppUser.setToken(appUser.getLoginKey());
            h5AppUser.setNickname(appUser.getNickname());
            h5AppUser.setAvatar(appUser.getPhotoUrl());
            h5AppUser.setUserID(appUser.getId());
        }
        String h5User1 = new Gson().toJson(h5AppUser);
        loadUrl(JSURLUtils.getURL2(h5InputBase.getSuccess(), h5User1));
        loadUrl(JSURLUtils.getURL2(h5InputBase.getComplete()));
    }

    // 应用同步数据接口信息 end

    @JavascriptInterface
    public void saveWebLog(String json) {
        // The log file is opened on the first call for each instance and reused after that. The
        // body must be a JSON object with a "logs" string; Gson turns an object into a
        // LinkedTreeMap, so any other JSON shape makes the cast fail, and the catch then writes
        // the raw text instead.
        try {
            if (printBaseLog == null) {
                initPrint();
            }
            if (!TextUtils.isEmpty(json)) {
                LinkedTreeMap<String, Object> linkedTreeMap = (LinkedTreeMap<String, Object>) gson.fromJson(json, Object.class);
                String logs = (String) linkedTreeMap.get("logs");
                printBaseLog.printLog("\n" + logs);
            }

        } catch (Exception e) {
            printBaseLog.printLog("\n saveWebLog 出现异常" + e);
            if (!TextUtils.isEmpty(json)) {
                printBaseLog.printLog("\n" + json);
            }
        }
    }

    /**
     * Created lazily by initPrint. The gson field below is shared by saveWebLog.
     */
    PrintBaseLog printBaseLog;
    Gson gson = new Gson();

    private void initPrint() {
        // Names the file from the device id, the user id (0 when no user is stored) and the time
        // DateUtil.getDatatime2 gives at first use, so each instance writes to a single file.
        AppUser appUser = AppDatabase.getInstance(mContext).getUserDao().getUser();
        if (appUser != null) {
            printBaseLog = new PrintBaseLog(mContext, deviceId + "-" + appUser.getId() + "-" + DateUtil.getDatatime2() + "-log.txt");
        } else {
            printBaseLog = new PrintBaseLog(mContext, deviceId + "-" + 0 + "-" + DateUtil.getDatatime2() + "-log.txt");
        }
    }

    @JavascriptInterface
    public void getSystemInfo() {
        // Starts BluetoothService with no action and loads no callback.
        Intent it = new Intent(mContext, BluetoothService.class);
        mContext.startService(it);
    }

    @JavascriptInterface
    public void syncData2App(String json) {
        // Turns the page's synced records into detail rows, then rebuilds the minute and
        // statistics tables for every record date it touched. The raw JSON goes to PrintZLog
        // first, so the input is kept even if parsing fails.
        Log.i(TAG, json);
        PrintZLog.getInstance().printLogDate(mContext, json);
        H5Obj h5Obj = new Gson().fromJson(json, H5Obj.class);
        ArrayList<RespDetailVo> vos = h5Obj.getSyncData();
        // Holds the distinct record dates in the order they are first seen; detailTransMinute
        // works through them after all rows are inserted.
        List<String> dateList = new ArrayList<String>();
        for (RespDetailVo vo : vos) {
            if (vo.getNowStep() == 1 || vo.getNowStep() == 3) {
                //系统事件 不计入详情表
                continue;
            }
            if (vo.getData() == null) {//脏数据 不计入详情表
                continue;
            }
            RespDetail detail = new RespDetail();
            detail.setDeviceid((h5Obj.getDeviceid()));
            detail.setUserid(CurrentApp.user.getId());
            try {
                // The time comes from the seconds value unless timeStr starts with "202", in which
                // case that text is used. Either way, the first ten characters must be the day for
                // the checks below.
                String date = DateUtil.secondToDate(vo.getTime());
                if ((!TextUtils.isEmpty(vo.getTimeStr())) && vo.getTimeStr().startsWith("202")) {
                    date = vo.getTimeStr();
                }
                // Drops the record, with an error log, when DateUtil.compareDate returns true for
                // its day against tomorrow's day, or for "2022-01-01" against its day. Only
                // records that pass both checks get a date and are added to dateList.
                if (DateUtil.compareDate(date.substring(0, 10), DateUtil.getAfterDayDateStr(new Date(), "1").substring(0, 10))
                        || DateUtil.compareDate("2022-01-01", date.substring(0, 10))) {
                    Log.e(TAG, "YA50时间错误了。时间是 " + date + "，  设备ID=" + h5Obj.getDeviceid());
                    continue;
                }
                detail.setDatadate(date);
                String date2 = DateUtil.getRecordDate(date);
                detail.setRecordDate(date2);
                if (!dateList.contains(date2)) {
                    dateList.add(date2);
                }

            } catch (Exception ex) {
                // A date that cannot be parsed or is too short drops only that record; the loop
                // goes on with the next one.
                ex.printStackTrace();
                continue;
            }
            // An "sf" record gets a state only when eventType lies between 10 and 89, and its
            // event duration is then eventType itself. evType 2 gives state 2, null, 0 or 3 give
            // state 3, and 1 leaves the state unset. Every "sf" row gets breClo 1 and sfModel -1.
            if (vo.getNowStep() == 2 && vo.getDataType().equals("sf")) {
                if (vo.getData().getEventType() != null &&
                        vo.getData().getEventType() > 9 && vo.getData().getEventType() < 90) {
                    if (vo.getData().getEventSign().getEvType() == null ||
                            vo.getData().getEventSign().getEvType() == 0 || vo.getData().getEventSign().getEvType() == 3) {//阻塞性
                        detail.setState(3);
                        detail.setEventDuration(vo.getData().getEventType());
                    } else if (vo.getData().getEventSign().getEvType() == 2) {//呼吸变浅
                        detail.setState(2);
                        detail.setEventDuration(vo.getData().getEventType());
                    } else if (vo.getData().getEventSign().getEvType() == 1) {//混合性
                    }
                }
                detail.setBreClo(1L);
                detail.setSfModel(-1);
            } else if (vo.getNowStep() == 2 && vo.getDataType().equals("log")) {
                // A "log" record copies its mode, behaviour, target pressure, pressure line and
                // airtightness into the row.
                detail.setSfModel(vo.getData().getSfModel());
                detail.setActiveType(vo.getData().getBehaviorCategory());
                detail.setTargetPres(vo.getData().getTargetPressure());
                detail.setPresLine(vo.getData().getPressureLine());
                // The breathing rate is 1920 divided by the respiratory parameter when that lies
                // within 64..192; for example, 128 gives 15 and 64 gives 30. Outside that range it
                // falls back to 15.
                if (vo.getData().getRespiratoryParameters() >= 64 && vo.getData().getRespiratoryParameters() <= 192) {
                    detail.setBreHz(1920 / vo.getData().getRespiratoryParameters());
                } else {
                    detail.setBreHz(15);
                }
                detail.setBreClo(vo.getData().getAirtight());
            }
            // A failed insert is printed and skipped, so one bad row stops neither the rest of the
            // batch nor the later table rebuild.
            try {
                long rl = AppDatabase.getInstance(mContext).getRespDetailDao().insert(detail);
                Log.i(TAG, "详情表 插入成功 id= " + rl);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        Log.i(TAG, "详情表完成 " + h5Obj.getDeviceid() + "   " + h5Obj.getPiCode() + " " + h5Obj.getFwv());
        detailTransMinute(h5Obj.getDeviceid(), dateList, h5Obj.getFwv());
    }

    /**
     * For each date, selects minute rows through RespMinuteDB, replaces the stored ones for that
     * device, date and current user, and then recomputes statistics. Statistics run even when no
     * minute rows came back. respMinuteDB is created once and kept on the instance.
     */
    private void detailTransMinute(String devid, List<String> dateList, String fwv) {
        for (String date : dateList) {
            if (respMinuteDB == null) {
                respMinuteDB = new RespMinuteDB(mContext);
            }
            List minutes = respMinuteDB.selectMinuteData(devid, date);
            if (minutes != null && minutes.size() > 0) {
                // Deleting before inserting makes a repeat sync of the same date replace its rows
                // rather than add duplicates.
                AppDatabase.getInstance(mContext).getRespMinuteDao().delete(devid, date, CurrentApp.getUserID(mContext));
                AppDatabase.getInstance(mContext).getRespMinuteDao().insertMinute(minutes);
                Log.i(TAG, "分钟表完成 " + date + "  包含 " + minutes.size() + "条数据 ");
            }
            minuteTransStatistics(devid, date, fwv, 0);
        }
    }

    /**
     * Builds the day's statistics from its minute rows and scores them out of 100: up to 70 for
     * sleep time, 20 for mask closure and 10 for events. Returns true when there is nothing to
     * score and false once the row is written.
     */
    private boolean minuteTransStatistics(String devid, String recordDate, String fwv, Integer pressure90) {
        RespStatisticsDB statisticsDB = new RespStatisticsDB(mContext);
        RespStatistics statistics = statisticsDB.minuteTransStatis(devid, recordDate);
        if (statistics == null) {
            return true;
        }
        statistics.setFwVersion(fwv);
        statistics.setPressure90(pressure90);
        //得分
        //睡眠时长比 满分 70 分
        Integer fqDegreesScore = 70;
        // Treat time divided by 6, capped at 70: 360 gives 60, while 480 gives 80, which the cap
        // lowers to 70.
        Integer fqScore = statistics.getTreatTime() / 6;
        if (fqScore > fqDegreesScore) {
            fqScore = fqDegreesScore;
        }
        statistics.setSleepTimeScore(fqScore);
        //AHI 满分10分
        Float ahi = statistics.getBreathEventIndex() * 60 / statistics.getTreatTime();
        statistics.setBreathEventIndex(ahi);

        // The ratio is taken before maskClosure is overwritten by the 0/1 flag below, and the flag
        // is 1 only when the ratio is above 0.6.
        Float nobreathDegrees = (float) statistics.getMaskClosure() / statistics.getTreatTime();
        if (nobreathDegrees > 0.6) {
            statistics.setMaskClosure(1);
        } else {
            statistics.setMaskClosure(0);
        }
        //漏气满分20分
        Integer nobreathScore = 20 - (int) (nobreathDegrees * 20);
        // Example: a closure of 90 over a treat time of 360 gives 0.25, so the score is 20 - 5 =
        // 15.
        statistics.setBreathClosedScore(nobreathScore);
        //AHI 满分10分
        Integer ahiScore = Math.round(10 - statistics.getBreathEventIndex());
        if (ahiScore < 1) {
            ahiScore = 1;
        }
        statistics.setBreathEventScore(ahiScore);
        statistics.setTreatScore(statistics.getBreathEventScore() + statistics.getBreathClosedScore() + statistics.getSleepTimeScore());

        // Deletes the stored statistics for the device, date and current user before inserting, so
        // a day holds one row after each rebuild.
        AppDatabase.getInstance(mContext).getRespStatisticsDao().delete(devid, recordDate, CurrentApp.getUserID(mContext));
        AppDatabase.getInstance(mContext).getRespStatisticsDao().insert(statistics);
        Log.i(TAG, "统计完成 " + recordDate + "[" + statistics.getStartTime() + " - " + statistics.getEndTime() + "]" + " 得分:" + ahiScore + " 总分:" + statistics.getTreatScore());
        return false;
    }

    // 应用同步数据接口信息 end

    // 报表接口 start
    @JavascriptInterface
    public void getHaveReportDateArr(String json) {
        // The page supplies the WHERE clause text, which is appended after the fixed select; the
        // matching record dates are returned inside DateArr.
        Log.i(TAG, json);
        H5SqlWhere h5SqlWhere = new Gson().fromJson(json, H5SqlWhere.class);
        String sql = " select record_date from resp_statistics WHERE  " + h5SqlWhere.getWhereStr();
        DateArr dateArr = new DateArr();
        RespStatisticsDB statisticsDB = new RespStatisticsDB(mContext);
        dateArr.setDateArr(statisticsDB.selectOfdevice(sql));
        String h5Str = new Gson().toJson(dateArr);
        loadUrl(JSURLUtils.getURL2(h5SqlWhere.getSuccess(), h5Str));
        loadUrl(JSURLUtils.getURL2(h5SqlWhere.getComplete()));
    }

    @JavascriptInterface
    @Deprecated
    public void getDayReport(String json) {
        // Only logs the input; no callback is loaded.
        Log.i(TAG, json);
    }

    @JavascriptInterface
    public void getDayReportBaseInfo(String json) {
        // Returns the single DayReport that RespStatisticsDB.selectOfDay builds from the
        // statistics rows selected by the page's clause.
        Log.i(TAG, json);
        H5SqlWhere h5SqlWhere = new Gson().fromJson(json, H5SqlWhere.class);
        String sql = " select * from resp_statistics where " + h5SqlWhere.getWhereStr();
        RespStatisticsDB statisticsDB = new RespStatisticsDB(mContext);
        DayReport dayReport = statisticsDB.selectOfDay(sql);
        String h5Str = new Gson().toJson(dayReport);
        loadUrl(JSURLUtils.getURL2(h5SqlWhere.getSuccess(), h5Str));
        loadUrl(JSURLUtils.getURL2(h5SqlWhere.getComplete()));
    }

    @JavascriptInterface
    public void getDayReportChartList(String json) {
        // Renames the minute columns to camelCase names and wraps the rows in DayReportChart
        // before sending them.
        Log.i(TAG, json);
        H5SqlWhere h5SqlWhere = new Gson().fromJson(json, H5SqlWhere.class);
        DayReportChart dayReport = new DayReportChart();
        String sql = " SELECT  datadate,avg_pressure AS avgPressure ,breath_hz AS breathHz ,bre_event_duration AS breEventDuration  FROM resp_minute where " + h5SqlWhere.getWhereStr();
        RespMinuteDB minuteDB = new RespMinuteDB(mContext);
        List dayReportChartList = minuteDB.selectMinute(sql);
        dayReport.setRespMinuteList(dayReportChartList);
        String h5Str = new Gson().toJson(dayReport);
        loadUrl(JSURLUtils.getURL2(h5SqlWhere.getSuccess(), h5Str));
        loadUrl(JSURLUtils.getURL2(h5SqlWhere.getComplete()));
    }
    // 报表接口 end

    //打开外部链接
    @JavascriptInterface
    public void openExternalPage(String json) {
        // "web" opens the URL with ACTION_VIEW. "app" opens the feedback screen only for that one
        // appName and appUrl pair; any other type or pair does nothing. No callback is loaded in
        // any case.
        H5ExternalPage h5ExternalPage = new Gson().fromJson(json, H5ExternalPage.class);
        if (h5ExternalPage.getType().equals("web")) {
            String url = h5ExternalPage.getWebUrl();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            final Uri uri = Uri.parse(url);
            intent.setData(uri);
            mContext.startActivity(intent);
        } else if (h5ExternalPage.getType().equals("app")) {
            if (h5ExternalPage.getAppName().equals("YZFHealth") && h5ExternalPage.getAppUrl().equals("feedback")) {
                Intent intent = new Intent(mContext, MeFeedbackActivity.class);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Returns true without checking anything.
     */
    private boolean openLocation(Context context) {
        return true;
    }


}
