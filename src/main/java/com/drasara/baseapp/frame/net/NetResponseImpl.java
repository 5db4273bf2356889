package com.drasara.baseapp.frame.net;

/**
 * Receives results: setDataCatch for cached data, setData for network data.
 */
public interface NetResponseImpl {
	//优先获取缓存
	void setDataCatch(ResultData mData);
	//请求到的数据
	void setData(ResultData mData);
	
}
