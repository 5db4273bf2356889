/*
 * Single shared trace log that appends to UpdataLog.txt in the FileUtils.getSyncLogPath directory.
 * Every message is also sent to logcat under tag "PrintLog". The file stream is opened lazily with
 * the Context of the first write, flushed after each write and held until close. Writes after
 * close reopen the file in append mode, so earlier entries remain.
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

/**
 * 升级过程追踪日志
 */
public class PrintUpdataLog {

    private Date logDate = new Date();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private FileOutputStream fouts;

    private static PrintUpdataLog printLog;

    private final String TAG = "PrintLog";
    private final String name = "UpdataLog.txt";

    /**
     * Lazy creation on first call, so all callers share one instance and stream.
     */
    public static PrintUpdataLog getInstance() {
        if (null == printLog)
            printLog = new PrintUpdataLog();
        return printLog;
    }

    public void printLog(Context mContext, String str) {
        Log.i(TAG, str);
        try {
            if (fouts == null)
                initFileLog(mContext);
            // Nothing is written to the file when the open failed.
            if (fouts == null)
                return;
            fouts.write(str.getBytes());
            fouts.flush();
        } catch (IOException e) {
            // Failed writes are reported on standard output only.
            System.out.println("输出日志错误");
        }
    }

    public void printlnLog(Context mContext, String str) {
        // Leading newline starts a fresh line, and no timestamp is added.
        printLog(mContext, "\n" + str);
    }

    public void printLogDate(Context mContext, String str) {
        // Empty text is ignored entirely.
        if (str.isEmpty())
            return;
        Log.i(TAG, str);
        try {
            if (fouts == null)
                initFileLog(mContext);
            if (fouts == null)
                return;
            logDate.setTime(System.currentTimeMillis());
            // Layout is newline, timestamp, two spaces, tab, then the message.
            fouts.write(("\n" + sdf.format(logDate) + "  \t" + str).getBytes());
            fouts.flush();
        } catch (IOException e) {
            System.out.println("输出日志错误");
        }
    }


    /**
     * Makes the directory and UpdataLog.txt if absent and opens for appending. Errors are printed
     * and leave fouts null.
     */
    private void initFileLog(Context mContext) {
        try {
            File mDir = new File(FileUtils.getSyncLogPath(mContext));
            if (!mDir.exists())
                mDir.mkdirs();
            File mFile = new File(mDir, name);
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
     * After this, the next write reopens UpdataLog.txt and appends.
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
