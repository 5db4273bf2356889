/*
 * Runs as a foreground service that turns app commands into Bluetooth work done by a
 * SeacherHelper. Commands arrive as broadcasts to one receiver, as start intents that
 * onStartCommand hands to that same receiver, or as EventBus events. Plain action strings from the
 * bus are rebuilt into intents, while command, write and notify objects go straight to the helper.
 * Search and connect requests first store action, type and MAC list in fields, then start the
 * helper only if PermissionUtil reports Bluetooth ready; otherwise they open the permission
 * screen. The helper is created on first need and shut down in onDestroy.
 */
package com.drasara.ya50.app.sync;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.drasara.baseapp.app.BaseService;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.BluetoothDeviceType;
import com.drasara.baseapp.entity.CmdInputObj;
import com.drasara.baseapp.entity.Deviceinfor;
import com.drasara.baseapp.entity.H5NotifyBLECharacteristic;
import com.drasara.baseapp.entity.H5WriteValueImpl;
import com.drasara.ya50.AppEventBus.AppEventBus;
import com.drasara.ya50.R;
import com.drasara.ya50.app.main.MainActivity;
import com.drasara.ya50.app.permission.PermissionUtil;
import com.drasara.ya50.eventbus.EventBusAntiSnoreLevel;
import com.drasara.baseapp.utils.ByteDataConvertUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothService extends BaseService {
    /**
     * Action codes stored in action and handed to the SeacherHelper with each scan or connect
     * request.
     */
    public final static int ACTION_SLEEP = -1;
    public final static int ACTION_SEARCH = 1;
    public final static int ACTION_CONNET = 2;
    public final static int ACTION_SYNC = 3;
    public final static int ACTION_SYNC_ALL = 4;//同步全部
    public final static int ACTION_UPGRADE = 5;//升级
    public final static int ACTION_TEST = 6;//测试
    public final static int ACTION_DEBUG = 7;//调试

    private String TAG = "BluetoothService";
    private SeacherHelper seacherHelper;
    /**
     * action and type hold the latest request and are set together before the helper starts. type
     * holds a device type for connect and setting requests, but the "obj" seconds value for search
     * and debug requests.
     */
    private int action = 0;
    private int type = 0;
    public boolean isBreak = false;

    private int BLEState;
    /**
     * MAC filter for the latest request. A search that names no MAC leaves an empty array here,
     * and refreshBLEState sets it to null.
     */
    private String[] macs;
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Copy of SeacherHelper.CONNECTState, refreshed on each isConnDevice call and reset to 0 here
     * when Bluetooth leaves the on state.
     */
    public static int mConnectionState;

    /**
     * Returns true only when the helper's state is 2, which the code marks as connected; it also
     * copies that state into mConnectionState.
     */
    public static boolean isConnDevice() {
        mConnectionState = SeacherHelper.CONNECTState;
        if (mConnectionState == 2) {//已连接
            return true;
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "BluetoothService onCreate()");
        // Balanced by the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
        registerBoradcastReceiver();
        setForeground();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps the base class's return value and also treats the start intent as a command, so
        // startService with a receiver action works like the broadcast. A null intent is skipped.
        int s = super.onStartCommand(intent, flags, startId);
        if (intent != null)
            mBroadcastReceiver.onReceive(mContext, intent);
        return s;
    }

    /**
     * 通知，前台启动
     */
    private void setForeground() {
        // Builds the notification that startForeground needs; tapping it opens MainActivity.
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext());

        AppDatabase appDatabase = AppDatabase.getInstance();
        appDatabase.getDeviceInfoDao().getBindDeviceType();

        Intent nfIntent = new Intent(this, MainActivity.class);
        // Android 12 (S) and later require an explicit mutability flag on a PendingIntent, so
        // FLAG_IMMUTABLE is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_IMMUTABLE));
        } else {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_ONE_SHOT));
        }
        builder.setSmallIcon(R.mipmap.ic_launcher) //设置状态栏内的小图标
                .setContentText(getString(R.string.vvflyname)) //设置上下文内容
                .setWhen(System.currentTimeMillis());

        // From Android 8.0 a notification must belong to a channel. This channel uses minimum
        // importance, no lights and no badge, and it is hidden on the lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //Android 8.0
            NotificationChannel notificationChannel = new NotificationChannel("CHANNEL_ONE_ID", "CHANNEL_ONE_NAME", NotificationManager.IMPORTANCE_MIN);
            notificationChannel.enableLights(false);
            notificationChannel.setShowBadge(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            builder.setChannelId("CHANNEL_ONE_ID");
        }

        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        startForeground(110, notification);
    }

    /**
     * 停止通知
     */
    private void setBackgroud() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(true);
        }
    }

    public void registerBoradcastReceiver() {

        // One filter covers the two system Bluetooth actions plus the app's own command actions.
        IntentFilter mFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        mFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        mFilter.addAction("YA50broadcase.action.search.device");
        mFilter.addAction("YA50broadcase.stop.device");
        mFilter.addAction("YA50broadcase.conn.device");
        mFilter.addAction("YA50broadcase.conn.auto.device");
        mFilter.addAction("YA50broadcase.disconnection");
        mFilter.addAction("YA50broadcase.conn.time.auto.device");
        mFilter.addAction("YA50broadcase.fwupdata.start");
        mFilter.addAction("YA50broadcase.fwupdata.end");
        mFilter.addAction("YA50broadcase.remove.device");
        mFilter.addAction("YA50broadcase.set.disconnection");
        mFilter.addAction("YA50broadcase.set.disconnection.ble");
        mFilter.addAction("YA50broadcase.setting");
        mFilter.addAction("YA50broadcase.settingout");
        mFilter.addAction("YA50broadcase.debug");
        mFilter.addAction("YA50broadcase.debugout");

        mFilter.addAction("YA50focus");
        mFilter.addAction("YA50backstage");
        mFilter.addAction("YA50set.delay");
        // From Android 13 (TIRAMISU) the receiver is registered as not exported, so only
        // broadcasts from this app are delivered. Before it, the app's signature permission keeps
        // other apps out, and Bluetooth's own two broadcasts come through a second registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, mFilter, "com.drasara.ya50.permission.BLE_COMMAND", null);
            IntentFilter systemFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            systemFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            // Separate, permission-free registration, since the system's Bluetooth broadcasts
            // would not pass the app permission check.
            registerReceiver(mBroadcastReceiver, systemFilter);
        }
    }

    /**
     * 蓝牙广播
     */
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String mAction = intent.getAction();
            // An intent without an action, such as a plain service start, does nothing.
            if (mAction == null)
                return;

            switch (mAction) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // -1 stands for a missing state extra and falls into the default branch.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    // The helper hears every state change first, but only once it has been
                    // created.
                    if (seacherHelper != null) {
                        seacherHelper.onBLEchangeListener(blueState);
                    }
                    // STATE_ON leaves mConnectionState unchanged. STATE_OFF posts an app event.
                    // Off, and any other value (turning on, turning off, -1), resets the state to
                    // 0.
                    switch (blueState) {
                        case BluetoothAdapter.STATE_ON:

                            break;
                        case BluetoothAdapter.STATE_OFF:
                            AppEventBus.post("YA50bluetoothoffo");
                            mConnectionState = 0;
                            break;
                        default:
                            mConnectionState = 0;
                            break;
                    }
                    break;
                case "YA50broadcase.action.search.device":
                    Log.w(TAG, "收到:EARCH_DEVICE");
                    // "obj" defaults to 20 and is passed as the type argument. With no MACs given,
                    // the varargs array is empty rather than null.
                    int second = intent.getIntExtra("obj", 20);
                    startSearchBluetooth(ACTION_SEARCH, second);
                    break;
                case "YA50broadcase.stop.device":
                    Log.w(TAG, "收到:STOP_SEARCH_DEVICE");
                    stopSearchBluetooth();
                    break;
                case "YA50broadcase.conn.device":
                    Log.w(TAG, "收到:CONN_INFO_DEVICE");
                    // A missing "device" extra is ignored.
                    BluetoothDeviceType mbDevice = (BluetoothDeviceType) intent.getParcelableExtra("device");
                    if (mbDevice == null)
                        break;
                    int type = mbDevice.getType();
                    // Connects by scanning for this device's address, using the device's own type.
                    startSearchBluetooth(ACTION_CONNET, type, mbDevice.getBluetoothDevice().getAddress());
                    break;
                case "YA50broadcase.fwupdata.start":
                    Log.w(TAG, "收到:FWUPDATE_START");
                    BluetoothDeviceType updevice = (BluetoothDeviceType) intent.getParcelableExtra("dev");
                    if (updevice == null)
                        break;
                    // An upgrade uses a direct connect to the given device rather than a scan.
                    startConnectBluetooth(ACTION_UPGRADE, updevice);
                    break;
                case "YA50connect.device":
                    startConnectBluetooth(ACTION_SYNC, (BluetoothDeviceType) intent.getParcelableExtra("dev"));
                    break;
                case "YA50broadcase.remove.device":
                    Log.w(TAG, "收到:REMOVE_DEVICE");
                    // Scanning stops before both disconnects, and the stored MAC filter is cleared
                    // afterwards.
                    stopSearchBluetooth();
                    if (seacherHelper != null) {
                        seacherHelper.disConDevice();
                        seacherHelper.disConBLE();
                    }
                    refreshBLEState();
                    break;
                case "YA50broadcase.debug":
                    Log.w(TAG, "收到:DEBUG");
                    AppDatabase appDatabase1 = AppDatabase.getInstance();
                    // Debug and setting requests target the device stored in the database, with
                    // its MAC as the only filter.
                    Deviceinfor deviceInfor1 = appDatabase1.getDeviceInfoDao().getDeviceInfor();
                    startSearchBluetooth(ACTION_DEBUG, intent.getIntExtra("obj", 20), deviceInfor1.getMac());
                    break;
                case "YA50broadcase.debugout":
                    Log.w(TAG, "收到:DEBUGOUT");
                    // Clears the MAC filter and drops the device link, then feeds a
                    // conn.auto.device intent back into this receiver synchronously, reusing the
                    // intent variable.
                    refreshBLEState();
                    if (seacherHelper != null) {
                        seacherHelper.disConDevice();
                    }
                    intent = new Intent("YA50broadcase.conn.auto.device");
                    mBroadcastReceiver.onReceive(mContext, intent);
                    break;
                case "YA50broadcase.set.disconnection":
                    Log.w(TAG, "收到:SET_DISCONNERION_CMD");
                    if (seacherHelper != null) {
                        seacherHelper.disConDevice();
                    }
                    break;
                case "YA50broadcase.set.disconnection.ble":
                    Log.w(TAG, "收到:SET_DISCONNECTION_BLE");
                    if (seacherHelper != null) {
                        seacherHelper.disConBLE();
                    }
                    break;
                case "YA50set.delay":
                    Log.w(TAG, "收到:SETDELAY");
                    if (seacherHelper != null) {
                        seacherHelper.setDelay();
                    }
                    break;
                case "YA50broadcase.setting":
                    Log.w(TAG, "收到:SETTING");
                    AppDatabase appDatabase5 = AppDatabase.getInstance();
                    Deviceinfor deviceInfor5 = appDatabase5.getDeviceInfoDao().getDeviceInfor();
                    // Passes the stored device type, not a time, as type for ACTION_TEST.
                    startSearchBluetooth(ACTION_TEST, deviceInfor5.getDeviceTypeOfInt(), deviceInfor5.getMac());
                    break;
            }
        }
    };

    /**
     * 是否自动同步
     */
    public boolean isAutoSync() {
        // Returns true only when the database reports a bound device.
        AppDatabase appDatabase1 = AppDatabase.getInstance();
        boolean isBind = appDatabase1.getDeviceInfoDao().getIsBindDevice();
        if (isBind) {
            return true;
        }
        return false;
    }

    /**
     * Stores the request in fields first, because the no-argument overload reads action, type and
     * macs from them; isBreak is reset for the new request.
     */
    private void startSearchBluetooth(int action, int type, String... macs) {
        isBreak = false;
        this.action = action;
        this.type = type;
        this.macs = macs;
        startSearchBluetooth();
    }

    private void startConnectBluetooth(int action, BluetoothDeviceType obj) {
        this.isBreak = false;
        this.action = action;
        type = obj.getType();
        macs = new String[]{obj.getBluetoothDevice().getAddress()};
        // Without Bluetooth readiness nothing starts and the permission screen opens instead; the
        // fields still hold the request.
        if (PermissionUtil.initBluetooth(mContext)) {
            if (seacherHelper == null) {
                seacherHelper = SeacherHelper.getInstance(mContext);
            }
            // The action is set on the helper before the connect call, since that call receives
            // only the device.
            seacherHelper.setAction(action);
            seacherHelper.startConnectBuletooth(obj);
        } else {
            PermissionUtil.startPermissionActivity(mContext);
        }
    }

    /**
     * 开始搜索蓝牙
     */
    private void startSearchBluetooth() {
        if (PermissionUtil.initBluetooth(mContext)) {
            if (seacherHelper == null) {
                seacherHelper = SeacherHelper.getInstance(mContext);
            }
            // Creates the helper on first use, then hands it the stored action, type and MACs.
            seacherHelper.startScanDevice(action, type, macs);
        } else {
            PermissionUtil.startPermissionActivity(mContext);
        }
    }

    /**
     * Does nothing when no helper exists yet, for example a stop arriving before any search.
     */
    private synchronized void stopSearchBluetooth() {
        if (seacherHelper != null) {
            seacherHelper.stopSearchBluetooth();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final CmdInputObj obj) {
        // Priority order: text command, then raw bytes, then hex text; only the first non-empty
        // one is sent. The helper is created lazily first.
        if (seacherHelper == null) {
            seacherHelper = SeacherHelper.getInstance(mContext);
        }
        if (!TextUtils.isEmpty(obj.getText())) {
            seacherHelper.sendCMD(obj.getText());
        } else if (obj.getBtys() != null) {
            seacherHelper.sendCMD(obj.getBtys());
        } else if (obj.getHexText() != null) {
            // Hex text is turned into bytes through ByteDataConvertUtil before sending.
            byte[] hexbytes = ByteDataConvertUtil.bytesToHexString2(obj.getHexText());
            seacherHelper.sendCMD(hexbytes);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final H5WriteValueImpl obj) {
        if (seacherHelper == null) {
            seacherHelper = SeacherHelper.getInstance(mContext);
        }
        // Each write object is passed to the helper unchanged, after creating the helper if
        // needed.
        seacherHelper.sendH5WriteValue(obj);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusAntiSnoreLevel eventBusAntiSnoreLevel) {
        String level = eventBusAntiSnoreLevel.getLevel();
        Log.i(TAG, "发送止鼾等级:" + level);
        // Sends the level through the helper, creating it first if it is null.
        if (seacherHelper == null) {
            seacherHelper = SeacherHelper.getInstance(mContext);
        }
        seacherHelper.sendCMD(level);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event_action) {

        // Only these actions are accepted from the bus; any other string is ignored. Each becomes
        // an intent with no extras, so a search uses the default 20 and conn.device or
        // fwupdata.start stop at their null checks.
        switch (event_action) {
            case "YA50broadcase.action.search.device":
            case "YA50broadcase.stop.device":
            case "YA50broadcase.conn.device":
            case "YA50broadcase.conn.auto.device":
            case "YA50broadcase.disconnection":
            case "YA50broadcase.fwupdata.start":
            case "YA50broadcase.fwupdata.end":
            case "YA50broadcase.remove.device":
            case "YA50broadcase.set.disconnection":
            case "YA50broadcase.set.disconnection.ble":
                Intent intent = new Intent(event_action);
                mBroadcastReceiver.onReceive(mContext, intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(H5NotifyBLECharacteristic h5NotifyBLECharacteristic) {
        if (seacherHelper == null) {
            seacherHelper = SeacherHelper.getInstance(mContext);
        }
        // Enables notification for the characteristic described by the event, after creating the
        // helper if needed.
        seacherHelper.enableTXNotification(h5NotifyBLECharacteristic);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it is driven only by start intents,
        // broadcasts and events.
        return null;
    }

    @Override
    public void onDestroy() {
        // The helper is shut down before the receiver and the bus are unregistered. One
        // unregisterReceiver call removes both registrations made before Android 13.
        if (seacherHelper != null) {
            seacherHelper.onDestroy();
        }
        unregisterReceiver(mBroadcastReceiver);
        EventBus.getDefault().unregister(this);
        // Clearing the field makes the next lazy creation call getInstance again.
        seacherHelper = null;
        mBluetoothAdapter = null;
        super.onDestroy();
    }

    private synchronized void stopService() {
        if (seacherHelper != null) {
            seacherHelper.stopService();
        }
        unregisterReceiver(mBroadcastReceiver);
        stopSelf();
    }

    private void refreshDeviceCache(BluetoothGatt mBluetoothGatt) {
        seacherHelper.refreshDeviceCache(mBluetoothGatt);
    }

    /**
     * 刷新蓝牙
     */
    public void refreshBLEState() {
        // Forgets the stored MAC filter; every later search or connect sets a new one before the
        // helper starts.
        macs = null;
    }

}
