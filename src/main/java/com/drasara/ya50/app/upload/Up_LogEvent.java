/*
 * Sends the sync log directory's event.txt with type -10 under the remote name
 * userId-datetime-event.txt. A server result code of 1 reports OnComplete. Any other code, or an
 * exception while preparing the request, reports OnFaild. Both reports advance the service chain.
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
 * type=-10
 */
public class Up_LogEvent implements Runnable {

    private Context mContext;
    private OnUploadStatuListener onUploadStatuListener;
    /**
     * Sent as the "type" form field next to appType 5.
     */
    private int type = -10;
    private String TAG = "Up_LogEvent";

    public Up_LogEvent(Context mContext, OnUploadStatuListener onUploadStatuListener) {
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

            // The remote name is userId-datetime-event.txt, while the local file is always
            // event.txt.
            final String fileNameTemp = CurrentApp.user.getId() + "-" + DateUtil.getDatatime() + "-" + "event.txt";
            // The file's existence is not checked here before the upload is started.
            String filePath =FileUtils.getSyncLogPath(mContext) + File.separator + "event.txt";

            UploadLog.getInstance().printLogDate(mContext, TAG + "开始日志文件event.txt");
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("type", "" + type);
            params.put("appType", "5");
            new NetUpload(mContext, new NetResponseImpl() {
                @Override
                public void setData(ResultData resultData) {

                    if (resultData.getRecode() == 1) {
                        String r = resultData.getCallback().toString();
                        UploadLog.getInstance().printLogDate(mContext, TAG+" "+r+"  上传成功");
                        onUploadStatuListener.OnComplete(Up_LogEvent.this);
                    } else {
                        UploadLog.getInstance().printLogDate(mContext, TAG+"  "+fileNameTemp+resultData.getRecode()+"上传失败");
                        onUploadStatuListener.OnFaild(Up_LogEvent.this);
                    }
                }

                @Override
                public void setDataCatch(ResultData resultData) {

                }
            }).uploadFile_okhttp3(Constants.UrlPost.URL_UPLOAD_LOG, String.class, params, filePath, fileNameTemp, CurrentApp.KEY);
        } catch (Exception e) {
            UploadLog.getInstance().printLogDate(mContext, TAG+"上传失败 上传出现异常");
            onUploadStatuListener.OnFaild(Up_LogEvent.this);
            e.printStackTrace();
        }
    }

}
