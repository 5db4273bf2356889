/*
 * Supplies the string keys for user device and location attachment fields, the client type value
 * 1, and an app version string obtained through AppUtil.
 */
package com.drasara.baseapp.entity;

import android.content.Context;

import com.drasara.baseapp.utils.AppUtil;

public class UserInforAttach {
	
	public static final String APPVERSIONS = "appversions";//应用程序版本号（平台所有版本版本号）
	public static final String COUNTRY = "country";//所在国家
	public static final String CITY = "city";//所在城市
	public static final String LOCATION = "location";//地理位置
	public static final String PHONEBRANDS = "phoneBrands";//手机品牌
	public static final String PHONEMODEL = "phoneModel";//手机型号
	public static final String SYSTEMVERSION = "systemVersion";//系统版本
	public static final String CLIENTTYPE = "clientType";//客户端类型(复用的字段，改变对应的值)(1：android 2:ios)
	public static final String LATITUDE = "latitude";//纬度
	public static final String LONGITUDE = "longitude";//经度
	/**
	 * The value to send under CLIENTTYPE; per that key's comment, 1 stands for android and 2 for
	 * ios.
	 */
	public static final int clientType = 1;
	
	/**
	 * Passes the context straight to AppUtil.getAppInfor and returns its result unchanged.
	 */
	public static String getAppversions(Context context){
		return AppUtil.getAppInfor(context);
	}
	
	
}
