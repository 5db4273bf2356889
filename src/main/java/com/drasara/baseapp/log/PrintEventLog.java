/*
 * Lazily created single instance that mirrors each message to logcat under tag "PrintLog". It also
 * appends the message to event.txt in the directory from FileUtils.getSyncLogPath. One append-mode
 * stream is opened on first write with the Context passed in, reused for later writes, and flushed
 * after each one. close drops the stream, and the next write reopens the same file and keeps
 * appending.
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

public class PrintEventLog {

    public static final String name = "event.txt";

    private Date logDate = new Date();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private FileOutputStream fouts;

    private static PrintEventLog printLog;

    private final String TAG = "PrintLog";

    /**
     * The object is created on the first call, and later calls return it, so all callers share one
     * stream.
     */
    public static PrintEventLog getInstance() {
        if (null == printLog)
            printLog = new PrintEventLog();
        return printLog;
    }

    public void printLog(Context mContext, String str) {
        Log.i(TAG, str);
        try {
            if (fouts == null)
                initFileLog(mContext);
            // A failed initFileLog leaves fouts null; the text is then dropped.
            if (fouts == null)
                return;
            fouts.write(str.getBytes());
            fouts.flush();
        } catch (IOException e) {
            // Write errors reach only standard output, and the entry is not retried.
            System.out.println("输出日志错误");
        }
    }

    public void printlnLog(Context mContext, String str) {
        // Prefixes a newline so the entry starts its own line, without a timestamp.
        printLog(mContext, "\n" + str);
    }

    public void printLogDate(Context mContext, String str) {
        // Empty text is neither logged nor written.
        if (str.isEmpty())
            return;
        Log.i(TAG, str);
        try {
            if (fouts == null)
                initFileLog(mContext);
            if (fouts == null)
                return;
            logDate.setTime(System.currentTimeMillis());
            // Entry layout is a newline, the 19-character timestamp, two spaces, a tab, then the
            // text.
            fouts.write(("\n" + sdf.format(logDate) + "  \t" + str).getBytes());
            fouts.flush();
        } catch (IOException e) {
            System.out.println("输出日志错误");
        }
    }


    /**
     * Creates the log directory and event.txt if absent, then opens the file for appending.
     * Failures are printed and leave fouts null, so callers skip the write.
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
