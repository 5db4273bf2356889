/*
 * Decides whether a Bluetooth search can start. getMissingPermissions picks the runtime
 * permissions for the running API level and keeps those not yet granted. initBluetooth adds the
 * adapter's presence and on state to that check. startPermissionActivity opens the screen that
 * asks for what is missing, adding a new-task flag when the context is not an Activity.
 */
package com.drasara.ya50.app.permission;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙及权限检查：蓝牙已打开且扫描/连接（Android 12 以下为定位）权限已授予时才可搜索
 */
public class PermissionUtil {

    /**
     * 尚未授予的蓝牙权限
     */
    public static String[] getMissingPermissions(Context context) {
        // From API level S the scan and connect pair is needed; below it, fine location alone, so
        // the result holds at most two entries.
        String[] all = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> missing = new ArrayList<>();
        for (String p : all) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        // All granted gives an empty array, not null; initBluetooth tests its length against zero.
        return missing.toArray(new String[0]);
    }

    /**
     * 蓝牙已打开且权限齐全
     */
    public static boolean initBluetooth(Context context) {
        // A null adapter means the device has no Bluetooth, which makes the result false.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled() && getMissingPermissions(context).length == 0;
    }

    /**
     * 打开权限申请界面（服务中调用时需新任务）
     */
    public static void startPermissionActivity(Context context) {
        Intent intent = new Intent(context, PermissionActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
