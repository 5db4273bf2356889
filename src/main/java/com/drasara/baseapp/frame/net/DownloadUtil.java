/*
 * Downloads a URL into a file on OkHttp's background threads and reports through
 * OnDownloadListener. get() hands out one lazily created instance, so all downloads share its
 * single OkHttpClient. download enqueues the request and returns at once; the callback creates
 * saveDir if needed, streams the body to saveDir/name in 2048-byte chunks while reporting a
 * percentage after each chunk, then calls onDownloadSuccess, or onDownloadFailed on a network
 * error, a non-2xx status or an exception while writing.
 */
package com.drasara.baseapp.frame.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载工具类
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * The instance is created on the first call and returned on every later one.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url 下载连接
     * @param saveDir 储存下载文件的目录
     * @param name 文件名称
     * @param listener 下载监听
     */
    public void download(final String url, final String saveDir, final String name, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // enqueue runs the call asynchronously, so the listener methods run on an OkHttp worker
        // thread, not on the caller's thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                isExistDir(saveDir);
                try {
                    is = response.body().byteStream();
                    // A non-2xx status is turned into an IOException so it reaches the catch block
                    // and onDownloadFailed before any file is opened.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    long total = response.body().contentLength();//得到文件的总大小
                    File file = new File(saveDir, name);//设置保存路径
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Share of contentLength written so far, e.g. 4096 of 8192 bytes gives 50;
                        // contentLength is -1 when the server sends no length, which makes this
                        // value negative.
                        int progress = (int) (sum * 1.0f / total * 100);
                        //下载中，传递进度，更新UI
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess();
                } catch (Exception e) {
                    listener.onDownloadFailed();
                } finally {
                    // Both streams are closed after success or failure, and close errors are
                    // swallowed so one failing close cannot stop the other.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }
    /**
     * @param saveDir
     * @throws IOException
     * 判断下载目录是否存在，不存在则创建
     */
    private void isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(saveDir);
        if (!downloadFile.exists()) {
            downloadFile.mkdirs();
        }
    }
    /**
     *
     * @param imgUrl 文件连接
     * @return
     * 获取下载文件名称
     */
    private String getNameFromUrl(String imgUrl) {
        // Takes the text after the last '/', so ".../files/app.apk" gives "app.apk"; with no '/',
        // lastIndexOf returns -1 and the whole string comes back.
        return imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
    }
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess();
        /**
         * @param progress
         * 下载进度
         */
        void onDownloading(int progress);
        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
