/*
 * Appends debug log text to UploadLog.txt in the directory that FileUtils.getSyncLogPath returns,
 * through a lazily created shared instance. Each printLog variant stores the caller's Context and
 * hands a string to print. print writes only when isDebug passes, and opens the file on first use.
 * The stream stays open and is flushed after each write until close releases it, after which the
 * next write reopens the file.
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

public class UploadLog extends AppLog {

    public static final String name = "UploadLog";
    private final String TAG = "UploadLog";

    /**
     * Shared instance returned by getInstance; the public constructor still allows separate
     * instances, each with its own stream.
     */
    private static UploadLog serviceTestLog;
    /**
     * Null before the first write and again after close.
     */
    private FileOutputStream fouts;

    private Context mContext;

    public static UploadLog getInstance() {
        if (null == serviceTestLog) {
            serviceTestLog = new UploadLog();
        }
        return serviceTestLog;
    }

    public UploadLog() {
    }

    private Date logDate = new Date();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    @Override
    public void print(String s) {
        if (!isDebug()) {
            return;
        }
        try {
            if (fouts == null) {
                // Relies on mContext having been set by a printLog variant, since the log
                // directory is derived from that context.
                initFileLog(mContext);
            }

            // If initFileLog failed, fouts is still null here and the entry is skipped.
            if (fouts == null) {
                Log.e(TAG, "log file could not be opened");
                return;
            }
            // No separator is added here. The println and date variants prefix a newline so each
            // entry starts a line, while printLog appends raw text.
            fouts.write(s.getBytes());
            fouts.flush();
        } catch (IOException e) {
            System.out.println("输出日志错误");
        }
    }

    // 用于输出传输信息记录
    public void printLog(Context mContext, String msg) {
        this.mContext = mContext;
        print(msg);
    }

    public void printlnLog(Context mContext, String msg) {
        this.mContext = mContext;
        print("\n" + msg);
    }

    public void printLogDate(Context mContext, String msg) {
        this.mContext = mContext;
        logDate.setTime(System.currentTimeMillis());
        // An entry reads: newline, the time as yyyy-MM-dd HH:mm:ss, two spaces and a tab, then
        // msg; logDate and sdf are reused across calls.
        print("\n" + sdf.format(logDate) + "  \t" + msg);
    }

    public void printTAGLogDate(Context mContext, String tag, String msg) {
        this.mContext = mContext;
        logDate.setTime(System.currentTimeMillis());
        print("\n" + tag + " \t" + sdf.format(logDate) + "  \t" + msg);
        // Only this variant also echoes the message to Logcat.
        Log.i(tag, msg);
    }

    private void initFileLog(Context context) {
        try {
            File logDirectory = new File(FileUtils.getSyncLogPath(context));
            if (!logDirectory.exists()) {
                logDirectory.mkdirs();
            }
            File logfile = new File(logDirectory, name + ".txt");
            if (!logfile.exists()) {
                logfile.createNewFile();
            }
            if (null == fouts) {
                // Append mode keeps entries from earlier sessions; if any step throws, the trace
                // is printed and fouts stays null.
                fouts = new FileOutputStream(logfile, true);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 关闭文件流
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
