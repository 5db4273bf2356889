/*
 * Shows a short, centred toast only while the app's own process is reported as foreground; the
 * constructor caches the context, package name and activity manager that every getToast call
 * reads.
 */
package com.drasara.ya50.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import java.util.List;

public class ToastUtil {
    private Context context;
    private ActivityManager activityManager;
    private String packageName;
    private Toast toast;

    public ToastUtil(Context context) {
        // A null context leaves every field null, so getToast then fails; callers must pass a
        // non-null context.
        if (context != null) {
            this.context = context;
            packageName = context.getPackageName();
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        }
    }

    public void getToast(String text) {
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfoList) {
            // Only a process whose name equals the package name is checked; other processes of the
            // app, with other names, are ignored.
            if (appProcessInfo.processName.equals(packageName)) {
                if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                    // Halves the default offsets while moving the toast to the centre.
                    toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                    toast.show();
                    break;
                }
            }
        }
    }

    public void getToast(int textId) {
        getToast(context.getResources().getString(textId));
    }

    public void showText(String text){

    }
}
