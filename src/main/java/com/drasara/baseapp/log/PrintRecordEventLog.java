/*
 * Shared logger for record_event.txt in the FileUtils.getSyncLogPath directory. Each message goes
 * to logcat under tag "PrintLog" and is appended to the file through one stream. The stream is
 * opened on first write with the caller's Context, flushed after every write and kept until close.
 * After close, the next write reopens the file and continues appending.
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

public class PrintRecordEventLog {

    private Date logDate = new Date();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private FileOutputStream fouts;

    private static PrintRecordEventLog printLog;

    private final String TAG = "PrintLog";
    private final String name = "record_event.txt";

    /**
     * First call creates the instance, and later calls return it, so the stream is shared.
     */
    public static PrintRecordEventLog getInstance() {
        if (null == printLog)
            printLog = new PrintRecordEventLog();
        return printLog;
    }

    public void printLog(Context mContext, String str) {
        Log.i(TAG, str);
        try {
            if (fouts == null)
                initFileLog(mContext);
            // If initFileLog failed, fouts is null and the text is dropped.
            if (fouts == null)
                return;
            fouts.write(str.getBytes());
            fouts.flush();
        } catch (IOException e) {
            // Write errors are printed to standard output, and the entry is lost.
            System.out.println("输出日志错误");
        }
    }

    public void printlnLog(Context mContext, String str) {
        // The leading newline puts each entry on its own line, with no timestamp.
        printLog(mContext, "\n" + str);
    }

    public void printLogDate(Context mContext, String str) {
        // Empty text is dropped before logcat and the file.
        if (str.isEmpty())
            return;
        Log.i(TAG, str);
        try {
            if (fouts == null)
                initFileLog(mContext);
            if (fouts == null)
                return;
            logDate.setTime(System.currentTimeMillis());
            // Writes newline, the 19-character timestamp, two spaces, a tab, then the text.
            fouts.write(("\n" + sdf.format(logDate) + "  \t" + str).getBytes());
            fouts.flush();
        } catch (IOException e) {
            System.out.println("输出日志错误");
        }
    }


    /**
     * Creates the directory and record_event.txt if missing and opens in append mode. Exceptions
     * are printed and leave fouts null.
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
     * Releases the stream, and later writes reopen record_event.txt and append.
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
