/*
 * Writes log text to a file whose path comes from FileUtils.getSyncPath with the given name. One
 * FileOutputStream is opened on first write and kept open between writes, and each write sends the
 * string's default-charset bytes and flushes. close releases the stream, and redLog closes it
 * before reading the whole file back, so the next write reopens it. Subclasses set isapend before
 * the first open to choose append or overwrite. Write failures in printLog are also reported to
 * PrintEventLog's file.
 */
package com.drasara.baseapp.log;

import android.content.Context;
import android.util.Log;

import com.drasara.baseapp.utils.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PrintBaseLog {

    private Context mContext;

    private Date logDate = new Date();
    /**
     * Produces a 19-character timestamp that printLogDate puts directly before the text.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private FileOutputStream fouts;

    private static PrintBaseLog printLog;

    private String fileName;

    protected String TAG = "PrintBaseLog";

    public PrintBaseLog(Context context, String FileName) {
        mContext = context;
        fileName = FileName;
    }

    /**
     * Read only when initFileLog creates the stream, so a change takes effect after the stream is
     * next dropped by close or redLog.
     */
    protected boolean isapend = true;

    public String getFileName() {
        return fileName;
    }

    /**
     * Lines are joined without their line breaks, so text written as "\na\nb" reads back as "ab".
     * Returns an empty string when the file is missing or reading fails.
     */
    public String redLog() {
        try {
            if (fouts != null)
                fouts.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Cleared even if close threw, so the next write opens a fresh stream.
        fouts = null;
        String path = FileUtils.getSyncPath(mContext, fileName);
        File mFile = new File(path);
        if (!mFile.exists())
            return "";
        try {
            StringBuffer buffer = new StringBuffer();
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(mFile)));
            String line = "";
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            return buffer.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void printLog(String str) {
        try {
            if (fouts == null)
                initFileLog(mContext);
            // If initFileLog failed, fouts is still null and the text is dropped.
            if (fouts == null)
                return;
            fouts.write(str.getBytes());
            fouts.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // The error goes to the event log, which uses a separate stream and file from this
            // one.
            String msg = "输出日志错误\n" + e.getMessage();
            PrintEventLog.getInstance().printLog(mContext, msg);
            Log.i(TAG, "输出日志错误");
        }
    }

    public void printlnLog(String str) {
        printLog("\n" + str);
    }

    public void printLogDate(String str) {
        // Empty text writes nothing, and a null str throws NullPointerException here.
        if (str.isEmpty())
            return;
        try {
            if (fouts == null)
                initFileLog(mContext);
            if (fouts == null)
                return;
            logDate.setTime(System.currentTimeMillis());
            // Each entry starts on a new line, with the timestamp immediately followed by str.
            fouts.write(("\n" + sdf.format(logDate) + str).getBytes());
            fouts.flush();
        } catch (IOException e) {
            e.printStackTrace();
            Log.i(TAG, "输出日志错误");
        }
    }

    /**
     * Creates parent directories and the file if missing, then opens the stream with the mode from
     * isapend. An IOException is only printed and leaves fouts null.
     */
    private void initFileLog(Context mContext) {
        try {
            String dir = FileUtils.getSyncPath(mContext, fileName);
            File mFile = new File(dir);
            if (!mFile.getParentFile().exists())
                mFile.getParentFile().mkdirs();
            if (!mFile.exists())
                mFile.createNewFile();
            if (fouts == null) {
                fouts = new FileOutputStream(mFile, isapend);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The next write reopens the file, which truncates it when isapend is false.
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
