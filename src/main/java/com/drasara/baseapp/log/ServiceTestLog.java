/*
 * Debug-gated file log. print writes only when isDebug, which reads CurrentApp.showLog, returns
 * true. Text is appended to ServiceTestLog.txt in the FileUtils.getSyncLogPath directory through a
 * lazily opened stream. The public printLog, printlnLog and printLogDate methods store the Context
 * they receive, and print uses it to open the file. mContext stays null until one of them runs.
 * Nothing is sent to logcat.
 */
package com.drasara.baseapp.log;

import android.content.Context;

import com.drasara.baseapp.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 封装服务器测试结果
 */
public class ServiceTestLog extends AppLog {


    private Date logDate = new Date();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private FileOutputStream fouts;

    private static ServiceTestLog serviceTestLog;

    private final String TAG = "ServiceTestLog";
    /**
     * Read by print only when the stream is not yet open.
     */
    private Context mContext;
    private final String name = "ServiceTestLog";

    public static ServiceTestLog getInstance() {
        if (null == serviceTestLog)
            serviceTestLog = new ServiceTestLog();
        return serviceTestLog;
    }

    @Override
    public void print(String str) {
        // Checked first, so with logging off no file is created or opened.
        if (!isDebug()) {
            return;
        }
        try {
            if (fouts == null)
                initFileLog(mContext);
            // Nothing is written if the open failed.
            if (fouts == null) {
                System.out.println("输出日志错误");
                return;
            }
            fouts.write(str.getBytes());
            fouts.flush();
        } catch (IOException e) {
            System.out.println("输出日志错误");
        }
    }

    public void printLog(Context mContext, String str) {
        this.mContext = mContext;
        print(str);
    }

    public void printlnLog(Context mContext, String str) {
        this.mContext = mContext;
        print("\n" + str);
    }

    /**
     * Unlike the sibling logs, empty text is not skipped. The entry is newline, timestamp, two
     * spaces, tab, text.
     */
    public void printLogDate(Context mContext, String str) {
        this.mContext = mContext;
        logDate.setTime(System.currentTimeMillis());
        print("\n" + sdf.format(logDate) + "  \t" + str);
    }

    private void initFileLog(Context mContext) {
        try {
            File mDir = new File(FileUtils.getSyncLogPath(mContext));
            if (!mDir.exists())
                mDir.mkdirs();
            // The file name is the name field plus ".txt".
            File mFile = new File(mDir, name + ".txt");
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
     * Flushes and closes, and the next enabled print reopens the file for appending.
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
