/*
 * Appends log text to a file chosen per instance, whose path comes from FileUtils.getSyncPath with
 * the given name. The first write opens the append stream and it stays open, with each write
 * flushed at once. close releases the stream, and a later write opens it again. printLog also
 * echoes text to logcat, while printLogDate prefixes a timestamp and writes only to the file.
 */
package com.drasara.ya50.app.log;

import android.content.Context;
import android.util.Log;

import com.drasara.ya50.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PrintBaseLog {
    private final String TAG = "PrintBaseLog";

    private static PrintBaseLog printLog;
    private Date logDate = new Date();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private FileOutputStream fouts;
    private Context mContext;
    private String fileName;

    public PrintBaseLog(Context context, String fileName) {
        this.mContext = context;
        this.fileName = fileName;
    }

    /**
     * Text is written as given, with no newline or timestamp. A failed open leaves the stream
     * null, so the call returns silently and the next call tries again.
     */
    public void printLog(String str) {
        Log.i(TAG, str);
        try {
            if (fouts == null)
                initFileLog(mContext);
            if (fouts == null)
                return;
            fouts.write(str.getBytes());
            fouts.flush();
        } catch (IOException e) {
            System.out.println("输出日志错误");
        }
    }

    public void printlnLog(String str) {
        printLog("\n" + str);
    }

    public void printLogDate(String str) {
        if (str.isEmpty()) {
            return;
        }
        try {
            if (fouts == null)
                initFileLog(mContext);
            if (fouts == null)
                return;
            // The single Date is reset to now on each call. The 19-character stamp is followed
            // directly by str with no gap, e.g. the stamp then sync ok.
            logDate.setTime(System.currentTimeMillis());
            fouts.write(("\n" + sdf.format(logDate) + str).getBytes());
            fouts.flush();
        } catch (IOException e) {
            System.out.println("输出日志错误");
        }
    }

    /**
     * Creates any missing parent folders and the file, then opens it in append mode so earlier
     * entries are kept. Errors are only printed and leave fouts null.
     */
    private void initFileLog(Context context) {
        File file;
        try {
            file = new File(FileUtils.getSyncPath(context, fileName));
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            if (!file.exists())
                file.createNewFile();

            if (fouts == null)
                fouts = new FileOutputStream(file, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        try {
            if (fouts != null) {
                fouts.flush();
                fouts.close();
                fouts = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
