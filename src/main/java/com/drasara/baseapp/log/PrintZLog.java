/*
 * Single shared logger that appends to z.txt in the FileUtils.getSyncLogPath directory. It keeps
 * one lazily opened stream and flushes after every write. printLog and printlnLog write only to
 * the file. printLogDate also logs to logcat under tag "PrintLog" and adds a timestamp. close
 * drops the stream, and the next write reopens the file and appends.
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

public class PrintZLog {

    private Date logDate = new Date();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private FileOutputStream fouts;

    private static PrintZLog printLog;

    private final String TAG = "PrintLog";
    private final String name = "z.txt";

    /**
     * Creates the instance once, and later calls reuse it and its stream.
     */
    public static PrintZLog getInstance() {
        if (null == printLog)
            printLog = new PrintZLog();
        return printLog;
    }

    public void printLog(Context mContext, String str) {
        try {
            if (fouts == null)
                initFileLog(mContext);
            // A failed open leaves fouts null; the entry is then skipped.
            if (fouts == null)
                return;
            fouts.write(str.getBytes());
            fouts.flush();
        } catch (IOException e) {
            // Write errors go only to standard output.
            System.out.println("输出日志错误");
        }
    }

    public void printlnLog(Context mContext, String str) {
        // Prepends a newline so the entry begins on a new line, untimestamped.
        printLog(mContext, "\n" + str);
    }

    public void printLogDate(Context mContext, String str) {
        // Empty text skips both logcat and the file.
        if (str.isEmpty())
            return;
        Log.i(TAG, str);
        try {
            if (fouts == null)
                initFileLog(mContext);
            if (fouts == null)
                return;
            logDate.setTime(System.currentTimeMillis());
            // Writes newline, timestamp, two spaces, tab, then the text.
            fouts.write(("\n" + sdf.format(logDate) + "  \t" + str).getBytes());
            fouts.flush();
        } catch (IOException e) {
            System.out.println("输出日志错误");
        }
    }


    /**
     * Creates the directory and z.txt if missing and opens in append mode. A failure is printed
     * and leaves fouts null.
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
     * The next write after close reopens z.txt and keeps appending.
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
