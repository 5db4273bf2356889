/*
 * Builds paths under the app's internal files directory, with one subfolder per purpose, and reads
 * or writes small files there. getPath is the common step and creates the subfolder on every call,
 * so callers can write straight away. The two-argument variants only append a file name and do not
 * create the file. The URL cache stores each response string as a UTF-8 file named by its key.
 */
package com.drasara.baseapp.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 应用文件路径: 都在应用私有目录下, 目录不存在时创建
 */
public class FileUtils {

    public static String getPath(Context context, String dir) {
        File file = new File(context.getFilesDir(), dir);
        // The return value is ignored, so a failed creation only shows up later when a file inside
        // it is opened.
        file.mkdirs();
        return file.getAbsolutePath();
    }

    /** 日志, 同步数据目录 */
    public static String getSyncLogPath(Context context) {
        return getPath(context, "synclog");
    }

    public static String getSyncPath(Context context, String name) {
        return getSyncLogPath(context) + File.separator + name;
    }

    /** 导出分享目录 */
    public static String getExpPath(Context context) {
        return getPath(context, "exp");
    }

    public static String getExpPath(Context context, String name) {
        return getExpPath(context) + File.separator + name;
    }

    /** 下载(固件)目录 */
    public static String getDownloadPath(Context context) {
        return getPath(context, "download");
    }

    public static String getDownloadPath(Context context, String name) {
        return getDownloadPath(context) + File.separator + name;
    }

    /** 意见反馈图片目录 */
    public static String getFeedbackPath(Context context) {
        return getPath(context, "feedback");
    }

    public static String getFeedbackPath(Context context, String name) {
        return getFeedbackPath(context) + File.separator + name;
    }

    /** 拍照头像的临时文件 */
    public static String getHeadFilePath(Context context) {
        // Both head files share the head folder under fixed names, so each new write replaces the
        // previous file.
        return getPath(context, "head") + File.separator + "camera.png";
    }

    /** 上传的头像文件 */
    public static String getUserHeadPath(Context context) {
        return getPath(context, "head") + File.separator + "userhead.png";
    }

    public static void saveUserHead(Context context, Bitmap bitmap) {
        // PNG is lossless and ignores the quality value. Errors are printed, not thrown, so
        // callers cannot tell whether the save worked.
        try (FileOutputStream out = new FileOutputStream(getUserHeadPath(context))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the path does not exist or cannot be deleted.
     */
    public static boolean deleteFile(Context context, String path) {
        return new File(path).delete();
    }

    /** 接口数据缓存, 没有时返回null */
    public static String getUrlCatch(Context context, String key) {
        // key is used directly as the file name, so it must be a valid single path segment.
        File file = new File(getPath(context, "urlcatch"), key);
        if (!file.exists()) {
            return null;
        }
        try {
            // The whole file is read into memory. A read error is printed and treated like a
            // missing entry.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveUrlCatch(Context context, String key, String json) {
        try {
            // Files.write creates or truncates the file, so a later save for the same key replaces
            // the earlier one.
            Files.write(new File(getPath(context, "urlcatch"), key).toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
