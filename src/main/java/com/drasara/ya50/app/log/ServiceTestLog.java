/*
 * Debug-gated service log, reached through getInstance, that appends to ServiceTestLog.txt in the
 * folder from FileUtils.getSyncLogPath. Each Context-taking method stores its Context, shapes the
 * text and hands it to print, which writes only when isDebug inherited from AppLog is true. The
 * first write that passes the gate opens the stream, and it stays open until close.
 */
package com.drasara.ya50.app.log;

import android.content.Context;

import com.drasara.baseapp.log.AppLog;
import com.drasara.ya50.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 用于服务调试日志记录
 */
public class ServiceTestLog extends AppLog {
    private final String TAG = "ServiceTestLog";

    private static ServiceTestLog serviceTestLog;
    private Date logDate = new Date();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private FileOutputStream fouts;
    private Context mContext;
    private final String name = "ServiceTestLog";

    public ServiceTestLog() {
    }

    public static ServiceTestLog getInstance() {
        if (serviceTestLog == null) {
            serviceTestLog = new ServiceTestLog();
        }
        return serviceTestLog;
    }


    /**
     * With debug off, nothing is written and the file is never opened. A Context-taking method
     * must already have set mContext before the first write.
     */
    @Override
    public void print(String info) {
        if (!isDebug())
            return;
        try {
            if (fouts == null)
                initFileLog(mContext);
            if (fouts == null)
                return;
            fouts.write(info.getBytes());
            fouts.flush();
        } catch (IOException e) {
            System.out.println("输出日志错误");
        }
    }

    public void printLog(Context context, String str) {
        this.mContext = context;
        print(str);
    }

    public void printlnLog(Context context, String str) {
        this.mContext = context;
        print("\n" + str);
    }

    /**
     * There is no empty check, so an empty str still produces a line holding just the timestamp
     * and separator.
     */
    public void printLogDate(Context context, String str) {
        this.mContext = context;
        logDate.setTime(System.currentTimeMillis());
        print("\n" + sdf.format(logDate) + "  \t" + str);
    }

    /**
     * The folder is created before the file. Failures are printed, fouts stays null and print
     * returns quietly.
     */
    private void initFileLog(Context context) {
        File file;
        try {
            File file1 = new File(FileUtils.getSyncLogPath(context));
            if (!file1.exists()) {
                file1.mkdirs();
            }
            file = new File(file1, name + ".txt");
            if (!file.exists()) {
                file.createNewFile();
            }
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
