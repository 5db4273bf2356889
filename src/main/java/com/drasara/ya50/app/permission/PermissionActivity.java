/*
 * Asks for whatever permissions PermissionUtil reports missing and posts the answer on the default
 * EventBus as a Permission event. If nothing is still missing, it asks the system to turn
 * Bluetooth on when an adapter exists but is off. The activity finishes itself at every end of
 * this path: after any permission still missing, when no enable request is needed, or when the
 * enable screen returns.
 */
package com.drasara.ya50.app.permission;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.drasara.ya50.eventbus.Permission;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请蓝牙权限，结果以 eventbus.Permission 发出；权限齐全而蓝牙未打开时再请求打开蓝牙
 */
public class PermissionActivity extends Activity {
    public static final int REQUESTCODEPERMISSIONS = 101;
    public static final int REQUESTOPENBLUETOOTH = 103;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] missing = PermissionUtil.getMissingPermissions(this);
        if (missing.length > 0) {
            ActivityCompat.requestPermissions(this, missing, REQUESTCODEPERMISSIONS);
        } else {
            openBluetooth();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EventBus.getDefault().post(new Permission(requestCode, permissions, grantResults));
        // Rechecks the missing list instead of reading grantResults, so a partial grant still
        // counts as missing and closes the screen.
        if (PermissionUtil.getMissingPermissions(this).length == 0) {
            openBluetooth();
        } else {
            finish();
        }
    }

    private void openBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter is handled like an enabled one: no request is made and the activity just
        // finishes.
        if (adapter != null && !adapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUESTOPENBLUETOOTH);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes on any return; requestCode and resultCode are not looked at.
        finish();
    }
}
