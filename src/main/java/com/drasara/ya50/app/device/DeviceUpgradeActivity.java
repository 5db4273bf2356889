/*
 * Downloads a firmware zip for one stored device and flashes it over Bluetooth LE with the Nordic
 * DFU library. onCreate loads the firmware record and the device record, then calls download().
 * When the download succeeds, it asks BluetoothService to start the update and waits on EventBus
 * for the "YA50broadcase.disconnection" string, after which upgrad() starts DfuService against an
 * address derived from the stored MAC. mDfuProgressListener shows percent progress, reports the
 * result to the server through request(), and on completion stores the new version and returns to
 * DeviceManageActivity. A failed download or a DFU error ends in the failure dialog, which closes
 * the screen.
 */
package com.drasara.ya50.app.device;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.BaseAppCompatActivity;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.BluetoothDeviceType;
import com.drasara.baseapp.entity.Deviceinfor;
import com.drasara.baseapp.entity.FirmwareVersion;
import com.drasara.baseapp.frame.net.DownloadUtil;
import com.drasara.baseapp.frame.net.NetRequest;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.baseapp.utils.FileUtils;
import com.drasara.ya50.R;
import com.drasara.ya50.app.otanew.DfuService;
import com.drasara.ya50.app.sync.BluetoothService;
import com.drasara.ya50.dialog.TC1B_C_Dialog;
import com.drasara.ya50.dialog.UpgradeSuccessDialog;
import com.drasara.baseapp.utils.ByteDataConvertUtil;

