/*
 * Stores the given context; set takes a key and a value and performs no action.
 */
package com.drasara.ya50.push;

import android.content.Context;

public class JPlush {

	private String TAG = "极光推送";
	private Context mContext;

	public JPlush(Context mContext) {
		this.mContext = mContext;
	}
	
	public void set(String key,String vlues){
		
	}

}
