/*
 * Uploads H5 log files from the sync log directory, one per network round trip. getFilePaths lists
 * names ending in "-log.txt" and sorts them by their third dash-separated field, largest first.
 * request then walks the list from index 1. For each name it zips the .txt into a same-stem .zip,
 * uploads it with type 50, and on success deletes both files. The network callback then calls
 * request again for the next index. With fewer than two names, or once index passes the end, the
 * class reports OnComplete to the service. The entry at index 0 is never uploaded.
 */
package com.drasara.ya50.app.upload;

import android.content.Context;
import android.text.TextUtils;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.entity.Deviceinfor;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.NetUpload;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.baseapp.log.UploadLog;
import com.drasara.baseapp.utils.FileUtils;
import com.drasara.ya50.utils.ZipUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * H5 日志文件上传器
 *
 * type = 50
 */
public class Up_H5WebLog implements Runnable {

    private Context mContext;
    private String[] filePaths;
    private OnUploadStatuListener onUploadStatuListener;
    private int type = 50;
    private String TAG = Up_H5WebLog.class.getSimpleName();
    /**
     * Starts at 1, so filePaths[0] is skipped.
     */
    int index = 1;
    public static int state = 0;
    List<Deviceinfor> deviceinforList;


    public Up_H5WebLog(Context mContext, OnUploadStatuListener onUploadStatuListener) {
        this.onUploadStatuListener = onUploadStatuListener;
        this.mContext = mContext;
    }

    @Override
    public void run() {

        filePaths = getFilePaths();
        if (filePaths != null && filePaths.length > 0) {
            request();
        } else {
            UploadLog.getInstance().printTAGLogDate(mContext, TAG, "没有需要上传的数据");
            onUploadStatuListener.OnComplete(this);
        }
    }

    private String[] getFilePaths() {
        String syncDir = FileUtils.getSyncLogPath(mContext);
        if (!TextUtils.isEmpty(syncDir)) {
            File files = new File(syncDir);
            // File.list returns null when the path is not a readable directory. Arrays.sort then
            // throws, the catch swallows the exception, and null reaches run, which reports
            // completion.
            String[] filePaths = files.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    if (TextUtils.isEmpty(name)) {
                        return false;
                    }
                    if (name.endsWith("-log.txt")) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            try {
                // Compares the third "-" field as a long, in descending order. For
                // "a-b-200-log.txt" against "a-b-100-log.txt" the result is 100-200 = -100, so 200
                // comes first. A name with fewer fields or a non-numeric third field throws, and
                // the array may be left in any order.
                Arrays.sort(filePaths, new Comparator<String>() {
                    @Override
                    public int compare(String n1, String n2) {
                        String[] s1	= n1.split("-");
                        String[] s2 = n2.split("-");
                        long f1 = Long.parseLong(s1[2]);
                        long f2 = Long.parseLong(s2[2]);
                        return (int) (f2-f1);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return filePaths;
        }
        return null;
    }

    /**
     * Cuts r at its first dot and deletes stem.zip and stem.txt under the sync path. This only
     * matches the uploaded files when the callback text begins with that stem; for example,
     * "x-y-123-log.txt" gives x-y-123-log.zip and x-y-123-log.txt.
     */
    private void delete(String r) {
        try {
            if (!TextUtils.isEmpty(r)) {
                String[] arr = r.split("\\.");
                String q = arr[0];
                String mp3n = q + ".zip";
                String jsn = q + ".txt";
                String locFileMp3Name = FileUtils.getSyncPath(mContext, mp3n);
                String locFileJsonName = FileUtils.getSyncPath(mContext, jsn);

                FileUtils.deleteFile(mContext, locFileMp3Name);
                UploadLog.getInstance().printTAGLogDate(mContext, TAG, "删除上传文件 " + locFileMp3Name);
                FileUtils.deleteFile(mContext, locFileJsonName);
                UploadLog.getInstance().printTAGLogDate(mContext, TAG, "删除上传文件 " + locFileJsonName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void request() {
        // A single listed file is never sent, because the walk starts at index 1.
        if (filePaths.length <= 1) {
            UploadLog.getInstance().printTAGLogDate(mContext, TAG, "YA50全部上传完成 " + filePaths.length);
            onUploadStatuListener.OnComplete(this);
            return;
        }
        if ((index >= filePaths.length)) {
            UploadLog.getInstance().printTAGLogDate(mContext, TAG, "YA50全部上传完成 " + filePaths.length + "," + index);
            onUploadStatuListener.OnComplete(this);
            return;
        }
        String fileNameTemp = filePaths[index];
        // The part before the first dot becomes the stem shared by the .txt source and the .zip
        // that is uploaded.
        String[] arr = fileNameTemp.split("\\.");
        String f = arr[0];

        String locFileName = f + ".zip";

        String locFileMp3Name = FileUtils.getSyncPath(mContext, locFileName);
        String locFileJsonName = FileUtils.getSyncPath(mContext, f + ".txt");

        try {
            // A zip failure is only printed; the upload is still attempted with the .zip path.
            ZipUtils.fileToZip2(locFileJsonName, locFileMp3Name, f + ".txt");
        } catch (Exception e) {
            e.printStackTrace();
        }

        UploadLog.getInstance().printTAGLogDate(mContext, TAG, "开始上传 " + f);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appType", "5");
        params.put("type", "" + type);
        new NetUpload(mContext, new NetResponseImpl() {
            @Override
            public void setData(ResultData resultData) {
                String r = resultData.getCallback().toString();
                if (resultData.getRecode() == 1) {
                    UploadLog.getInstance().printTAGLogDate(mContext, TAG, "上传成功 " + r);
                    delete(r);
                } else {
                    UploadLog.getInstance().printTAGLogDate(mContext, TAG, "上传失败 " + r);
                }
                // The index advances on both success and failure, so a failed file is not retried
                // in this run. The next request runs from the network callback.
                index++;
                request();
            }

            @Override
            public void setDataCatch(ResultData resultData) {

            }
        }).uploadFile_okhttp3(Constants.UrlPost.URL_UPLOADYA50H5LOG, String.class, params, locFileMp3Name, f, CurrentApp.KEY);

    }

    public void complete() {
    }
}
