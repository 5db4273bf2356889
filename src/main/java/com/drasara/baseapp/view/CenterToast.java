/*
 * Shows a short toast from a string resource, centred on screen instead of at the default bottom
 * position.
 */
package com.drasara.baseapp.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 屏幕中间显示的提示
 */
public class CenterToast {

    public static void showText(Context context, int resId) {
        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
