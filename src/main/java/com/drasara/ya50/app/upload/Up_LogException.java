/*
 * Sends the sync log directory's exceptionlog_android.txt with type -30, naming it userId-datetime
 * with no extension. If the local file does not exist, the class reports OnComplete and sends
 * nothing, so the chain moves on without a network call. A server result code of 1 reports
 * OnComplete. Any other code, or an exception while preparing the request, reports OnFaild. Both
 * reports advance the service chain to Up_LogUpload.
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
 * type=-30
 */
public class Up_LogException implements Runnable {

    private Context mContext;
    private OnUploadStatuListener onUploadStatuListener;
    /**
     * Sent as the "type" form field next to appType 5.
     */
    private int type = -30;
    private String TAG = "Up_LogException ";

    public Up_LogException(Context mContext, OnUploadStatuListener onUploadStatuListener) {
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
            // The remote name has no extension, unlike Up_LogEvent's "-event.txt" suffix.
            final String fileNameTemp = CurrentApp.user.getId() + "-" + DateUtil.getDatatime();
            String filePath = FileUtils.getSyncLogPath(mContext) + File.separator + "exceptionlog_android.txt";
            File file=new File(filePath);
            // A missing file counts as done rather than failed. Either report advances the chain
            // the same way.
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

                    // Only result code 1 counts as success; the failure log line appends the code
                    // to the remote name.
                    if (resultData.getRecode() == 1) {
                        String r = resultData.getCallback().toString();
                        UploadLog.getInstance().printLogDate(mContext, TAG+" "+r+"  上传成功");
                        onUploadStatuListener.OnComplete(Up_LogException.this);
                    } else {
                        UploadLog.getInstance().printLogDate(mContext, TAG+"  "+fileNameTemp+resultData.getRecode()+"上传失败");
                        onUploadStatuListener.OnFaild(Up_LogException.this);
                    }
                }

                @Override
                public void setDataCatch(ResultData resultData) {

                }
            }).uploadFile_okhttp3(Constants.UrlPost.URL_UPLOAD_LOG, String.class, params, filePath, fileNameTemp, CurrentApp.KEY);
        } catch (Exception e) {
            // Reached for exceptions while building or starting the request, such as a missing
            // user.
            UploadLog.getInstance().printLogDate(mContext, TAG+"上传失败 上传出现异常");
            onUploadStatuListener.OnFaild(Up_LogException.this);
            e.printStackTrace();
        }
    }
}
