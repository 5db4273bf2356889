/*
 * Single shared logger that appends text to synclog_android.txt in the FileUtils.getSyncLogPath
 * directory. The file is opened lazily in append mode with the Context of the first write and kept
 * open. Each write is flushed. printLog also mirrors to logcat, and printLogDate adds a timestamp
 * but no logcat output. close drops the stream, and a later write reopens and keeps appending.
 */
package com.drasara.baseapp.log;

import android.content.Context;
import android.util.Log;

import com.drasara.baseapp.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PrintLog {

    private Date logDate = new Date();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private FileOutputStream fouts;

    private static PrintLog printLog;

    private final String TAG = "PrintLog";

    /**
     * Creates the instance on first call, so every caller writes through the same stream.
     */
    public static PrintLog getInstance() {
        if (null == printLog)
            printLog = new PrintLog();
        return printLog;
    }

    public void printLog(Context mContext, String str) {
        Log.i(TAG, str);
        try {
            if (fouts == null)
                initFileLog(mContext);
            // Skips the write if the file could not be opened.
            if (fouts == null)
                return;
            fouts.write(str.getBytes());
            fouts.flush();
        } catch (IOException e) {
            // IOException during write is reported on standard output only.
            System.out.println("输出日志错误");
        }
    }

    public void printlnLog(Context mContext, String str) {
        // Adds a leading newline so each entry begins a new line.
        printLog(mContext, "\n" + str);
    }

    /**
     * Empty text is skipped. The entry is newline, timestamp, two spaces, tab, text.
     */
    public void printLogDate(Context mContext, String str) {
        if (str.isEmpty())
            return;
        try {
            if (fouts == null)
                initFileLog(mContext);
            if (fouts == null)
                return;
            logDate.setTime(System.currentTimeMillis());
            fouts.write(("\n" + sdf.format(logDate) + "  \t" + str).getBytes());
            fouts.flush();
        } catch (IOException e) {
            System.out.println("输出日志错误");
        }
    }


    /**
     * Makes the directory and file when missing and opens in append mode. On failure fouts stays
     * null and the write is skipped.
     */
    private void initFileLog(Context mContext) {
        try {
            File mDir = new File(FileUtils.getSyncLogPath(mContext));
            if (!mDir.exists())
                mDir.mkdirs();
            File mFile = new File(mDir, "synclog_android.txt");
            if (!mFile.exists())
                mFile.createNewFile();
            if (fouts == null)
                fouts = new FileOutputStream(mFile, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flushes and closes, and the next write reopens the file for appending.
     */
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
