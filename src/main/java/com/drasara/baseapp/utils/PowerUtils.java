/*
 * Checks and requests the app's exemption from Android battery optimisation, using PowerManager
 * and the system settings request screen.
 */
package com.drasara.baseapp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * 电池优化白名单
 */
public class PowerUtils {

    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as not exempt.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static void startIgnoreBattery(Context context) {
        // Opens the system request for this package. A caller passing a non-Activity context must
        // add FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
}
