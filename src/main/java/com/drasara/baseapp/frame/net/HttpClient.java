/*
 * Sends HTTP POST requests with HttpURLConnection and turns each reply into a ResultData for the
 * NetResponseImpl listener. Both request paths read the body as UTF-8 text and parse it once to
 * get recode. On RESULT_OK, getpar parses the body again and cuts the "result" value into the
 * requested type. Any other recode is reported with only the url and that code. Transport failures
 * are reported as NOTCONNECTED. request replaces the mNetResponseImpl field with a main-thread
 * wrapper, so later calls to re on the same instance also report through that wrapper.
 */
package com.drasara.baseapp.frame.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Posts form-encoded or JSON bodies with HttpURLConnection. request runs on its own thread and hands
 * the parsed ResultData to the listener on the main thread; re reports on the calling thread.
 */
public class HttpClient {
	/**
	 * Log tag used by requestOnThread; re writes the same text inline.
	 */
	private static final String URL="upload";
	private NetResponseImpl mNetResponseImpl;
	private Context mContext;
	/**
	 * Connect timeout in milliseconds. re also uses it as its read timeout, while requestOnThread
	 * reads with 2000 ms.
	 */
	public static final int TIMEOUT = 5000;

	public HttpClient(Context context, NetResponseImpl mNetResponseImpl) {
		this.mContext = context;
		this.mNetResponseImpl = mNetResponseImpl;
	}
	/**对返回的json字符串解析*/
	private ResultData<Object> getpar(String json, Type type) {
		// Gson first fills the generic ResultData. The text after the first colon at or beyond
		// index 10, minus the last character, is then parsed as type. Any exception is printed,
		// and whatever was parsed before it is kept.
		ResultData<Object> mData = null;
		try {
			mData = new Gson().fromJson(json, ResultData.class);
			// For {"recode":1,"result":[1]} the colon at index 9 is skipped and fg is 20. The
			// substring from 21 to length-1 is "[1]", which drops the closing brace.
			int fg = json.indexOf(":", 10);
			if (fg != -1) {
				String sequence = json.substring(fg + 1, json.length() - 1);
				System.out.println("sequence:" + sequence);
				// The typed value replaces result only when the generic parse already found one.
				if (mData.getResult() != null && type != null) {
					ArrayList result = new Gson().fromJson(sequence,
							type);
					mData.setResult(result);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("转换异常");
		}
		// If parsing fails before any object exists, an empty ResultData with recode -1 is
		// returned.
		if (mData == null) {
			mData = new ResultData<Object>();
		}
		return mData;
	}
	/**以表单参数提交的HttpURLConnection请求 (子线程请求, 主线程回调) */
	public void request(final String httpurl, final Class type, final String key, final HashMap<String, String> parment) {
		// Captures the current listener. The wrapper posts setData to the main looper and discards
		// setDataCatch. The field stays replaced after this call returns.
		final NetResponseImpl listener = mNetResponseImpl;
		final Handler main = new Handler(Looper.getMainLooper());
		mNetResponseImpl = new NetResponseImpl() {
			public void setData(final ResultData data) { main.post(() -> listener.setData(data)); }
			public void setDataCatch(ResultData data) { }
		};
		// requestOnThread reports only through the field, which is now the wrapper.
		new Thread(() -> requestOnThread(httpurl, type, key, parment)).start();
	}

	private void requestOnThread(final String httpurl, final Class type, String key , HashMap<String, String> parment){
		String json=null;
		try {
			URL url = new URL(httpurl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(2000);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			// The key is sent as the value of the "drasara" header.
			conn.setRequestProperty("drasara", key);
			
			
			StringBuffer sb = new StringBuffer();
			// Keys and values are URL encoded as UTF-8 and joined with '&'. An empty map gives an
			// empty body.
			for (String keys : parment.keySet()) {
				sb.append("&" + URLEncoder.encode(keys, "utf-8") + "=" + URLEncoder.encode(String.valueOf(parment.get(keys)), "utf-8"));
			}
			// Drops the leading '&'. For example {a=1, b=2} becomes "a=1&b=2", with pairs in
			// HashMap iteration order.
			String par = sb.length() > 0 ? sb.substring(1, sb.length()) : "";
			OutputStream outStream = conn.getOutputStream();
			outStream.write(par.getBytes("utf-8"));
			
			// For an HTTP error status HttpURLConnection throws IOException here, which leads to
			// the error callback below.
			InputStream instream = conn.getInputStream();
			StringBuffer buffer = new StringBuffer();
			int content = 0;
			// Reads character by character through a UTF-8 reader.
			InputStreamReader reader = new InputStreamReader(instream, "utf-8");
			while ((content = reader.read()) != -1) {
				buffer.append((char) content);
			}
			
			if (buffer.length()>0) {
				json = buffer.toString();
				Log.i(URL,httpurl + "\n" + json);
				// This parse only reads recode; on success the body is parsed again in getpar.
				ResultData mData = new Gson().fromJson(json, ResultData.class);
				if (mData.getRecode() == ResultData.RESULT_OK) {

					ResultData<Object> mData1 = getpar(buffer.toString(), type);
					mData1.setUrl(httpurl);
					mData1.setJSON(buffer.toString());

					mNetResponseImpl.setData(mData1);
					return;
				} else {
					// A non-OK recode is reported with url and code only; result stays null.
					ResultData<Object> mData1 = new ResultData<Object>(httpurl, mData.getRecode());
					Log.i(URL,httpurl +"\n此请求服务器异常"+"  返回码:"+mData1.getRecode());
					mNetResponseImpl.setData(mData1);
					return;
				}
			} else {
				// An empty body is turned into an IOException, so it reaches the error callback
				// below.
				throw new IOException("empty response");
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		/*请求异常时回调错误码*/
		try {
			Log.i(URL,httpurl + "此请求服务器异常");
			if (!TextUtils.isEmpty(json)) {
				ResultData mData = new Gson().fromJson(json, ResultData.class);
				ResultData<Object> mData1 = new ResultData<Object>(httpurl, mData.getRecode());
				
				Log.i(URL," "+"返回码:"+mData1.getRecode());
				
				mNetResponseImpl.setData(mData1);

			} else {
				ResultData<Object> mData = new ResultData<Object>(httpurl,
						ResultData.NOTCONNECTED);
				Log.i(URL,httpurl +"\n此请求服务器异常"+"  返回码:"+mData.getRecode());
				mNetResponseImpl.setData(mData);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ResultData<Object> mData = new ResultData<Object>(httpurl,
					ResultData.NOTCONNECTED);
			Log.i(URL,httpurl +"\n此请求服务器异常"+"  返回码:"+mData.getRecode());
			mNetResponseImpl.setData(mData);
		}
	}
	
	
	/**以JSON提交的HttpURLConnection请求  */
	public void re(final String proturl, final Class type , String key , HashMap<String, String> parment) {

		// Runs entirely on the calling thread, and every outcome goes straight to
		// mNetResponseImpl.
		try {
			URL url = new URL(proturl);
			// The map is sent as one JSON object. Content-length is computed from the same UTF-8
			// bytes that are written.
			String json = new Gson().toJson(parment);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");

			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Content-length",
					"" + json.getBytes("UTF-8").length);
			conn.setRequestProperty("Content-Type",
					"multipart/form-data; boundary=" + "*****");
			conn.setRequestProperty("drasara", key);

			conn.setUseCaches(false);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			// Connects only after all request properties are set, because they can no longer be
			// changed once connected.
			conn.connect();
			OutputStream outStream = conn.getOutputStream();
			outStream.write(json.getBytes("UTF-8"));
			outStream.flush();
			outStream.close();
			InputStream instream = conn.getInputStream();
			StringBuffer buffer = new StringBuffer();
			int content = 0;
			InputStreamReader reader = new InputStreamReader(instream, "utf-8");
			while ((content = reader.read()) != -1) {
				buffer.append((char) content);
			}
			if (buffer.length() > 0) {
				String js = buffer.toString();
				Log.i("upload",proturl +"\n"+ js);
				ResultData mData = new Gson().fromJson(js, ResultData.class);
				if (mData.getRecode() == ResultData.RESULT_OK) {

					ResultData<Object> mData1 = getpar(buffer.toString(), type);
					mData1.setUrl(proturl);
					mData1.setJSON(buffer.toString());

					mNetResponseImpl.setData(mData1);
				} else {
					ResultData<Object> mData1 = new ResultData<Object>(proturl, mData.getRecode());
					Log.i("upload",proturl +"\n此请求服务器异常"+"  返回码:"+mData1.getRecode());
					mNetResponseImpl.setData(mData1);
				}
			} else {
				throw new IOException("empty response");
			}

		} catch (ProtocolException e) {
			e.printStackTrace();
			mNetResponseImpl.setData(new ResultData<Object>(proturl, ResultData.NOTCONNECTED));
		} catch (MalformedURLException e) {
			e.printStackTrace();
			mNetResponseImpl.setData(new ResultData<Object>(proturl, ResultData.NOTCONNECTED));
		} catch (IOException e) {
			// Failures here print the stack trace and report NOTCONNECTED to the listener.
			e.printStackTrace();
			mNetResponseImpl.setData(new ResultData<Object>(proturl, ResultData.NOTCONNECTED));
		}
	}

}
