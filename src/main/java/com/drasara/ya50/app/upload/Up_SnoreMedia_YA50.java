/*
 * Uploads local .txt data files to a server as zip archives, after first registering any stored
 * device records not yet marked as uploaded. run() lists and sorts the candidate files.
 * reqestDeviceInfore() then walks the device list one record per network response, advancing count
 * and calling itself again. Once that list is used up, request() zips and uploads one file per
 * response, advancing index. The file array and both counters are instance state shared by these
 * callback chains, so each step starts only after the previous response has arrived, and
 * completion is reported through the listener's OnComplete.
 */
package com.drasara.ya50.app.upload;

import android.content.Context;
import android.text.TextUtils;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.DeviceId;
import com.drasara.baseapp.entity.Deviceinfor;
import com.drasara.baseapp.frame.net.NetRequest;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.NetUpload;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.baseapp.frame.net.ThreadMode;
import com.drasara.baseapp.log.UploadLog;
import com.drasara.baseapp.utils.FileUtils;
import com.drasara.ya50.utils.ZipUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Up_SnoreMedia_YA50 implements Runnable {
    private Context mContext;
    private OnUploadStatuListener onUploadStatuListener;
    String[] filePaths;
    public static int state = 0;
    /**
     * Sent to the server both as deviceType when binding a device and as type when uploading a
     * file.
     */
    private int type = 50;//设备类型
    private String TAG = "Up_SnoreMedia_YA50";
    List<Deviceinfor> deviceinforList;

    /**
     * Position in deviceinforList of the next record to consider; reset to 0 at the start of
     * run().
     */
    int count = 0;//控制 循环 设备信息里面的 量
    /**
     * Position in filePaths of the next file to upload; it starts at 1, so entry 0 (the file with
     * the highest trailing number after sorting) is never uploaded.
     */
    int index = 1;//控制上传 list的量

    public Up_SnoreMedia_YA50(Context context, OnUploadStatuListener onUploadStatuListener) {
        this.onUploadStatuListener = onUploadStatuListener;
        this.mContext = context;
    }

    @Override
    public void run() {
        filePaths = getFilePaths();
        // With a null or empty listing the run finishes at once, without reading the device table.
        if (filePaths == null || filePaths.length <= 0) {
            UploadLog.getInstance().printTAGLogDate(mContext, TAG,"没有需要上传的数据");
            onUploadStatuListener.OnComplete(this);
            return;
        }
        deviceinforList = AppDatabase.getInstance(mContext).getDeviceInfoDao().getAll();
        // With no stored device records the device step is skipped and file upload begins
        // directly.
        if (deviceinforList == null || deviceinforList.size() == 0) {
            request();
            return;
        }
        count = 0;
        reqestDeviceInfore();
    }

    /**
     * Handles one record per call, then re-enters itself from the response callback, so requests
     * run strictly one after another; once count passes the last record, control moves to
     * request().
     */
    private void reqestDeviceInfore() {
        if (count >= deviceinforList.size()) {
            request();
            return;
        }
        Deviceinfor deviceinfor = deviceinforList.get(count);
        int flag = deviceinfor.getUpFlag();
        // Records already flagged 1 are skipped by recursing straight away, with no network call.
        if (flag == 1) {//已上传
            count++;
            reqestDeviceInfore();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceid", deviceinfor.getDeviceId());
        params.put("mac", deviceinfor.getMac());
        params.put("hdVersion", deviceinfor.getHwVersions());
        params.put("fwVersion", deviceinfor.getFwVersion());
        params.put("deviceType", type + "");
        // A null serial is sent as an empty string so the parameter is always present.
        params.put("deviceSerial", deviceinfor.getDeviceSerial() != null ? deviceinfor.getDeviceSerial() : "");
        // The record is passed as the callback object so that the response handler receives the
        // same instance back through getCallback().
        new NetRequest.Builder(mContext).setUrl(Constants.UrlPost.URL_DEV_BIND).setParment(params)
                .setCallback(deviceinfor).setCla(DeviceId.class)
                .setThread(ThreadMode.BACKGROUND).setNetResponseImpl(new NetResponseImpl() {

            @Override
            public void setData(ResultData resultData) {
                // A result code of 1 means success: the record gets the returned id in memory, and
                // its upload flag is persisted by MAC. count advances whatever the result, so a
                // failed binding is not retried within this run.
                if (resultData.getRecode() == 1) {
                    Deviceinfor deviceinfor = (Deviceinfor) resultData.getCallback();
                    DeviceId deviceId = (DeviceId) resultData.getResult();
                    deviceinfor.setUpFlag(1);
                    deviceinfor.setProId(deviceId.getId());
                    AppDatabase.getInstance(mContext).getDeviceInfoDao().updateUpflag(deviceinfor.getMac());
                }
                count++;
                reqestDeviceInfore();
            }

            @Override
            public void setDataCatch(ResultData resultData) {

            }
        }).build().request();
    }

    /**
     * Returns bare file names, not paths, from the sync log directory, sorted by the number after
     * the last '-' in descending order; returns null when the directory path is empty.
     */
    private String[] getFilePaths() {
        String syncPath = FileUtils.getSyncLogPath(mContext);
        if (!TextUtils.isEmpty(syncPath)) {
            File file = new File(syncPath);
            String[] fileNames = file.list(new FilenameFilter() {
                @Override
                public boolean accept(File file, String s) {
                    if (TextUtils.isEmpty(s)) {
                        return false;
                    }
                    if (s.equals("exceptionlog_android.txt") || s.equals("synclog_android.txt")) {
                        return false;
                    }
                    // Names shorter than 15 characters cannot hold the id-number.txt pattern shown
                    // and are rejected.
                    if (s.length() < 15) {// xxxxxxxxxxxx-100001.txt
                        return false;
                    }
                    if (s.endsWith("-log.txt")) {
                        return false;
                    }
                    if (!s.endsWith(".txt")) {
                        return false;
                    }
                    return true;
                }
            });
            Arrays.sort(fileNames, new Comparator<String>() {
                //                fileNames[0] = xxxxxxxxxxxx-100001.txt
                @Override
                public int compare(String name1, String name2) {
                    // Parses the digits between the last '-' and ".txt"; for example,
                    // "abc-100002.txt" gives 100002. A name without digits there throws
                    // NumberFormatException.
                    long time1 = Long.parseLong(name1.substring(name1.lastIndexOf("-") + 1, name1.indexOf(".txt")));
                    long time2 = Long.parseLong(name2.substring(name2.lastIndexOf("-") + 1, name2.indexOf(".txt")));
                    // Comparing "abc-100002.txt" with "abc-100001.txt" returns 100001 - 100002 =
                    // -1, which puts larger numbers first.
                    return (int) (time2 - time1);
                }
            });
            return fileNames;
        }
        return null;
    }

    /**
     * Cuts the name at its first '.', then removes both the .zip and the .txt with that base name
     * from the sync directory; any exception is printed and otherwise ignored.
     */
    private void delete(String fileName) {
        try {
            if (!TextUtils.isEmpty(fileName)) {
                String indexName = fileName.split("\\.")[0];
                String zipPath = FileUtils.getSyncPath(mContext, indexName + ".zip");
                String mediaPath = FileUtils.getSyncPath(mContext, indexName+ ".txt");
                FileUtils.deleteFile(mContext, zipPath);
                UploadLog.getInstance().printTAGLogDate(mContext, TAG,"删除上传文件" + " " + zipPath);
                FileUtils.deleteFile(mContext, mediaPath);
                UploadLog.getInstance().printTAGLogDate(mContext, TAG,"删除上传文件" + " " + mediaPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void request() {
        // With a single file, that file is kept and nothing is uploaded.
        if (filePaths.length <= 1) {//剩下来的最后一个不上传
            UploadLog.getInstance().printTAGLogDate(mContext, TAG,"YA50全部上传完成"+" "+filePaths.length);
            onUploadStatuListener.OnComplete(this);
            return;
        }
        if (index >= filePaths.length) {
            UploadLog.getInstance().printTAGLogDate(mContext, TAG,"YA50全部上传完成"+ " " + filePaths.length + "," + index);
            onUploadStatuListener.OnComplete(this);
            return;
        }
        // Base name before the first '.': "abc-100001.txt" becomes "abc-100001", so the archive
        // "abc-100001.zip" is created beside the text file.
        String indexName = filePaths[index].split("\\.")[0];
        String zipPath = FileUtils.getSyncPath(mContext, indexName + ".zip");
        String mediaPath = FileUtils.getSyncPath(mContext, indexName + ".txt");

        try {
            // A zip failure is only printed; the upload below is still attempted with the same zip
            // path.
            ZipUtils.fileToZip2(mediaPath, zipPath, indexName+".txt");
        } catch (Exception e) {
            e.printStackTrace();
        }
        UploadLog.getInstance().printTAGLogDate(mContext, TAG,"开始上传 " + indexName);
        HashMap<String, String> params = new HashMap<>();
        params.put("appType", "5");
        params.put("type", type + "");

        // The device id is the part before the first '-'; in "abc-100001.txt" it is "abc". It is
        // used to look up the firmware version to send.
        String deviceId = filePaths[index].split("-")[0];
        Deviceinfor deviceinfor = AppDatabase.getInstance(mContext).getDeviceInfoDao().getDeviceInforOfDeviceId(deviceId);
        if (deviceinfor != null) {
            params.put("fwVersion", "" + deviceinfor.getFwVersion());
        } else {
            params.put("fwVersion", "");
        }
        new NetUpload(mContext, new NetResponseImpl() {
            @Override
            public void setData(ResultData resultData) {
                // The string form of the callback object is used as the file name handed to
                // delete().
                String uploadFileName = resultData.getCallback().toString();
                if (resultData.getRecode() == 1) {
                    UploadLog.getInstance().printTAGLogDate(mContext, TAG,"上传成功 " + uploadFileName);
                    delete(uploadFileName);
                } else {
                    UploadLog.getInstance().printTAGLogDate(mContext, TAG,"上传失败 " + uploadFileName);
                }
                // index advances on failure as well, so a failed file stays on disk and is not
                // retried in this run.
                index++;
                request();
            }

            @Override
            public void setDataCatch(ResultData resultData) {
            }
        }).uploadFile_okhttp3(Constants.UrlPost.URL_COMPRESSFILE, String.class, params, zipPath, indexName, CurrentApp.KEY);
    }

    public void complete() {

    }

}
