/*
 * Holds one reply: recode, a typed result, the source url, the raw JSON and the caller's callback
 * tag. recode starts at -1 until set from a reply or an error code. Success paths fill url and
 * JSON; error paths use the two-argument constructor and leave result null.
 */
package com.drasara.baseapp.frame.net;

/**此类是用封装请求Json返回结果集mData*/
public class ResultData<T> {
	/**成功*/
	public static final int RESULT_OK=1;
	/**失败或未连接*/
	public static final int NOTCONNECTED=600;
	/**返回码（1:成功,其他:失败）*/
	private int recode=-1;
	/** 返回结果 */
	private T result;
	/**返回地址*/
	private String url;
	/**返回(json)*/
	private String JSON;
	/**回调*/
	private Object callback;

	/**
	 * Used when parsing fails; recode stays -1.
	 */
	public ResultData() {
	}

	/**
	 * Used for error replies that carry only url and code.
	 */
	public ResultData(String url, int recode) {
		this.url = url;
		this.recode = recode;
	}
	

	public Object getCallback() {
		return callback;
	}

	public void setCallback(Object callback) {
		this.callback = callback;
	}
	
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getRecode() {
		return recode;
	}

	public void setRecode(int recode) {
		this.recode = recode;
	}

	public T getResult() {
		return result;
	}

	public void setResult(T result) {
		this.result = result;
	}

	public String getJSON() {
		return JSON;
	}

	public void setJSON(String jSON) {
		JSON = jSON;
	}
	

}
