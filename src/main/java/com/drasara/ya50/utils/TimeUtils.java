/*
 * Formats second counts as zero-padded clock strings and converts sp to pixels using the display's
 * font scale.
 */
package com.drasara.ya50.utils;

import android.content.Context;

import java.text.DecimalFormat;

public class TimeUtils {

    //long类型秒数转换成 时:分:秒
    public static String getTime(long time) {
        // Fields pad to two digits but hours are not capped: 3725 gives 01:02:05, and 360000 gives
        // 100:00:00.
        DecimalFormat format = new DecimalFormat("00");
        return format.format(time / 3600) + ":" + format.format(time % 3600 / 60) + ":" + format.format(time % 60);
    }

    //float类型秒数转换成 时:分:秒 / 分:秒 / 秒
    public static String getTime(float time) {
        DecimalFormat format = new DecimalFormat("00");
        // Strictly greater, so exactly 3600 gives 60:00; 75.9 gives 01:15 and 5.7 gives 05, the
        // int casts truncating fractions.
        if (time > 3600) {
            return format.format((int) (time / 3600)) + ":" + format.format((int) (time % 3600 / 60)) + ":" + format.format((int) (time % 60));
        } else if (time >= 60) {
            return format.format((int) (time / 60)) + ":" + format.format((int) (time % 60));
        } else {
            return format.format((int) (time % 60)) + "";
        }
    }

    /**
     * sp转像素
     *
     * @param context 上下文
     * @param spValue sp值
     * @return int
     */
    private static int sp2px(Context context, int spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to nearest: 14 sp at scale 2.75 is 38.5, which
        // becomes 39.
        return (int) (spValue * fontScale + 0.5f);
    }
}
