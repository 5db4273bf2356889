/*
 * Uploads local files to an HTTP endpoint as multipart/form-data and hands each outcome, wrapped
 * in a ResultData, to the NetResponseImpl given at construction. Three upload methods hand-write
 * the multipart body over HttpURLConnection and block the calling thread. Two OkHttp methods build
 * the body with MultipartBody and return at once, reporting from OkHttp's callback thread. The
 * batch methods loop over paths on a new single-thread executor and call a single-file method for
 * each path in array order. Each response is parsed once to read its code and then passed to
 * getpar, which cuts the "result" value out of the raw JSON and parses it into the caller's class.
 */
package com.drasara.baseapp.frame.net;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NetUpload {

    /**
     * Timeouts in milliseconds: 120 * 1000 = 120000, two minutes. The OkHttp methods use all
     * three; of the HttpURLConnection methods only uploadFile2 uses one, the read timeout.
     */
    public static final int DEFUALT_connectTimeout = 120 * 1000;
    public static final int DEFUALT_readTimeout = 120 * 1000;
    public static final int DEFUALT_writeTimeout = 120 * 1000;

    private static final String URL = "upload";

    /**
     * Receives every outcome through setData, success and failure alike, so it must be non-null.
     * It is called from executor or OkHttp threads, never from the thread that started the upload.
     */
    private NetResponseImpl mNetResponseImpl;
    private Context mContext;

    /**
     * Shared by the first parse of every response and by the Class overload of getpar. Gson
     * instances can be used from several threads at once.
     */
    Gson gson = new Gson();

    public NetUpload(Context context, NetResponseImpl mNetResponseImpl2) {
        this.mContext = context;
        this.mNetResponseImpl = mNetResponseImpl2;
    }

    /**
     * Each call makes its own single-thread executor, so the paths of one call are sent one after
     * another in array order while the caller returns at once. Two calls run on separate threads
     * and may overlap.
     */
    public void uploadImages(final String url, final Class cl, final String[] pathArr, final Object[] callBacks, final String authorCode) {
        final ExecutorService SINGLE_THREAD_EXECUTOR = Executors.newSingleThreadExecutor();
        SINGLE_THREAD_EXECUTOR.execute(new Runnable() {
            public void run() {
                for (int i = 0; i < pathArr.length; i++) {
                    final String path = pathArr[i];
                    // The check covers the whole array, so a short callBacks array sends every
                    // path with a null callback, not only the extra ones. For example, 3 paths and
                    // 2 callbacks give null for all three. A longer callBacks array is fine and
                    // its extra entries are ignored.
                    if (callBacks == null || pathArr.length > callBacks.length) {
                        uploadImage(url, cl, path, null, authorCode);
                    } else {
                        uploadImage(url, cl, path, callBacks[i], authorCode);
                    }
                }
            }
        });

    }

    /**
     * Blocks until the server answers, so on Android it must run off the main thread. The part
     * body is the byte array returned by BitmapUploadUtils.perUploadPicBytes for the path, not the
     * file read as it is. Unlike uploadFile, this method is not synchronized.
     */
    public void uploadImage(final String url, final Class cl, final String path, final Object callBack, String authorCode) {

        try {
            // The same boundary goes into the Content-Type header and the body markers. The server
            // splits the parts at "--*****", so that text must not appear inside the uploaded
            // bytes.
            String BOUNDARY = "*****";
            String NEWLINE = "\r\n";
            URL urlObj = new URL(url);
            HttpURLConnection con = (HttpURLConnection) urlObj.openConnection();

            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            con.setRequestMethod("POST");
            // The authorization value travels in a custom request header named "key".
            con.setRequestProperty("key", authorCode);
            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);

            DataOutputStream dos = new DataOutputStream(con.getOutputStream());

            dos.writeBytes("--" + BOUNDARY + NEWLINE);
            // Takes the text after the last '/', so "/sdcard/pics/a.jpg" gives "a.jpg". A path
            // with no '/' gives lastIndexOf -1, which starts the substring at 0 and keeps the
            // whole path.
            String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
            // writeBytes keeps only the low eight bits of each char, so the file name is sent one
            // byte per char.
            dos.writeBytes("Content-Disposition: form-data; name=\"fileName\";"
                    + "filename=\"" + fileName + "\"" + NEWLINE);
            // This blank line ends the part headers. No Content-Type header is written for the
            // part.
            dos.writeBytes(NEWLINE);

            dos.write(BitmapUploadUtils.perUploadPicBytes(path));

            // multipart form data 必须要有结束的分隔线
            dos.writeBytes(NEWLINE);
            // The closing delimiter is the boundary with a trailing "--". Without it the server
            // sees an unfinished body.
            dos.writeBytes("--" + BOUNDARY + "--" + NEWLINE);

            dos.flush();
            // The body must be written and closed before getInputStream, which sends the request
            // and waits for the status. If the status is an HTTP error, getInputStream throws, and
            // the catch below reports 600.
            dos.close();

            InputStream is = con.getInputStream();
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            StringBuffer sb = new StringBuffer();
            int ch;
            // The response is decoded as UTF-8 and appended one char at a time.
            while ((ch = isr.read()) != -1) {
                sb.append((char) ch);
            }

            // An empty body is turned into an exception on purpose, so it ends up in the same 600
            // path as a network error.
            if (sb.length() > 0) {

                String renquest = sb.toString();
                Log.i("upload", url + "\n" + renquest);

                ResultData<Object> rData = null;
                // The first parse only reads recode. Parsing into the raw ResultData class leaves
                // result in Gson's generic map or list form. A body that is not a JSON object
                // throws here and is reported as 600.
                rData = gson.fromJson(renquest, ResultData.class);


                // Only recode 1 counts as success. That branch parses the body a second time
                // through getpar so that result takes the caller's class.
                if (rData.getRecode() == 1) {
                    rData = getpar(sb.toString(), cl);
                    rData.setCallback(callBack);
                    rData.setUrl(url);
                    rData.setJSON(sb.toString());
                    mNetResponseImpl.setData(rData);
                } else {
                    // For any other recode a fresh ResultData carries only the url, the server's
                    // code and the callback. The body's result and JSON text are not passed on.
                    rData = new ResultData<Object>(url, rData.getRecode());
                    rData.setCallback(callBack);
                    Log.i("upload", url + "\n" + "此请求服务器异常 " + " 返回码:" + rData.getRecode());
                    mNetResponseImpl.setData(rData);
                }

            } else {
                // 空响应按出错处理
                throw new NullPointerException();
            }

        } catch (Exception e) {
            // Every failure here, from a bad URL or I/O to an HTTP error, bad JSON or an empty
            // body, is reported as 600. No callback is attached, so the handler cannot tell which
            // caller's upload failed.
            ResultData<Object> dataItem = new ResultData<Object>(url, 600);
            Log.i("upload", url + "\n" + "此请求出现错误 " + " 错误信息:");
            e.printStackTrace();
            mNetResponseImpl.setData(dataItem);
        }

    }

    /**
     * Works like uploadImages but calls uploadFile and pauses between files. A non-null callBacks
     * array must have at least as many entries as pathArr. An index past its end throws inside the
     * try, is printed, and that path is neither sent nor reported.
     */
    public void uploadFiles(final String url, final Class cl, final String[] pathArr, final Object[] callBacks, final String authorCode) {
        final ExecutorService SINGLE_THREAD_EXECUTOR = Executors.newSingleThreadExecutor();
        SINGLE_THREAD_EXECUTOR.execute(new Runnable() {
            public void run() {
                for (int i = 0; i < pathArr.length; i++) {
                    try {
                        String path = pathArr[i];
                        if (callBacks == null) {
                            uploadFile(url, cl, path, null, authorCode);
                        } else {
                            uploadFile(url, cl, path,
                                    callBacks[i], authorCode);
                        }
                        // Leaves a 150 ms gap between requests. An interrupt is caught like any
                        // other exception, and the loop goes on to the next path.
                        Thread.sleep(150);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }


    /**
     * Same loop as the overload above, but every file is sent with the same header map.
     */
    public void uploadFiles(final String url, final Class cl, final HashMap<String, String> map, final String[] pathArr, final Object[] callBacks, final String authorCode) {
        final ExecutorService SINGLE_THREAD_EXECUTOR = Executors.newSingleThreadExecutor();
        SINGLE_THREAD_EXECUTOR.execute(new Runnable() {
            public void run() {
                for (int i = 0; i < pathArr.length; i++) {
                    try {
                        String path = pathArr[i];
                        if (callBacks == null) {
                            uploadFile(url, cl, map, path, null, authorCode);
                        } else {
                            uploadFile(url, cl, map, path,
                                    callBacks[i], authorCode);
                        }
                        Thread.sleep(150);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    /**
     * synchronized locks this NetUpload, so uploads started by different batch calls on the same
     * instance go out one at a time. The file is streamed in 1024-byte chunks, so it is never held
     * whole in memory.
     */
    public synchronized void uploadFile(final String url, final Class cla,
                                        final String path, final Object callBack, String authorCode) {
        String BOUNDARY = "*****";
        String NEWLINE = "\r\n";

        InputStream is = null;
        FileInputStream fis = null;
        DataOutputStream dos = null;
        try {
            URL urlObj = new URL(url);
            HttpURLConnection con = (HttpURLConnection) urlObj.openConnection();

            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            con.setRequestMethod("POST");
            con.setRequestProperty("key", authorCode);
            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);

            dos = new DataOutputStream(con.getOutputStream());

            dos.writeBytes("--" + BOUNDARY + NEWLINE);
            String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
            dos.writeBytes("Content-Disposition: form-data; name=\"fileName\";"
                    + "filename=\"" + fileName + "\"" + NEWLINE);
            dos.writeBytes(NEWLINE);

            // The file is opened only after the headers and the opening boundary are written. A
            // missing file throws FileNotFoundException here while fis is still null, and that
            // null value is what the catch below tests.
            fis = new FileInputStream(path);
            byte[] buffer = new byte[1024];
            int count = 0;
            while ((count = fis.read(buffer)) != -1) {
                dos.write(buffer, 0, count);
            }

            // multipart form data 必须要有结束的分隔线
            dos.writeBytes(NEWLINE);
            dos.writeBytes("--" + BOUNDARY + "--" + NEWLINE);

            // fis is closed here and again in finally. Closing a FileInputStream twice has no
            // further effect.
            fis.close();
            dos.flush();
            dos.close();
            is = con.getInputStream();
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            StringBuffer sb = new StringBuffer();
            int ch;
            while ((ch = isr.read()) != -1) {
                sb.append((char) ch);
            }

            if (sb.length() > 0) {

                String renquest = sb.toString();
                Log.i("upload", url + "\n" + renquest);

                ResultData<Object> rData = null;
                rData = gson.fromJson(renquest, ResultData.class);


                if (rData.getRecode() == 1) {
                    rData = getpar(sb.toString(), cla);
                    rData.setCallback(callBack);
                    rData.setUrl(url);
                    rData.setJSON(sb.toString());
                    mNetResponseImpl.setData(rData);
                } else {
                    rData = new ResultData<Object>(url, rData.getRecode());
                    rData.setCallback(callBack);
                    Log.i("upload", url + "\n" + "此请求服务器异常 " + " 返回码:" + rData.getRecode());
                    mNetResponseImpl.setData(rData);
                }

            } else {
                // 空响应按出错处理
                throw new NullPointerException();
            }

        } catch (FileNotFoundException e) {
            // A missing file is reported with recode 1 and an empty result, the same code the
            // server uses for success. Callers must look at the result to tell the two apart.
            // An HTTP error status, met after the file was opened, is reported as 600.
            ResultData<Object> data = new ResultData<Object>(url, fis == null ? 1 : 600);
            data.setResult("");
            data.setCallback(callBack);
            Log.i("upload", url + "文件不存在");
            mNetResponseImpl.setData(data);
        } catch (Exception e) {
            ResultData<Object> dataItem = new ResultData<Object>(url, 600);
            Log.i("upload", url + "\n" + "此请求出现错误 " + " 错误信息:");
            e.printStackTrace();
            mNetResponseImpl.setData(dataItem);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same upload as the overload above, except that every map entry is set as a request header,
     * not as a form field. The map must be non-null. A null map throws inside the try and is
     * reported as 600.
     */
    public synchronized void uploadFile(final String url, final Class cla, HashMap<String, String> map,
                                        final String path, final Object callBack, String authorCode) {
        String BOUNDARY = "*****";
        String NEWLINE = "\r\n";

        InputStream is = null;
        FileInputStream fis = null;
        DataOutputStream dos = null;
        try {
            URL urlObj = new URL(url);
            HttpURLConnection con = (HttpURLConnection) urlObj.openConnection();

            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            con.setRequestMethod("POST");
            con.setRequestProperty("key", authorCode);
            // setRequestProperty replaces earlier values. A map entry named "key" therefore
            // overrides authorCode, and the three headers set after the loop override map entries
            // with the same names.
            for (String key : map.keySet()) {
                con.setRequestProperty(key, map.get(key));
            }
            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);

            dos = new DataOutputStream(con.getOutputStream());

            dos.writeBytes("--" + BOUNDARY + NEWLINE);
            String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
            dos.writeBytes("Content-Disposition: form-data; name=\"fileName\";"
                    + "filename=\"" + fileName + "\"" + NEWLINE);
            dos.writeBytes(NEWLINE);

            fis = new FileInputStream(path);
            byte[] buffer = new byte[1024];
            int count = 0;
            while ((count = fis.read(buffer)) != -1) {
                dos.write(buffer, 0, count);
            }

            // multipart form data 必须要有结束的分隔线
            dos.writeBytes(NEWLINE);
            dos.writeBytes("--" + BOUNDARY + "--" + NEWLINE);

            fis.close();
            dos.flush();
            dos.close();
            is = con.getInputStream();
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            StringBuffer sb = new StringBuffer();
            int ch;
            while ((ch = isr.read()) != -1) {
                sb.append((char) ch);
            }

            if (sb.length() > 0) {

                String renquest = sb.toString();
                Log.i("upload", url + "\n" + renquest);

                ResultData<Object> rData = null;
                rData = gson.fromJson(renquest, ResultData.class);


                if (rData.getRecode() == 1) {
                    rData = getpar(sb.toString(), cla);
                    rData.setCallback(callBack);
                    rData.setUrl(url);
                    rData.setJSON(sb.toString());
                    mNetResponseImpl.setData(rData);
                } else {
                    rData = new ResultData<Object>(url, rData.getRecode());
                    rData.setCallback(callBack);
                    Log.i("upload", url + "\n" + "此请求服务器异常 " + " 返回码:" + rData.getRecode());
                    mNetResponseImpl.setData(rData);
                }

            } else {
                // 空响应按出错处理
                throw new NullPointerException();
            }

        } catch (FileNotFoundException e) {
            // Same rule as the overload above: no file opened gives recode 1 with an empty result,
            // and a FileNotFoundException after opening gives 600.
            ResultData<Object> data = new ResultData<Object>(url, fis == null ? 1 : 600);
            data.setResult("");
            data.setCallback(callBack);
            Log.i("upload", url + "文件不存在");
            mNetResponseImpl.setData(data);
        } catch (Exception e) {
            ResultData<Object> dataItem = new ResultData<Object>(url, 600);
            Log.i("upload", url + "\n" + "此请求出现错误 " + " 错误信息:");
            e.printStackTrace();
            mNetResponseImpl.setData(dataItem);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param URL      请求地址
     * @param filePath 文件路径
     */
    public synchronized void uploadFile2(final String URL, final Class cla, HashMap<String, String> map,
                                         final String filePath, final Object callBack, String authorCode) {
        // Unlike uploadFile, this method writes the map entries as form fields ahead of the file
        // part and types the file part as application/octet-stream. It also attaches the callback
        // on failure.
        String BOUNDARY = "---------------------------123821742118716"; //boundary就是request头和上传文件内容的分隔符

        URL url = null;
        HttpURLConnection conn = null;
        OutputStream out = null;
        DataInputStream in = null;
        BufferedReader reader = null;
        try {
            url = new URL(URL);
            conn = (HttpURLConnection) url.openConnection();
            // The connection attempt gives up after 5 seconds. Reading the answer may take up to
            // DEFUALT_readTimeout.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(DEFUALT_readTimeout);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("key", authorCode);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 6.1; zh-CN; rv:1.9.2.6)");
            conn.setRequestProperty("Content-Type", "multipart/form-data" + "; boundary=" + BOUNDARY);

            out = new DataOutputStream(conn.getOutputStream());
            // A null map sends no fields. Entries with null values are skipped, so a field named
            // in the map may be absent from the body.
            if (map != null) {
                StringBuffer strBuf = new StringBuffer();
                Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, String> entry = iter.next();
                    String inputName = entry.getKey();
                    String inputValue = entry.getValue();
                    if (inputValue == null) {
                        continue;
                    }
                    // Each part starts with CRLF before its delimiter. Before the first delimiter
                    // this CRLF is preamble, which multipart parsers skip, and for later parts it
                    // ends the previous part's content.
                    strBuf.append("\r\n").append("--").append(BOUNDARY).append("\r\n");
                    // The value follows the blank line with no CRLF of its own. The next part's
                    // leading CRLF marks where the value ends.
                    strBuf.append("Content-Disposition: form-data; name=\"" + inputName + "\"\r\n\r\n");
                    strBuf.append(inputValue);
                }
                // getBytes() uses the platform default charset, which is UTF-8 on Android, so
                // non-ASCII field values are sent as UTF-8.
                out.write(strBuf.toString().getBytes());
            }


            File file = new File(filePath);
            // File.getName takes the text after the last separator, the same name the substring in
            // uploadFile produces.
            String fileName = file.getName();
            StringBuffer contentBody = new StringBuffer();
            contentBody.append("\r\n").append("--").append(BOUNDARY).append("\r\n");
            contentBody.append("Content-Disposition: form-data; name=\"fileName\"; filename=\"" + fileName + "\"" + "\r\n");
            contentBody.append("Content-Type:" + "application/octet-stream" + "\r\n\r\n");

            out.write(contentBody.toString().getBytes());
            //读取文件
            in = new DataInputStream(new FileInputStream(file));
            int bytes = 0;
            byte[] bufferOut = new byte[2048];
            while ((bytes = in.read(bufferOut)) != -1) {
                out.write(bufferOut, 0, bytes);
            }
            in.close();
            //写结尾
            byte[] endData = ("\r\n--" + BOUNDARY + "--\r\n").getBytes();
            out.write(endData);
            out.flush();
            out.close();

            StringBuffer strBuf = new StringBuffer();
            // No charset is given, so the response is decoded with the platform default.
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = null;
            // Lines are joined with "\n", so the text always ends with a newline even if the
            // response did not. That newline is trimmed, so getpar drops the closing brace.
            while ((line = reader.readLine()) != null) {
                strBuf.append(line).append("\n");
            }
            String responseJson = strBuf.toString().trim();

            reader.close();

            Log.i("upload", url + "\n" + responseJson);

            ResultData<Object> rData = null;
            // As in uploadFile, this parse only picks the success or failure branch. A body that
            // is not JSON throws and is reported as 600.
            rData = gson.fromJson(responseJson, ResultData.class);


            if (rData.getRecode() == 1) {
                rData = getpar(responseJson, cla);
                rData.setCallback(callBack);
                // The URL string parameter is stored, not the URL object. The log lines print the
                // object, whose text is the same.
                rData.setUrl(URL);
                rData.setJSON(responseJson);
                mNetResponseImpl.setData(rData);
            } else {
                rData = new ResultData<Object>(URL, rData.getRecode());
                rData.setCallback(callBack);
                Log.i("upload", url + "此请求服务器异常 " + " 返回码:" + rData.getRecode());
                mNetResponseImpl.setData(rData);
            }

        } catch (Exception e) {
            ResultData<Object> dataItem = new ResultData<Object>(URL, 600);
            Log.i("upload", URL + "此请求出现错误 " + " 错误信息:");
            e.printStackTrace();
            dataItem.setCallback(callBack);
            mNetResponseImpl.setData(dataItem);
            e.printStackTrace();
        } finally {
            // Disconnecting first releases the connection. The later close calls on streams that
            // are already closed have no effect.
            if (conn != null) {
                conn.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    } 

    /**
     * 解析返回的json，并根据type把result转化为对应的对象
     *
     * @param data json字符串
     * @param type result需要转化成的类型
     * @return
     */
    private ResultData<Object> getpar(String data, Type type) {
        // Same cutting as the Class overload, but the result is parsed into a Type, such as a list
        // type built with a TypeToken, and stored as an ArrayList. It never returns null. If a
        // step after the first parse throws, the first parse's ResultData comes back with its
        // result still in raw form.
        String str = null;
        int strNum = -1;
        ResultData<Object> rData = null;
        try {

            Gson gson = new Gson();

            rData = gson.fromJson(data, ResultData.class);
            // The search starts at index 10 to pass the colon after "recode". For
            // {"recode":1,"result":{"a":2}} the colon at index 9 is skipped and strNum is 20, the
            // colon after "result".
            strNum = data.indexOf(":", 10);

            if(strNum==-1){
            }else{
                // With strNum 20 in that example, the substring runs from 21 to length - 1 and
                // gives {"a":2}. This only works when "recode" comes first and "result" last; any
                // other key order yields a fragment that fails to parse.
                str = data.substring(strNum + 1, data.length() - 1); // 去掉末尾一个字符
                System.out.println("sequence:"+str);

                // A null result, as for "result":null, or a null type leaves the raw result from
                // the first parse in place.
                if(rData.getResult()!=null&&type!=null){
                    Gson gson1 = new Gson();
                    ArrayList list = null;
                    // The parsed value is assigned to an ArrayList, so type must describe a list.
                    // Any other type fails the cast and is caught, which leaves the raw result.
                    list = gson1.fromJson(str, type);
                    rData.setResult(list);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("转换异常");
        }
        // rData is still null if the first parse threw, or if it returned null, which Gson does
        // for empty input. A blank ResultData is returned in that case so callers never get null.
        if(rData == null)return new ResultData<Object>();
        return rData;
    }
    
	
	/**
	 * Called by every upload path on success. It parses the body as a ResultData, then cuts out
	 * the text after the first colon found from index 10 onward, without the body's last
	 * character. That text is parsed into cla. For {"recode":1,"result":{"a":2}} it parses
	 * {"a":2}. When the first parse succeeds but a later step throws, the raw result is kept. When
	 * the first parse fails, a blank ResultData is returned.
	 */
	private ResultData<Object> getpar(String data, Class cla)
	{
		ResultData<Object> rData = null;
		try {

			rData = gson.fromJson(data, ResultData.class);

			String str = null;
			int strNum = -1;
			strNum = data.indexOf(":", 10);
			System.out.println("json: "+data);
			if (strNum == -1) {
			} else {
				str = data.substring(strNum + 1, data.length() - 1); // 去掉末尾一个字符
				// If cla is null, the raw map or list from the first parse is kept as the result.
				if (rData.getResult() != null && cla != null) {
					rData.setResult(new Gson().fromJson(str, cla));
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("转换异常");
		}
		if(rData==null)
		{
			rData = new ResultData<Object>();
		}
		return rData;
	}



	/**
	 * Asynchronous: enqueue returns at once, and the outcome reaches mNetResponseImpl from
	 * OkHttp's callback thread. Each call builds its own client with the two-minute timeouts. The
	 * map must be non-null, and its entries become form fields placed before the file part, which
	 * is named "fileName".
	 */
	public void uploadFile_okhttp3(final String URL, final Class cls, HashMap<String, String> map,
								   final String path,  final Object callBack, String authorCode){
		OkHttpClient client = new OkHttpClient().newBuilder()
				.connectTimeout(DEFUALT_connectTimeout,TimeUnit.MILLISECONDS)
				.readTimeout(DEFUALT_readTimeout, TimeUnit.MILLISECONDS)
				.writeTimeout(DEFUALT_writeTimeout, TimeUnit.MILLISECONDS).build();
		MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
		Set<String> keys = map.keySet();
		for (String key : keys) {
			multipartBodyBuilder.addFormDataPart(key, map.get(key));
		}
		// The file is read only when the request body is written. A missing file shows up as an
		// IOException during sending, which is reported through onFailure.
		RequestBody body1 = RequestBody.create(MediaType.parse("application/octet-stream"), new File(path));

		MultipartBody multipartBody = multipartBodyBuilder
				.setType(MultipartBody.FORM)
				.addFormDataPart("fileName", path.substring(path.lastIndexOf("/") + 1),
						body1)
				.build();
		// OkHttp sets Content-Type from the multipart body, boundary included, when it sends a
		// request with a body. That value replaces the JSON content type added here.
		Request request = new Request.Builder()
				.addHeader("key", authorCode)
				.addHeader("Content-Type",
						"application/json;charset=UTF-8")
				.url(URL)
				.post(multipartBody)
				.build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				ResultData<Object> dataItem = new ResultData<Object>(URL, 600);
				Log.i("upload", URL + "此请求出现错误 " + " 错误信息:");
				e.printStackTrace();
				dataItem.setCallback(callBack);
				mNetResponseImpl.setData(dataItem);
				e.printStackTrace();
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// string() reads the whole body and closes it, so the body can be read only once.
				String renquest = response.body().string();
				int statusCode = response.code();
				Log.i("URL", URL + "\n" + response);			

				try {
					ResultData<Object> rData = null;
					rData = gson.fromJson(renquest, ResultData.class);
					// Here HTTP status 200 decides success, not recode. A 200 answer with any
					// recode goes through getpar and is handed on as data. For other statuses the
					// recode comes from the parsed body. A body that is not JSON, or an empty body
					// that Gson turns into null, makes rData.getRecode throw, and the catch
					// reports 600.
					if(statusCode == 200){
						rData = getpar(renquest, cls);
						rData.setCallback(callBack);
						rData.setUrl(URL);
						rData.setJSON(renquest);
						mNetResponseImpl.setData(rData);
					}else{
						rData = new ResultData<Object>(URL, rData.getRecode());
						rData.setCallback(callBack);
						Log.i("URL", "上传失败" + "  返回码:" + rData.getRecode());		
						mNetResponseImpl.setData(rData);         
					}
				}catch (Exception e) {
					e.printStackTrace();
					ResultData<Object> dataItem = new ResultData<Object>(URL, 600);
					dataItem.setCallback(callBack);
					mNetResponseImpl.setData(dataItem);
				}
			}
		});
	}

	//上传多个文件
	public void uploadFile_okhttp3_(final String URL, final Class cls, HashMap<String, String> map,
								   final String[] paths,  final Object callBack, String authorCode){
		// Puts every path into one request as parts that all share the name "fileNames", so one
		// callback covers the whole batch. As in uploadFile_okhttp3, the map must be non-null and
		// its entries go first as form fields.
		OkHttpClient client = new OkHttpClient().newBuilder()
				.connectTimeout(DEFUALT_connectTimeout,TimeUnit.MILLISECONDS)
				.readTimeout(DEFUALT_readTimeout, TimeUnit.MILLISECONDS)
				.writeTimeout(DEFUALT_writeTimeout, TimeUnit.MILLISECONDS).build();
		MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
		Set<String> keys = map.keySet();
		for (String key : keys) {
			multipartBodyBuilder.addFormDataPart(key, map.get(key));
		}

		MultipartBody.Builder multipartBuilder = multipartBodyBuilder
				.setType(MultipartBody.FORM);


		// Parts follow the order of paths. An empty array sends only the map fields. A missing
		// file fails the whole request through onFailure.
		for (String path : paths) {
			RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), new File(path));
			multipartBuilder.addFormDataPart("fileNames", path.substring(path.lastIndexOf("/") + 1),
					body);
		}

		Request request = new Request.Builder()
				.addHeader("key", authorCode)
				.addHeader("Content-Type",
						"application/json;charset=UTF-8")
				.url(URL)
				.post(multipartBuilder.build())
				.build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				ResultData<Object> dataItem = new ResultData<Object>(URL, 600);
				Log.i("upload", URL + "此请求出现错误 " + " 错误信息:");
				e.printStackTrace();
				dataItem.setCallback(callBack);
				mNetResponseImpl.setData(dataItem);
				e.printStackTrace();
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String renquest = response.body().string();
				int statusCode = response.code();
				Log.i("URL", URL + "\n" + response);			

				// A parse error is caught below and reported with code 600.
				try {
				ResultData<Object> rData = null;
				rData = gson.fromJson(renquest, ResultData.class);
				// The same status-200 rule as in uploadFile_okhttp3 decides success. A non-JSON or
				// empty body on another status ends in the catch below.
				if(statusCode == 200){
					rData = getpar(renquest, cls);
					rData.setCallback(callBack);
					rData.setUrl(URL);
					rData.setJSON(renquest);
					mNetResponseImpl.setData(rData);
				}else{
					rData = new ResultData<Object>(URL, rData.getRecode());
					rData.setCallback(callBack);
					Log.i("URL", "上传失败" + "  返回码:" + rData.getRecode());		
					mNetResponseImpl.setData(rData);         
				}        
				} catch (Exception e) {
					e.printStackTrace();
					ResultData<Object> dataItem = new ResultData<Object>(URL, 600);
					dataItem.setCallback(callBack);
					mNetResponseImpl.setData(dataItem);
				}
			}
		});
	}

}
