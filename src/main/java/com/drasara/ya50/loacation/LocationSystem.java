/*
 * Reads a cached device location from the platform location service and uploads it, with device
 * and app details, as a form map to the user-info endpoint. systemLoaction picks the coordinates
 * and hands them to request, which builds the map and sends it only while a user is logged in. The
 * response comes back to setData, which logs its result code.
 */
package com.drasara.ya50.loacation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.entity.UserInforAttach;
import com.drasara.baseapp.frame.net.NetRequest;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.baseapp.utils.AppUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 系统获取地理位置信息
 */
public class LocationSystem  implements NetResponseImpl {
	private static final String TAG="Location";
	private Context context;
	public LocationSystem(Context context){
		this.context=context;
	}
	
	/**
	 * 使用手机自带的系统函数获取地理位置信息
	 */
	public void systemLoaction(){
        LocationManager mLocationManager=(LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
	 	// Only enabled providers are returned; if the list is empty, nothing is uploaded.
	 	List<String> list=mLocationManager.getProviders(true);
	 	for(String provider:list){
	 	// Returns a cached fix without starting a new one, so it can be null; the first provider
	 	// with a fix wins, and break stops any further uploads.
	 	Location location=mLocationManager.getLastKnownLocation(provider);
	 	if(location!=null){
	 	double latitude=location.getLatitude();
	 	double longitude=location.getLongitude();
	 	request(latitude, longitude);
	 	break;
	 	}
	 	}
	}

	/**
	 * 发送请求，上传位置信息
	 * @param latitude
	 * @param longitude
	 */
	public void request(double latitude,double longitude) {
		  HashMap<String, String> map = new HashMap<String, String>();
		  map.put("language", ""+AppUtil.getLanguage2(context));
		  map.put("clientType", "1");
		  map.put("appversions", UserInforAttach.getAppversions(context));
		  map.put("phoneBrands", Build.BRAND);
		  map.put("phoneModel", Build.MODEL);
		  map.put("systemVersion", Build.VERSION.RELEASE);
		  // Concatenation turns the double into text, for example 31.5 becomes "31.5".
		  map.put("latitude", ""+latitude);
		  map.put("longitude", ""+longitude);
		  map.put("location", "");
		  map.put("country", "");
		  map.put("city","");
		  // Without a current user, the map is still built but no request is sent.
		  if(CurrentApp.user!=null){
			  new NetRequest.Builder(context)
			  .setParment(map)
			  .setUrl(Constants.UrlPost.URL_USERINFOR_ATTACH)
			  .setNetResponseImpl(this)
			  .build()
			  .request();
		  }
	}

	@Override
	public void setDataCatch(ResultData data) {
		
	}

	@Override
	public void setData(ResultData data) {
		Log.i(TAG,"位置信息上传状态 Recode="+data.getRecode());
	}
 

}