import java.util.HashMap;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceUpgradeActivity extends BaseAppCompatActivity {
     /**
      * Comes from the "obj" intent extra; its file URL is downloaded, and its version is reported
      * and saved after a successful flash.
      */
     private FirmwareVersion firmwareVersion;
    /**
     * download() saves the file under this name and upgrad() is handed a path built from the same
     * name, so both steps must use this one field.
     */
    private final String fwName = "fw.zip";
     DfuServiceInitiator starter;




    private static final String TAG = "DfuBaseService1";
    private UpgradeSuccessDialog dialog;

    /**
     * Fired by onDfuCompleted 1333 ms after the success dialog appears; it closes the dialog,
     * opens DeviceManageActivity with the device id in the "obj" extra and finishes this screen.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Intent intent = new Intent(mContext, DeviceManageActivity.class);
            intent.putExtra("obj", deviceId);
            startActivity(intent);
            finish();
        }
    };
    private Deviceinfor deviceInfor;
    private String deviceId;
    /**
     * Holds whichever scan callback was started last, so that upgrad() and onDestroy stop the
     * current scan rather than an earlier one.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_upgrade);
        firmwareVersion = getIntent().getParcelableExtra("obj");
        deviceId = getIntent().getStringExtra("id");
        // The stored device record supplies the MAC for both the service start and the DFU target,
        // and the old firmware and hardware versions for the server report.
        deviceInfor = AppDatabase.getInstance(mContext).getDeviceInfoDao().getDeviceInforOfDeviceId(deviceId);
        setTitleContentBack(R.string.gujiangengxin41ca);
        initView();
        download();
    }

    private TextView updradeText;

    private void initView() {
        updradeText = findViewById(R.id.textView2);
        // The progress text starts at "0%" and is refreshed with the same format string from
        // onProgressChanged.
        updradeText.setText(String.format(getString(R.string.zzsjgj45975f), "0%"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvengt(String action) {
        // Only this exact event string starts the flash; any other string posted on the bus is
        // ignored.
        if (action.equals("YA50broadcase.disconnection")) {
            // The device has dropped into DFU mode; give it time before starting the upload
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    upgrad(FileUtils.getDownloadPath(mContext, fwName));
                }
            }.sendEmptyMessageDelayed(1, 2000);
        }
    }

    private void download() {
        String savePath = FileUtils.getDownloadPath(mContext);
        // The whole upgrade chain starts from this callback, so nothing is sent to the device
        // until the zip is fully saved.
        DownloadUtil.get().download(firmwareVersion.getFileUrl(), savePath, fwName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                //下载完成进行相关逻辑操作
                Log.i(TAG, "下载完成");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The download may finish after the user has left the screen; returning
                        // here avoids starting a scan and the service for a closing activity.
                        if (isFinishing()) return;
                     BluetoothAdapter.getDefaultAdapter().startLeScan(leScanCallback = new BluetoothAdapter.LeScanCallback() {
                            @Override
                            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                                // The scan only logs the addresses of devices advertising as
                                // "YA50_DFU"; it does not choose the DFU target.
                                if ("YA50_DFU".equals(device.getName())) {
                                    Log.i("DfuService", device.getAddress() + "++");
                                }
                            }
                        });

                        Intent intent = new Intent(mContext, BluetoothService.class);
                        // The device is rebuilt from the MAC stored in the database, not from a
                        // scan result, and passed to BluetoothService along with the start action.
                        BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceInfor.getMac());
                        intent.putExtra("dev",new BluetoothDeviceType(bluetoothDevice,50));
                        intent.setAction("YA50broadcase.fwupdata.start");
                        startService(intent);
                        // Registration happens only after the service is asked to start, so the
                        // disconnection event that triggers the flash can only arrive after the
                        // download.
                        EventBus.getDefault().register(DeviceUpgradeActivity.this);

                        new  Handler(){
                            @Override
                            public void handleMessage(Message msg) {
                            }
                        }.sendEmptyMessageDelayed(1,5000);
                    }
                });

            }

            @Override
            public void onDownloading(int progress) {

                Log.i(TAG, "下载进度:" + progress);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                Log.i(TAG, "下载失败");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The download failure uses the same dialog as a DFU error, so the screen
                        // closes once the user confirms.
                        showDialog();
                    }
                });

            }
        });

    }

    private void upgrad(String fwPath) {
        // The download-stage scan is stopped first so that only one scan callback is active and
        // the field refers to it.
        BluetoothAdapter.getDefaultAdapter().stopLeScan(leScanCallback);
        BluetoothAdapter.getDefaultAdapter().startLeScan(leScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                if ("YA50_DFU".equals(device.getName())) {
                    Log.i("DfuService", device.getAddress() + "++");
                }
            }
        });

        // With a MAC such as "AA:BB:CC:DD:EE:FF" (17 characters), substring(15) gives "FF" and
        // substring(0, 15) gives "AA:BB:CC:DD:EE:"; only the last pair is passed through
        // hexStringToHexString before the two parts are joined.
        String mac = deviceInfor.getMac();

        // The DFU bootloader advertises with a modified last address byte
        String rest = mac.substring(15);
        String newrest = ByteDataConvertUtil.hexStringToHexString(rest);
        String mac_S = mac.substring(0,15);
        mac_S = mac_S+newrest;
        starter = new DfuServiceInitiator(mac_S);

                // The service is not run in the foreground, the bond is kept, and the experimental
                // buttonless option is off; the zip path given here is the file saved by
                // download().
                starter.setForeground(false);
                starter.setZip(fwPath);
                starter.setKeepBond(true);
                starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(false);
                starter.setDeviceName("YA50_DFU");
                starter.start(mContext, DfuService.class);
    }


    public void stopOtaService() {
    }

    /**
     * Sends the device id, the old and new firmware versions, the hardware version and a status
     * code to the upgrade-result URL; the response is only logged and a failed request is ignored.
     */
    private void request(String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceid", deviceInfor.getDeviceId());
        map.put("oldFmVersion", deviceInfor.getFwVersion());
        map.put("hardwareVersion", deviceInfor.getHwVersions());
        map.put("newFmVersion", firmwareVersion.getFirmwareVersion());
        map.put("status", status);
        new NetRequest.Builder(mContext)
                .setUrl(Constants.UrlPost.URL_UPGRADLE_RESULT)
                .setParment(map)
                .setCla(String.class)
                .setNetResponseImpl(new NetResponseImpl() {
                    @Override
                    public void setData(ResultData data) {
                        Log.i(TAG, "" + data.getResult());
                    }

                    @Override
                    public void setDataCatch(ResultData data) {

                    }
                }).build().request();


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Progress callbacks, including completion and error, reach this screen only between
        // onResume and onPause.
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops whichever scan leScanCallback last refers to.
        BluetoothAdapter.getDefaultAdapter().stopLeScan(leScanCallback);
    }


    /**
     * Most callbacks only log; onProgressChanged, onDfuCompleted, onDfuAborted and onError also
     * change the UI, the server record or the stored device.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            Log.i(TAG, "onDeviceConnecting " + deviceAddress);
        }

        @Override
        public void onDeviceConnected(final String deviceAddress) {
            super.onDeviceConnected(deviceAddress);
            Log.i(TAG, "onDeviceConnected " + deviceAddress);
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            Log.i(TAG, "onDfuProcessStarting " + deviceAddress);
        }

        @Override
        public void onDfuProcessStarted(final String deviceAddress) {
            super.onDfuProcessStarted(deviceAddress);
            Log.i(TAG, "onDfuProcessStarted " + deviceAddress);


        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
            Log.i(TAG, "onEnablingDfuMode " + deviceAddress);
        }


        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            Log.i(TAG, "onDeviceDisconnecting " + deviceAddress);
        }

        @Override
        public void onDeviceDisconnected(final String deviceAddress) {
            super.onDeviceDisconnected(deviceAddress);
            Log.i(TAG, "onDeviceDisconnected " + deviceAddress);

        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            Log.i(TAG, "onDfuCompleted " + deviceAddress);
            // Status "1" is sent before setFwVersion below, so the report still carries the
            // version the device had before the flash.
            request("1");
            deviceInfor.setFwVersion(firmwareVersion.getFirmwareVersion());
            // The record is written back with the new firmware version so that later screens read
            // the updated value from the database.
            AppDatabase.getInstance(mContext).getDeviceInfoDao().insert(deviceInfor);

            // The success dialog appears 200 ms later, and the handler then moves on after another
            // 1333 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The dialog is built once and reused, and it cannot be cancelled, so the user
                    // cannot skip the timed return to DeviceManageActivity.
                    if (dialog == null) {
                        dialog = new UpgradeSuccessDialog(mContext);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                    }
                    dialog.show();
                    handler.sendEmptyMessageDelayed(1, 1333);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // Clears the notification with id 283 once the flash is over.
                    notificationManager.cancel(283);
                }
            }, 200);

        }




        @Override
        public void onDfuAborted(final String deviceAddress) {
            Log.i(TAG, "onDfuAborted " + deviceAddress);
            // An abort sends no server report and shows no dialog; it only clears the notification
            // after 200 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.cancel(283);
                }
            }, 200);

        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            Log.i(TAG, "onError " + message);



            // Status "5" marks a failed flash; after 200 ms the failure dialog is shown and the
            // notification is cleared.
            request("5");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showDialog();
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.cancel(283);
                }
            }, 200);
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            Log.i(TAG, "onFirmwareValidating " + deviceAddress);

        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent,
                                      final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {
            Log.i(TAG, "percent=" + percent + " speed=" + speed + " avgSpeed=" + avgSpeed + " currentPart=" + currentPart + " partsTotal=" + partsTotal);
            // For example, percent 42 becomes the text "42%" inserted into the zzsjgj45975f format
            // string.
            updradeText.setText(String.format(getString(R.string.zzsjgj45975f), percent + "%"));
        }


    };

    /**
     * Shows a dialog that cannot be cancelled, whose single button dismisses it and finishes the
     * activity; both the download-failure path and onError end here.
     */
    private void showDialog() {

        new TC1B_C_Dialog.Builder(mContext)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitleText(R.string.shengjishibai44ae)
                .setContextText(R.string.sjsbqdd1fzsbly24c10)
                .setBtnText(R.string.qued)
                .setOnClickListener(new TC1B_C_Dialog.Builder.OnClickListener() {
                    @Override
                    public void onBtnClickListener(View v, TC1B_C_Dialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                }).builder().show();

    }
}
