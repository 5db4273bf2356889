/*
 * Android service that runs a fixed chain of upload tasks on a thread pool. An intent action
 * schedules handler message 1 or 2 after a delay. When that message fires and no chain is running,
 * OnComplete(null) starts the chain with Up_H5WebLog. Each task reports back through
 * onUploadStatuListener, which submits the next task in this order: Up_H5WebLog,
 * Up_SnoreMedia_YA50, Up_LogEvent, Up_LogException, Up_LogUpload. After Up_LogUpload reports, the
 * service stops itself. A failure report moves the chain on exactly like a success.
 */
package com.drasara.ya50.app.upload;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.drasara.baseapp.app.BaseService;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.log.UploadLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class UpLoadService extends BaseService {
    /**
     * Created on the first start command that carries a user and a non-empty action, and shut down
     * in onDestroy.
     */
    private ExecutorService pool;
    private int NETTYPE = 0;
    private final String TAG = UpLoadService.class.getSimpleName();


    private Future future__Monitor;


    private Future future_SnoreEvent;
    private Future future_SnoreMedia;
    private Future future_BreatheEvent;
    private Future future_Minute;


    /**
     * Set true on every listener call and reset to false only when Up_LogUpload reports, so it
     * stays true for the whole chain. It blocks both a second chain start and the stop action.
     */
    private boolean uploading = false;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // The pool stays null if no start command ever reached initThreadPoolExecutor, for example
        // when the user was null or the action was empty.
        if (null != pool) {
            pool.shutdown();
        }
        super.onDestroy();
    }

    /*
     * 接收到上传指令后延时启动上传链，收到停止指令且未在上传时关闭服务
     * */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without a logged-in user nothing is scheduled and the service stops.
        if (CurrentApp.user == null) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        if (null == intent) {
            return super.onStartCommand(intent, flags, startId);
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return super.onStartCommand(intent, flags, startId);
        }
        // The pool must exist before message 1 or 2 fires, because handleMessage calls
        // pool.isShutdown().
        initThreadPoolExecutor();
        UploadLog.getInstance().printTAGLogDate(mContext, TAG,"接收到上传指令 " );
        if ("YA50upload.devicesnoredata".equals(action)) {
            // Both messages are removed before one is posted, so repeated commands within the
            // delay collapse into a single start. For example, two commands 3 s apart start the
            // chain once, 10 s after the second.
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(1,1000*10);
        } else if ("YA50upload.updatesnoredata".equals(action)) {
            handler.removeMessages(2);
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(2,1000*10);
        }else  if ("YA50upload.uploadlog".equals(action)) {
            handler.removeMessages(2);
            handler.removeMessages(1);
            // Same message 2 as updatesnoredata, but after 5 s instead of 10 s.
            handler.sendEmptyMessageDelayed(2,1000*5);
        } else if ("YA50upload.stopupload".equals(action)) {
            UploadLog.getInstance().printTAGLogDate(mContext, TAG,"接收到停止数据上传指令 uploading="+uploading );
            // A stop that arrives while a chain is running is ignored; the chain stops the service
            // itself after Up_LogUpload.
            if (!uploading) {
                handler.removeMessages(2);
                handler.removeMessages(1);
                stopSelf();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * 开启上传馈线 缓冲线程池  FixedThreadPool
     */
    private void initThreadPoolExecutor() {
        if (null == pool) {
            // Six threads, but the listener submits each task only after the previous one has
            // reported.
            pool = Executors.newFixedThreadPool(6);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    // 每个上传任务结束后提交下一个任务，Up_LogUpload 结束后关闭服务
    OnUploadStatuListener onUploadStatuListener = new OnUploadStatuListener() {
        @Override
        public void OnComplete(Runnable mRunnable) {
            // Set before branching so that a scheduled start finds the chain already in progress.
            uploading = true;
            if (mRunnable instanceof Up_LogUpload) {
                uploading = false;
                UploadLog.getInstance().printTAGLogDate(mContext, TAG,"----------------------------------------------数据全部上传完毕,关闭上传服务\n\n");
                UpLoadService.this.stopSelf();
            } else if(mRunnable instanceof Up_H5WebLog){
                UploadLog.getInstance().printTAGLogDate(mContext, TAG,"-----------------------------------------------Up_SnoreMedia_YA50");
                future__Monitor = pool.submit(new Up_SnoreMedia_YA50(mContext, onUploadStatuListener));
            }else if(mRunnable instanceof Up_SnoreMedia_YA50){
                UploadLog.getInstance().printLogDate(mContext, TAG+"-----------------------------------------------Up_LogEvent");
                future__Monitor = pool.submit(new Up_LogEvent(mContext, onUploadStatuListener));
            }else if(mRunnable instanceof Up_LogEvent){
                UploadLog.getInstance().printLogDate(mContext, TAG+"-----------------------------------------------Up_LogException");
                future_SnoreMedia = pool.submit(new Up_LogException(mContext, onUploadStatuListener));
            }else if(mRunnable instanceof Up_LogException){
                UploadLog.getInstance().printLogDate(mContext, TAG+"-----------------------------------------------Up_LogUpload");
                future_SnoreMedia = pool.submit(new Up_LogUpload(mContext, onUploadStatuListener));
            } else{
                UploadLog.getInstance().printTAGLogDate(mContext, TAG,"-----------------------------------------------Up_H5WebLog");
                future__Monitor = pool.submit(new Up_H5WebLog(mContext, onUploadStatuListener));
            }
        }

        @Override
        public void OnFaild(Runnable mRunnable) {
            // A failure moves the chain forward exactly as a success does, so one failing upload
            // does not halt the later ones.
            OnComplete(mRunnable);
        }
    };


    /**
     * The no-argument constructor binds the handler to the creating thread's looper, which is the
     * main thread for a service.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                UploadLog.getInstance().printTAGLogDate(mContext, TAG,"是否正在上传 uploading="+uploading+" 线程池是否关闭="+pool.isShutdown());
                // Starts a chain only if onDestroy has not shut down the pool and no chain is
                // already running.
                if(!pool.isShutdown()&&!uploading){
                    onUploadStatuListener.OnComplete(null);
                }
            }else if(msg.what==2){
                UploadLog.getInstance().printTAGLogDate(mContext, TAG,"是否正在上传 uploading="+uploading+" 线程池是否关闭="+pool.isShutdown());
                if(!pool.isShutdown()&&!uploading){
                    onUploadStatuListener.OnComplete(null);
                }
            }else if(msg.what==3){
                // Message 3 only logs whether the last Future stored in future_SnoreMedia has
                // finished.
                if( future_SnoreMedia!=null){
                    UploadLog.getInstance().printTAGLogDate(mContext, TAG,future_SnoreMedia+"future_SnoreMedia="+future_SnoreMedia.isDone());
                }
            }
        }
    };
}
