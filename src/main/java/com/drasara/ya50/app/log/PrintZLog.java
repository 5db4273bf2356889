/*
 * Process-wide logger, reached through getInstance, that appends to z.txt in the folder from
 * FileUtils.getSyncLogPath. printLog writes raw text to the file only, while printLogDate also
 * echoes to logcat under the tag PrintLog and prefixes a newline and a timestamp. printlnLog just
 * adds a leading newline. The append stream opens on first use with that call's Context and is
 * reused until close.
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

/**
 * 日志记录
 */
public class PrintZLog {
    private final String TAG = "PrintLog";

    private static PrintZLog printLog;
    private Date logDate = new Date();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private FileOutputStream fouts;
    private final String name = "z.txt";

    public PrintZLog() {
    }

    public static PrintZLog getInstance() {
        if (printLog == null) {
            printLog = new PrintZLog();
        }
        return printLog;
    }

    /**
     * Unlike printLogDate, nothing goes to logcat here. An empty string passes through and writes
     * zero bytes.
     */
    public void printLog(Context context, String str) {
        try {
            if (fouts == null)
                initFileLog(context);
            if (fouts == null)
                return;
            fouts.write(str.getBytes());
            fouts.flush();
        } catch (IOException e) {
            System.out.println("输出日志错误");
        }
    }

    public void printlnLog(Context context, String str) {
        printLog(context, "\n" + str);
    }

    /**
     * Empty text returns before logging. Otherwise the line is a newline, the 19-character stamp,
     * two spaces, a tab, then str.
     */
    public void printLogDate(Context context, String str) {
        if (str.isEmpty()) {
            return;
        }
        Log.i(TAG, str);
        try {
            if (fouts == null)
                initFileLog(context);
            if (fouts == null)
                return;
            logDate.setTime(System.currentTimeMillis());
            fouts.write(("\n" + sdf.format(logDate) + "  \t" + str).getBytes());
            fouts.flush();
        } catch (IOException e) {
            System.out.println("输出日志错误");
        }
    }

    private void initFileLog(Context context) {
        File file;
        try {
            File file1 = new File(FileUtils.getSyncLogPath(context));
            if (!file1.exists()) {
                file1.mkdirs();
            }
            file = new File(file1, name);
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

    /**
     * Flushes and closes, then nulls fouts so the next write reopens the file, possibly with a
     * different Context.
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
