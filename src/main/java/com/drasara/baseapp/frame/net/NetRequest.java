/*
 * Sends requests with a shared OkHttpClient using values copied in by Builder. It can first read a
 * cached body from a file keyed by the MD5 of url plus parameters. Each reply is parsed into a
 * ResultData and delivered through sendMessage: cached data goes to setDataCatch, network data to
 * setData. The cache read and the network call run independently, so nothing here orders the
 * cached callback before the network one. Requests with a body first need a login key; without
 * one, no request is sent and no callback is made.
 */
package com.drasara.baseapp.frame.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.utils.AppUtil;
import com.drasara.baseapp.utils.FileUtils;
import com.drasara.baseapp.utils.MD5andKL;
import com.drasara.baseapp.utils.RequestUtils;
import com.drasara.util.DecUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetRequest {

	/** 默认超时时间 */
	public final static int DEFUALTTIMEOUT = 5000;
	/** 小超时时间 */
	public final static int SHORTTIMEOUT = 3000;
	/**
	 * Message.what values that choose setDataCatch or setData.
	 */
	private static final int CATHE = 1;
	private static final int NOTCATHE = 2;
	/**
	 * Static and rebuilt on every request(), so it holds the timeout of the latest call.
	 */
	private static OkHttpClient mOkHttpClient;
	public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
	private String method;// 请求方式
	protected Type type;
	protected String url;
	protected Class cla;
	/**
	 * Connect timeout in milliseconds; 0 means DEFUALTTIMEOUT.
	 */
	protected long time;
	protected HashMap<String, String> parment;
	protected NetResponseImpl mNetResponseImpl;
	protected boolean isCache;
	/**
	 * Copied into every network ResultData so the listener can tell requests apart.
	 */
	protected Object callback;
	private Context mContext;
	public final String TAG = "NetRequest";
	/**
	 * request() sets null to MAIN; only MAIN changes how results are delivered.
	 */
	private Enum thread;

	public NetRequest(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * 解决回调子线程的问题
	 * 
	 * @param data
	 * @param whatInt
	 */
	private void sendMessage(ResultData data, final int whatInt) {
		// With MAIN, the result is wrapped in a Message for a main-looper Handler that calls the
		// listener.
		if (thread == ThreadMode.MAIN) {
			// 回调子线程的问题
			try {
				// The handler posts to the main looper, so the current thread needs no looper. If
				// posting fails, the catch block delivers directly on the current thread.
				Message msg = new Message();
				msg.obj = data;
				msg.what = whatInt;
				Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
					@Override
					public boolean handleMessage(Message msg) {
						// Logs and drops the result when the listener is missing.
						if (mNetResponseImpl == null) {
							Log.e(TAG, "没有注册回调监听 mNetResponseImpl=null");
							return true;
						}
						if (msg.what == CATHE) {
							mNetResponseImpl.setDataCatch((ResultData) msg.obj);
						} else {
							mNetResponseImpl.setData((ResultData) msg.obj);
						}
						return true;
					}
				});

				// A new Handler is made per result; each one targets the main looper.
				mHandler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
				// If posting fails, the result is delivered on the current thread instead.
				if (whatInt == CATHE) {
					mNetResponseImpl.setDataCatch(data);
				} else {
					mNetResponseImpl.setData(data);
				}
			}
		} else {
			// Other modes call back on the current thread, which is the OkHttp callback thread or
			// the cache-reading thread.
			if (whatInt == CATHE) {
				mNetResponseImpl.setDataCatch(data);
			} else {
				mNetResponseImpl.setData(data);
			}
		}
	}

	/** 外部调用接口 */
	public void request() {

		// Returns without any callback.
		if (TextUtils.isEmpty(url)) {
			Log.e(TAG, "the requst url is null !!!");
			return;
		}
		// Defaults: String results and main-thread delivery.
		if (cla == null)
			cla = String.class;
		if (thread == null)
			thread = ThreadMode.MAIN;

		// The cached body is read on a separate thread, so the network request below is not
		// delayed.
		if (isCache) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// Must match the key built when saving in onResponse. A null map is
						// serialized by Gson as "null".
						String urlName = MD5andKL.md5(url + new Gson().toJson(parment));
						String json = FileUtils.getUrlCatch(mContext, urlName);
						// Without a cached file, only the network result is delivered.
						if (json != null) {
							ResultData data = null;
							if (type != null) {
								// 列表缓存
								data = getObjectList(json, type);
							} else {
								data = getObject(json, cla);
							}
							data.setUrl(url);
							data.setJSON(json);
							sendMessage(data, CATHE);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
		}

		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(url);

		// An explicit method from Builder takes precedence; otherwise RequestUtils derives one
		// from the url.
		if (TextUtils.isEmpty(method)) {
			method = RequestUtils.getMethod(url);
		}

		// When RequestUtils.invalidatesCache is true, a form body and headers are added; otherwise
		// the request is a GET.
		if (RequestUtils.invalidatesCache(method)) {
			// 带请求体的请求需要验证key
			if (!isVerifyKeyNext(url)) {
				// Neither a request nor a callback follows; isVerifyKeyNext has already opened
				// login when needed.
				Log.i("", "not login~~");
				return;
			}

			// Adds the "key" header only when a key is available.
			if (!TextUtils.isEmpty(CurrentApp.KEY))
				requestBuilder.addHeader("key", CurrentApp.KEY);
			
			try {
				// 指定的请求添加加密请求头
				if (isAddDec(url)) {
					// Any exception, such as a null parment, leaves this header off, and the
					// request continues.
					requestBuilder.addHeader("drasara", DecUtil.encode(parment.get("phone")));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// A null or empty map still sends an empty form, because OkHttp requires a body for
			// body methods.
			if (parment!=null && !parment.isEmpty()) {
				FormBody formBody = map2FormBody(parment);
				requestBuilder.method(method, formBody);
			} else {
				FormBody formBody = new FormBody.Builder().build();
				requestBuilder.method(method, formBody);
			}
		} else {
			requestBuilder.get();
		}
		
		// If setTime was never called, the connect timeout is 5000 ms.
		if (time == 0)
			time = DEFUALTTIMEOUT;
		mOkHttpClient = new OkHttpClient.Builder().connectTimeout(time, TimeUnit.MILLISECONDS).build();

		Request request = requestBuilder.build();
		Call call = mOkHttpClient.newCall(request);
		call.enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				// 600 equals ResultData.NOTCONNECTED.
				ResultData mData = new ResultData(url, 600);
				mData.setCallback(callback);
				Log.i("URL", url + "\n" + "600");
				sendMessage(mData, NOTCATHE);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// The body is read before the status check, so it is consumed for every code.
				String json = response.body().string();
				Log.i("URL", url + "\n" + response);
				int code = response.code();
				// Only status 200 is cached and parsed.
				if (code == 200) {

					if (isCache) {
						String urlName = MD5andKL.md5(url + new Gson().toJson(parment));
						FileUtils.saveUrlCatch(mContext, urlName, json);
					}

					ResultData mData = null;
					if (type != null) {
						mData = getObjectList(json, type);
					} else {
						mData = getObject(json, cla);
					}
					mData.setUrl(url);
					mData.setCallback(callback);
					mData.setJSON(json);

					sendMessage(mData, NOTCATHE);
				} else {
					// Here recode holds the HTTP status, not a recode value from the body.
					ResultData mData = new ResultData(url, code);
					mData.setCallback(callback);
					sendMessage(mData, NOTCATHE);
				}
			}
		});
	}

	/**
	 * Returns true when a key exists, when the url is listed in Constants.IgnoreKey, or when the
	 * user object supplies a key. Otherwise it starts login and returns false.
	 */
	private boolean isVerifyKeyNext(String url) {
		if (TextUtils.isEmpty(CurrentApp.KEY)) {

			if (ClassReflection.isExistField(Constants.IgnoreKey.class, url)) {
				return true;
			}

			if (CurrentApp.user != null) {
				CurrentApp.KEY = CurrentApp.user.getLoginKey();
			}
			if (TextUtils.isEmpty(CurrentApp.KEY)) {
				// 如果KEY 为空需要登录
				AppUtil.startLoginActivity(mContext);
				Log.e("data1", url + "\n 需要登录在可以访问哦");
				return false;
			}
		}
		return true;
	}

	/**
	 * 对指定的请求进行加密(主要用于登录操作,防止KEY失效)
	 * @param url
	 * @return
	 */
	private boolean isAddDec(String url) {
		// True when ClassReflection.isExistField finds the url in Constants.AddDec.
		return ClassReflection.isExistField(Constants.AddDec.class, url);
	}

	/** 将Map键值对转换成Form表单 */
	private FormBody map2FormBody(HashMap<String, String> parment) {
		// Pairs are added in HashMap iteration order.
		FormBody.Builder builder = new FormBody.Builder();

		for (String keys : parment.keySet()) {
			builder.add(keys, parment.get(keys));
		}

		FormBody.Builder block = builder;
		return block.build();
	}

	/**
	 * list泛型通讯
	 *
	 * @param json
	 * @param type
	 * @return
	 */
	private ResultData getObjectList(String json, Type type) {
		// Uses the same colon-based slicing as HttpClient.getpar and parses the slice as a list
		// type.
		ResultData mData = null;
		try {
			mData = new Gson().fromJson(json, ResultData.class);
			int fg = json.indexOf(":", 10);
			if (fg != -1) {
				String sequence = json.substring(fg + 1, json.length() - 1);
				System.out.println("sequence:" + sequence);
				if (mData.getResult() != null && type != null) {
					ArrayList result = new Gson().fromJson(sequence, type);
					mData.setResult(result);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("转换异常");
		}
		if (mData == null) {
			mData = new ResultData();
		}
		return mData;
	}

	/**
	 * class通讯
	 *
	 * @param json
	 * @param cla
	 * @return
	 */
	private ResultData getObject(String json, Class<?> cla) {
		// Uses the same slicing as getObjectList, but parses the slice into cla.
		ResultData mData = null;
		try {
			mData = new Gson().fromJson(json, ResultData.class);
			int fg = json.indexOf(":", 10);
			System.out.println("json: " + json);
			if (fg != -1) {
				String sequence = json.substring(fg + 1, json.length() - 1);

				if (mData.getResult() != null && cla != null) {
					Object result = new Gson().fromJson(sequence, cla);
					mData.setResult(result);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("转换异常");
		}
		if (mData == null) {
			mData = new ResultData();
		}
		return mData;
	}

	/** 相关参数的设置 */
	public static class Builder {
		private String url;
		private Class cla;
		private Type type;
		private HashMap<String, String> parment;
		private boolean isCatch;
		private Object callback;
		private long time;
		private NetResponseImpl NetResponseImpl;
		private String method;
		private List<?> list;
		private String listName;
		/**
		 * Created in the constructor. build copies the fields into it and returns that same
		 * instance each time.
		 */
		private NetRequest request2;
		private Enum thread;

		public Builder(Context mContext) {
			request2 = new NetRequest(mContext);
		}

		/** 构建请求 */
		public NetRequest build() {
			request2.url = url;
			request2.cla = cla;
			request2.type = type;
			request2.parment = parment;
			request2.isCache = isCatch;
			request2.callback = callback;
			request2.time = time;
			request2.mNetResponseImpl = NetResponseImpl;
			request2.method = method;
			request2.thread = thread;
			return request2;
		}

		/** 设置对应的请求地址 */
		public Builder setUrl(String url) {
			this.url = url;
			return this;
		}

		/** 设置响应的参数cla */
		public Builder setCla(Class cla) {
			this.cla = cla;
			return this;
		}

		/** 设置响应的参数List list */
		public Builder setType(Type type) {
			this.type = type;
			return this;
		}

		/** 设置响应的参数 */
		public Builder setParment(HashMap<String, String> parment) {
			this.parment = parment;
			return this;
		}

		/** 返回值是否需要缓存 */
		public Builder setCatch(boolean isCatch) {
			// Stored on the request as isCache.
			this.isCatch = isCatch;
			return this;
		}

		/**********************
		 * 返回的一些参数
		 ***************************/

		/** 请求的标志值 */
		public Builder setCallback(Object callback) {
			this.callback = callback;
			return this;
		}

		/** 设置请求超时时间 */
		public Builder setTime(long time) {
			// 0 keeps the default timeout.
			this.time = time;
			return this;
		}

		/** 设置回调监听 */
		public Builder setNetResponseImpl(NetResponseImpl NetResponseImpl) {
			this.NetResponseImpl = NetResponseImpl;
			return this;
		}

		/** 设置请求方式 */
		public Builder setMethod(String method) {
			this.method = method;
			return this;
		}

		/** 控制线程 */
		public Builder setThread(Enum thread) {
			this.thread = thread;
			return this;
		}

		/**
		 * 设置请求List数据
		 * 
		 * @param listName
		 *            字段名字
		 * @param list
		 *            列表数据
		 */
		public Builder setParmentList(String listName, List<?> list) {
			// Replaces any earlier map with one entry. For example listName "items" and list
			// ["a","b"] give {items=["a","b"]}, with the value as JSON text. A later setParment
			// replaces it.
			this.list = list;
			String json = new Gson().toJson(list);
			HashMap<String, String> list1 = new HashMap<String, String>();
			list1.put(listName, json);
			parment = list1;
			return this;
		}
	}

}
