/*
 * Sends the sync log directory's UploadLog.txt with type -50 under the remote name
 * userId-datetime-UploadLog. It is the last task in the service chain. Whatever it reports,
 * OnComplete or OnFaild, makes UpLoadService clear its uploading flag and stop itself. If the file
 * is missing, the class reports OnComplete without a network call.
 */
package com.drasara.ya50.app.upload;

import android.content.Context;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.frame.net.DateUtil;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.NetUpload;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.baseapp.log.UploadLog;
import com.drasara.baseapp.utils.FileUtils;

import java.io.File;
import java.util.HashMap;

/**
 * 日志文件上传器
 *
 * type=-50
 */
public class Up_LogUpload implements Runnable {

    private Context mContext;
    private OnUploadStatuListener onUploadStatuListener;
    private int type = -50;
    /**
     * Log lines from this class carry this tag and the exceptionlog_android.txt text, so in the
     * upload log they read as Up_LogException entries.
     */
    private String TAG = "Up_LogException ";

    public Up_LogUpload(Context mContext, OnUploadStatuListener onUploadStatuListener) {
        this.mContext = mContext;
        this.onUploadStatuListener = onUploadStatuListener;
    }

    @Override
    public void run() {
        request();
    }


    private void request() {
        try {
            if (CurrentApp.user == null) {
                // Reloads the user from the database if the static field is empty. If it is still
                // null, getId throws and the catch reports OnFaild.
                CurrentApp.user = AppDatabase.getInstance(mContext).getUserDao().getUser();
            }
            final String fileNameTemp = CurrentApp.user.getId() + "-" + DateUtil.getDatatime()+"-UploadLog";
            // This is the file checked and sent, despite the file name in the log messages.
            String filePath = FileUtils.getSyncLogPath(mContext) + File.separator + "UploadLog.txt";
            File file=new File(filePath);
            // A missing file still counts as completion, which ends the chain and stops the
            // service.
            if(!file.exists()){
                UploadLog.getInstance().printLogDate(mContext, TAG+ "exceptionlog_android.txt 文件不存在 ");
                onUploadStatuListener.OnComplete(this);
                return;
            }

            UploadLog.getInstance().printLogDate(mContext, TAG + "开始日志文件exceptionlog_android.txt");
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("type", "" + type);
            params.put("appType", "5");
            new NetUpload(mContext, new NetResponseImpl() {
                @Override
                public void setData(ResultData resultData) {

                    if (resultData.getRecode() == 1) {
                        String r = resultData.getCallback().toString();
                        UploadLog.getInstance().printLogDate(mContext, TAG+" "+r+"  上传成功");
                        // Reporting from here ends the chain; the service then stops and its pool
                        // is shut down in onDestroy.
                        onUploadStatuListener.OnComplete(Up_LogUpload.this);
                    } else {
                        UploadLog.getInstance().printLogDate(mContext, TAG+"  "+fileNameTemp+resultData.getRecode()+"上传失败");
                        onUploadStatuListener.OnFaild(Up_LogUpload.this);
                    }
                }

                @Override
                public void setDataCatch(ResultData resultData) {

                }
            }).uploadFile_okhttp3(Constants.UrlPost.URL_UPLOAD_LOG, String.class, params, filePath, fileNameTemp, CurrentApp.KEY);
        } catch (Exception e) {
            UploadLog.getInstance().printLogDate(mContext, TAG+"上传失败 上传出现异常");
            // Even an exception here reaches the listener, so the service still clears uploading
            // and stops.
            onUploadStatuListener.OnFaild(Up_LogUpload.this);
            e.printStackTrace();
        }
    }
}
