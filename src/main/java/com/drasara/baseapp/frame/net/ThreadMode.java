/*
 * Chooses the callback thread; NetRequest.sendMessage treats only MAIN specially.
 */
package com.drasara.baseapp.frame.net;

/**
 * 请求结果回调所在的线程模式
 */
public enum ThreadMode {
	POSTING, 
	
	/** 通过主线程Looper回调 */
	MAIN,
	
	BACKGROUND,
	
	ASYNC;
}
