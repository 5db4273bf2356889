/*
 * Scans for Bluetooth devices to add. Shortly after each resume it checks Bluetooth readiness
 * through PermissionUtil, then either starts BluetoothService with a search action or opens the
 * permission screen. Results arrive as EventBus string events, delivered only between onStart and
 * onStop. Found devices in CurrentApp.deviceList are filtered against the bound devices stored in
 * AppDatabase by MAC. The activity then moves to the select screen or the not-found screen and
 * finishes, passing on the device type it received as the "obj" extra.
 */
package com.drasara.ya50.app.bound;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.activity.PrivacyWebActivity;
import com.drasara.baseapp.app.BaseAppCompatActivity;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.BluetoothDeviceType;
import com.drasara.baseapp.entity.Deviceinfor;
import com.drasara.ya50.AppEventBus.AppEventBus;
import com.drasara.ya50.R;
import com.drasara.ya50.app.permission.PermissionUtil;
import com.drasara.ya50.app.sync.BluetoothService;
import com.drasara.ya50.eventbus.Permission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**搜索设备
 *
 */
public class ScanDeviceActivity extends BaseAppCompatActivity implements View.OnClickListener{

    public TextView upDownTextView;
    /**
     * Static, so it is shared by every instance and keeps the last value set; it is 50 when the
     * starting intent has no "obj" extra.
     */
    private static int DEVICE_TYPE;
    private TextView textView1,textView2;

    public final int REQUESTCODEPERMISSIONS = 101;
    public final int REQUESTCODELOCATION = 102;
    /**
     * Matched in onActivityResult to restart the search after Bluetooth is turned on.
     */
    public final int REQUESTOPENBLUETOOTH = 103;
    public final int REQUESTSCANPERMISSIONS = 104;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_device);
        setTitleContentBack(R.string.Adddevice);

        DEVICE_TYPE = getIntent().getIntExtra("obj",50);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is undone in onStop, so search results posted while the activity is stopped
        // are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume schedules a fresh search 500 ms later, so returning from the permission or
        // Bluetooth screen searches again.
        new Handler(){
            @Override
            public void handleMessage(Message msg) {
                startSearch();
            }
        }.sendEmptyMessageDelayed(0,500);
    }

    private void startSearch() {
        // When PermissionUtil reports Bluetooth not ready, no search starts and the permission
        // screen opens instead.
        if (PermissionUtil.initBluetooth(mContext)) { // 开启搜索
            Intent intent = new Intent(mContext, BluetoothService.class);
            // The service gets the same device type, so it searches for the kind of device this
            // screen was opened for.
            intent.putExtra("obj",DEVICE_TYPE);
            intent.setAction("YA50broadcase.action.search.device");
            mContext.startService(intent);
        } else {
            PermissionUtil.startPermissionActivity(ScanDeviceActivity.this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled Bluetooth request do not restart the search.
        if (requestCode == REQUESTOPENBLUETOOTH && resultCode == RESULT_OK) {
            startSearch();
        }
    }

    // 权限信息返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvengt(Permission eventMsg) {
        // Hands the permission result from the event to the activity's own permission result
        // handling.
        onRequestPermissionsResult(eventMsg.getRequestCode(), eventMsg.getPermissions(), eventMsg.getGrantResults());
    }
    // 搜索结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvengt(String eventMsg) {
        // Ignores results that arrive while the activity is already closing, so it never opens a
        // second screen.
        if (isFinishing()) return;
        if (eventMsg.equals("YA50result.device")){
            // Moves on only if at least one found device is not bound yet. For example, with found
            // devices A and B and only A's MAC bound, the new list is [B], so the select screen
            // opens.
            if(CurrentApp.deviceList.size()>0 && getNewDeviceList(CurrentApp.deviceList).size()>0){
                System.out.print(CurrentApp.deviceList.size()+"  deviceList");
                //跳转到选择设备界面
                Intent intent = new Intent(mContext, SelectDeviceActivity.class);
                intent.putExtra("obj",DEVICE_TYPE);
                startActivity(intent);
                finish();
            }
        }else if (eventMsg.equals("YA50result.device.stop2")){
            // When the search stops with every found device already bound, or none found, the
            // not-found screen is shown.
            if (getNewDeviceList(CurrentApp.deviceList).size() == 0){
                Intent intent = new Intent(mContext, NoFindDeviceActivity.class);
                intent.putExtra("obj",DEVICE_TYPE);
                startActivity(intent);
                finish();
            }
        }

    }


    // 判断设备是否已经绑定
    private boolean verifydeviceBound(List<BluetoothDeviceType> deviceList) {
        boolean isVerifyDevice = false;
        // 查询已绑定设备
        List<Deviceinfor> boundList = AppDatabase.getInstance(mContext).getDeviceInfoDao().getAll();

        for (int i=0;i<deviceList.size();i++){
            String mac = deviceList.get(i).getBluetoothDevice().getAddress();
            for (int j=0;j<boundList.size();j++){
                String boundMac = boundList.get(j).getMac();
                if(!boundMac.equals(mac)){
                    isVerifyDevice = true;
                    break;
                }
            }

        }
        return isVerifyDevice;
    }

    // deviceList为搜索到的设备，返回其中尚未绑定的设备
    private List<BluetoothDeviceType> getNewDeviceList(List<BluetoothDeviceType> deviceList){
        // Builds a new list, so the shared CurrentApp.deviceList is left unchanged.
        List<BluetoothDeviceType> bluetoothList = new ArrayList<>();
        // 查询已绑定设备
        List<Deviceinfor> boundList = AppDatabase.getInstance(mContext).getDeviceInfoDao().getAll();

       for(int i=0;i<deviceList.size();i++){
           boolean hasBound = false;
           // 是否包含已经绑定设备
           for(Deviceinfor bound:boundList){
               // MACs are compared ignoring case, so a bound "aa:bb…" still matches a scanned
               // "AA:BB…".
               if(deviceList.get(i).getBluetoothDevice().getAddress().equalsIgnoreCase(bound.getMac())){
                   hasBound = true;
                   break;
               }
           }
           // 添加未绑定设备
           if(!hasBound){
               bluetoothList.add(deviceList.get(i));
           }
       }

        return bluetoothList;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after super, so the service is told to stop scanning as this screen closes.
        AppEventBus.post("YA50broadcase.stop.device");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            //绑定帮助界面跳转
            case R.id.text_help:
                Intent intent = new Intent(mContext, PrivacyWebActivity.class);
                // Opens the bind-help web page, titled with the common questions string.
                intent.putExtra("url", Constants.UrlGet.H5_BINDDEVICEHELP);
                intent.putExtra("title", R.string.chang2jian4wen4ti2);
                mContext.startActivity(intent);
                break;
        }
    }

    private void initView() {

    }
}
