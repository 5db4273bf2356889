/*
 * Shows the scanned Bluetooth devices that are not yet bound and starts a connection when the user
 * taps one. initData filters CurrentApp.deviceList against the MAC addresses stored in AppDatabase
 * through getNewDeviceList, which refills the shared list field that the adapter reads. A tap
 * sends the chosen device out as a system broadcast and puts the rows into a loading state. The
 * outcome comes back as EventBus string events in onEvengt, which either refresh the list or leave
 * for the H5 main screen, the bind-fail screen or the check-error screen. bluetoothDeviceType
 * carries the tapped device from the tap to the connect-complete event.
 */
package com.drasara.ya50.app.bound;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drasara.baseapp.app.BaseAppCompatActivity;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.BluetoothDeviceType;
import com.drasara.baseapp.entity.Deviceinfor;
import com.drasara.ya50.AppEventBus.AppEventBus;
import com.drasara.ya50.R;
import com.drasara.ya50.app.main.H5MainActivity;
import com.drasara.ya50.app.main.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectDeviceActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private static final String TAG = "H5InputBase";

    /**
     * Static, so the value read from the intent is shared by every instance of this screen.
     */
    private static int SEARCHDEVICE_TYPE;
    private static int type;

    private ListView listView;
    /**
     * Rebuilt in place by getNewDeviceList and read by the adapter, so both always see the same
     * object.
     */
    public List<BluetoothDeviceType> list = new ArrayList<>();
    /**
     * The device from the most recent tap, read again when the connect-complete event arrives.
     */
    BluetoothDeviceType bluetoothDeviceType;
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_device);
        setTitleContentBack(R.string.Adddevice);
        // Falls back to 50 when the starting intent has no "obj" extra.
        SEARCHDEVICE_TYPE = getIntent().getIntExtra("obj", 50);
        initView();
        // initView must run first because initData sets the adapter on listView.
        initData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onDestroy, so connection events that arrive while the
        // screen is not in the foreground are still received.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        listView = findViewById(R.id.listview);
    }

    private void initData() {
        // getNewDeviceList clears and refills this same field and returns it, so the assignment
        // leaves the adapter's list object unchanged.
        list = getNewDeviceList(CurrentApp.deviceList);
        listView.setAdapter(adapter);
    }

    BaseAdapter adapter = new BaseAdapter() {

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final String name = list.get(position).getBluetoothDevice().getName();
            // A new row is inflated on every call and the recycled convertView is not reused.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.selectdeviceitem, null);
            if (position == list.size()) {
                convertView.setVisibility(View.INVISIBLE);
                return convertView;
            }
            convertView.setVisibility(View.VISIBLE);
            TextView tv_devicename = convertView.findViewById(R.id.devicenametext);
            // With more than one device, the last four characters of the Bluetooth name are
            // appended to tell rows apart, so a name ending in "A1B2" shows "(A1B2)".
            if (list.size() > 1) {
                tv_devicename.setText(getResources().getString(R.string.vvflynamedevice) + "(" + name.substring(name.length() - 4) + ")");
            } else {
                tv_devicename.setText(getResources().getString(R.string.vvflynamedevice));
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Deviceinfor deviceinfor;
                    AppDatabase db = AppDatabase.getInstance(mContext);
                    // A stored record under this name counts as already bound: a message is shown
                    // and no connection is attempted.
                    deviceinfor = db.getDeviceInfoDao().getDeviceInforOfName(name);
                    if (deviceinfor != null) {
                        showText(getString(R.string.bound));
                        return;
                    }
                    // The connection request leaves as a broadcast carrying the device under the
                    // "device" extra, and the result returns later as an EventBus event.
                    Intent intent = new Intent("YA50broadcase.conn.device");
                    bluetoothDeviceType = list.get(position);
                    intent.putExtra("device", bluetoothDeviceType);
                    sendBroadcast(intent);
                    // Makes every visible row unclickable and shows the loading image on the
                    // tapped row only.
                    refreshItem(position, true);
                }
            });
            return convertView;
        }
    };


    // Keeps only the scanned devices that are not already bound
    private List<BluetoothDeviceType> getNewDeviceList(List<BluetoothDeviceType> tempList) {
        list.clear();
        AppDatabase db = AppDatabase.getInstance(mContext);
        boolean haslocation = false;
        // All stored records are loaded once, and each scanned device is compared against every
        // one of them by MAC, ignoring case.
        List<Deviceinfor> deviceinforList = db.getDeviceInfoDao().getAll();
        for (int i = 0; i < tempList.size(); i++) {
            for (Deviceinfor deviceinfor : deviceinforList) {
                BluetoothDevice devi = tempList.get(i).getBluetoothDevice();
                if (devi.getAddress().equalsIgnoreCase(deviceinfor.getMac())) {
                    Log.i(TAG, devi.getAddress() + " 已经绑定了");
                    haslocation = true;
                    break;
                }
            }
            if (!haslocation) {
                list.add(tempList.get(i));
            }
            // Reset for each scanned device so that one match does not hide the devices after it.
            haslocation = false;
        }
        return list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvengt(String event) {
        if (event.equals("YA50result.device")) {
            // The return value is ignored because the field is refilled in place.
            getNewDeviceList(CurrentApp.deviceList);
            // The adapter is notified on every result, including an empty one.
            adapter.notifyDataSetChanged();
        } else if (event.equals("YA50connectcomplete")) {
            try {
                // Looks up the stored record by the tapped device's MAC to get the id passed to
                // H5MainActivity. If no device was tapped or no record exists, the resulting
                // exception leads to the catch branch.
                String mac = bluetoothDeviceType.getBluetoothDevice().getAddress();
                Deviceinfor infor = AppDatabase.getInstance(mContext).getDeviceInfoDao().getDeviceInforOfMac(mac);
                String pid = infor.getDeviceId();
                Intent intent = new Intent(mContext, H5MainActivity.class);
                intent.putExtra("obj", pid);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                // Fallback path: opens MainActivity with the int 22 instead of a device id.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("obj", 22);
                startActivity(intent);
                finish();
            }
        } else if (event.equals("YA50connect.fial") || event.equals("YA50broadcase.disconnection")) {
            // With false, the position is ignored, and every visible row becomes clickable again
            // with its loading image hidden.
            refreshItem(0, false);
            AppEventBus.post("YA50broadcase.set.disconnection");
            Intent intent = new Intent(mContext, BindFailActivity.class);
            intent.putExtra("obj", 22);
            startActivity(intent);
            finish();
        } else if (event.equals("YA50connection.check.error")) {
            Intent intent = new Intent(mContext, CheckErrorDeviceActivity.class);
            intent.putExtra("obj", 22);
            startActivity(intent);
            finish();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The stop event is posted after the default back handling.
        AppEventBus.post("YA50broadcase.stop.device");
    }

    /**
     * Only the child views currently attached to listView are touched. clickposition is compared
     * with the child index, which equals the adapter position only while the first row is on
     * screen.
     */
    private void refreshItem(int clickposition, boolean isanimate) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            if (isanimate) {
                listView.getChildAt(i).findViewById(R.id.grouplayout).setClickable(false);
                if (i == clickposition) {
                    ((TextView) listView.getChildAt(i).findViewById(R.id.devicebtn)).setTextColor(getResources().getColor(R.color.transparent));
                    listView.getChildAt(i).findViewById(R.id.loadingimage).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) listView.getChildAt(i).findViewById(R.id.devicebtn)).setTextColor(getResources().getColor(R.color.white80));
                    listView.getChildAt(i).findViewById(R.id.loadingimage).setVisibility(View.INVISIBLE);
                }
            } else {
                listView.getChildAt(i).findViewById(R.id.grouplayout).setClickable(true);
                ((TextView) listView.getChildAt(i).findViewById(R.id.devicebtn)).setTextColor(getResources().getColor(R.color.white80));
                listView.getChildAt(i).findViewById(R.id.loadingimage).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume.
        EventBus.getDefault().unregister(this);
    }
}
