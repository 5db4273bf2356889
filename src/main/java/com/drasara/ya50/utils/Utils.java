/*
 * Packages the app's logs and database for sharing through send intents, naming exported copies
 * after the current user's nickname and id plus a yyMMdd HHmmss timestamp, and also validates
 * phone numbers and email addresses. Most send methods copy or zip files from the sync log folder
 * into the export folder first, then point a file URI at the result. They need CurrentApp.user to
 * be set, and copyShareFile and ZipUtils do the file work.
 */
package com.drasara.ya50.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    public static void sendLog(Context context) {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyMMdd HHmmss", Locale.CHINA);
        String datestr = dateformat.format(new Date());
        // A multiple-send intent, so both log files travel as one list under EXTRA_STREAM; the
        // body text is just the timestamp.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra(Intent.EXTRA_TEXT, datestr + "\n");
        intent.putExtra(Intent.EXTRA_SUBJECT, CurrentApp.user.getNickname() + "(" + CurrentApp.user.getId() + ")" + "_exp_log");
        ArrayList<Uri> imageUris = new ArrayList<>();
        // The original log files are attached where they are, not copied to the export folder as
        // the other send methods do.
        Uri uri = Uri.parse("file:///" + new File(FileUtils.getSyncLogPath(context) + "/synclog_android.txt").getAbsolutePath());
        imageUris.add(uri);
        uri = Uri.parse("file:///" + new File(FileUtils.getSyncLogPath(context) + "/exceptionlog_android.txt").getAbsolutePath());
        imageUris.add(uri);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        intent.setType("application/text");
        intent.setType("application/text");
        Intent chooser = Intent.createChooser(intent, "Yung");
        context.startActivity(intent);
    }

    public static void sendLogAll(Context context) {

    }

    public static void sendEmail(Context context) {
    }

    public static void sendSyncLog(Context context) {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyMMdd HHmmss", Locale.CHINA);
        String datestr = dateformat.format(new Date());
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A file name such as nick-42-<timestamp>-syn.txt; the timestamp contains a space, which
        // ends up inside the file URI.
        String path = FileUtils.getExpPath(context, CurrentApp.user.getNickname() + "-" + CurrentApp.user.getId() + "-" + datestr + "-syn" + ".txt");
        copyShareFile(FileUtils.getSyncLogPath(context) + "/synclog_android.txt", path);
        Uri uri = Uri.parse("file:///" + path);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("text/plain");
        Intent chooser = Intent.createChooser(intent, "Yung");
        context.startActivity(intent);
    }

    public static void sendSyncExcptionLog(Context context) {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyMMdd HHmmss", Locale.CHINA);
        String datestr = dateformat.format(new Date());
        Intent intent = new Intent(Intent.ACTION_SEND);
        String zipname = CurrentApp.user.getNickname() + "-" + CurrentApp.user.getId() + "-" + datestr + "-log" + ".zip";
        // Zips the whole sync log folder; ZipUtils uses the zip name up to its first dot as the
        // entry root, so for a nickname without dots the entries sit under
        // nickname-id-timestamp-log.
        ZipUtils.fileToZip(FileUtils.getSyncLogPath(context), FileUtils.getExpPath(context), zipname);
        Uri uri = Uri.parse("file:///" + FileUtils.getExpPath(context, zipname));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("text/plain");
        Intent chooser = Intent.createChooser(intent, "Yung");
        context.startActivity(intent);
    }

    public static void sendDBLog(Context context) {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyMMdd HHmmss", Locale.CHINA);
        String datestr = dateformat.format(new Date());
        String str = CurrentApp.user.getNickname() + "-" + CurrentApp.user.getId() + "-" + datestr + "-db" + ".db";
        // Copies the database file rather than sharing it directly, so the file sent is a snapshot
        // taken at this moment.
        copyShareFile(context.getDatabasePath("ya50.db").getAbsolutePath(), FileUtils.getExpPath(context, str));
        Intent intent = new Intent(Intent.ACTION_SEND);
        Uri uri = Uri.parse("file:///" + FileUtils.getExpPath(context, str));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("text/plain");
        Intent chooser = Intent.createChooser(intent, "Yung");
        context.startActivity(intent);
    }

    public static void copyShareFile(String oldPath, String newpath) {
        File oldfile = new File(oldPath);
        File newfile = new File(newpath);
        try {
            newfile.getParentFile().deleteOnExit();
        } catch (Exception e) {

        }
        try {
            // Parent folders and an empty target are created before the source is checked, so a
            // missing source still leaves an empty file at newpath.
            if (!newfile.getParentFile().exists()) {
                newfile.getParentFile().mkdirs();
            }
            if (!newfile.exists()) {
                newfile.createNewFile();
            }
            if (!oldfile.exists()) {
                return;
            }
            FileInputStream inputStream = new FileInputStream(oldfile);
            FileOutputStream outputStream = new FileOutputStream(newfile);

            int temp;
            byte[] bytes = new byte[1024];
            // Writes only the count just read, since the last chunk is usually shorter than the
            // 1024-byte buffer.
            while ((temp = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, temp);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            // Only IOException is caught and printed; callers get no signal that the copy failed.
            e.printStackTrace();
        }
    }

    public static void copyDatabaseFile(Context context) {
        File oldfile = context.getDatabasePath("ya50.db");
        // Copies the database into the synclog folder under the name DBlog_android; the leading
        // slash in the child name still resolves inside that folder.
        String path = FileUtils.getPath(context, "synclog");

        try {
            File fileDir = new File(path);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            File newFile = new File(path, "/DBlog_android");
            if (!newFile.exists()) {
                newFile.createNewFile();
            }
            if (!oldfile.exists()) {
                return;
            }
            FileInputStream inputStream = new FileInputStream(oldfile);
            FileOutputStream outputStream = new FileOutputStream(newFile);

            int temp;
            byte[] bytes = new byte[1024];
            while ((temp = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, temp);
            }
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证手机格式
     */
    public static boolean isMobileNum(String mobiles) {
        // The length check rejects early; the regex then requires 1, then a digit from 3 to 9,
        // then nine more digits, so an 11-digit string starting 12 fails.
        if (TextUtils.isEmpty(mobiles) || mobiles.length() != 11) return false;

        String telRegex = "^1[3-9]\\d{9}$";//"1"代表第1位为数字1，"[3-9]"代表第二位可以为3到9中的一个，"\\d{9}"代表后面是可以是0~9的数字，有9位
        Pattern p = Pattern.compile(telRegex);  //生成一个pattern对象，该对象用于匹配字符串序列
        Matcher m = p.matcher(mobiles); //生成一个matcher对象，该对象用指定的字符串序列来尝试匹配pattern
        System.out.println(m.matches() + "---");
        return m.matches();
    }

    /**
     * 邮件地址格式验证
     */
    public static boolean isEmail(String str) {
        if (TextUtils.isEmpty(str)) return false;

        boolean isMatched = false;
        try {
            // Local part: alphanumeric runs, each optionally followed by one of - | _ . (the bar
            // is literal inside the class), ending in an alphanumeric, so a single-character local
            // part fails. Domain: labels of alphanumerics with at most one inner hyphen, such as
            // x-y., then a top level of two or more letters.
            String regex = "^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(str);
            isMatched = m.matches();
        } catch (Exception e) {
        }

        return isMatched;
    }
}
