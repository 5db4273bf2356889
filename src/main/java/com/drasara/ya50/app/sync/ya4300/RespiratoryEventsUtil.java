/*
 * Static helpers for float sample windows and integer state sequences. Each trimmed-mean filter
 * sorts the caller's array in place before averaging a slice of it, so the caller's array comes
 * back in ascending order. The auto filters choose a two-sided, low-dropping or high-dropping trim
 * from the size and sign of a supplied mean. stateCorrection rewrites short runs in a state list
 * in place, and main prints one filter result.
 */
package com.drasara.ya50.app.sync.ya4300;

import java.util.List;

public class RespiratoryEventsUtil {

	/**
	 * 气泡排序算法
	 * 
	 * @param li
	 * @return
	 */
	public static float[] bubbleSort(float[] li) {
		// Pass i moves the largest of the still unsorted front part to position length-1-i.
		for (int i = 0; i < li.length - 1; i++) {//趟数
			for (int j = 0; j < li.length - 1 - i; j++) {//比较次数
				if (li[j] > li[j + 1]) {
					float t = li[j];
					li[j] = li[j + 1];
					li[j + 1] = t;
				}
			}
		}
		return li;
	}

	/**
	 * 中值滤波
	 * 
	 * @param arg
	 *            原始数据
	 * @param pixel
	 *            剔除最小（最大）值的数量
	 * @return 返回均值
	 */
	public static float medianAverageFilter(float arg[], int pixel) {
		float[] argnew = bubbleSort(arg);
		float value = 0;
		int lenght = argnew.length;
		int position = pixel;
		int count = 0;
		// Needs more than 2*pixel values, otherwise returns 0. For [1,2,3,10,50] with pixel 1,
		// indices 1 to 3 give (2+3+10)/3 = 5.
		if (lenght - position <= position)
			return 0;
		for (int i = position; i < lenght - position; i++) {
			value += argnew[i];
			count++;
		}
		return (value / count);
	}
	/**
	 * @param arg 原始数据
	 * @param pixel 剔除最小（最大）值的数量
	 * @param mean 平均值，用于认为方向
	 * @param usMeanDiv最小均值
	 * @return
	 */
	public static float medianAverageFilterAuto(float arg[], int pixel,float mean,int usMeanDiv)
	{
		float value = 0;
		// When |mean| is below usMeanDiv, half of pixel is cut from each end (pixel 5 cuts 2 per
		// side); otherwise a positive mean drops the pixel lowest values and any other mean drops
		// the pixel highest.
		if(Math.abs(mean)<usMeanDiv)
		{
			value = medianAverageFilter(arg,pixel/2);
		}
		else if(mean>0)
		{
			value = medianAverageFilterUP(arg,pixel);
		}
		else
		{
			value = medianAverageFilterUPDown(arg,pixel);
		}
		return value;
	}

		/**
	 * 中值滤波
	 * 
	 * @param arg
	 *            原始数据
	 * @param pixel
	 *            剔除最小（最大）值的数量
	 * @return 返回均值
	 */
	public static float medianAverageFilterAuto(float arg[], int pixel,float mean)
	{
		float value = 0;
		// Same choice as the four-argument overload, with the threshold fixed at 50.
		if(Math.abs(mean)<50.0)
		{
			value = medianAverageFilter(arg,pixel/2);
		}
		else if(mean>0)
		{
			value = medianAverageFilterUP(arg,pixel);
		}
		else
		{
			value = medianAverageFilterUPDown(arg,pixel);
		}
		return value;
	}
	
	
	/**
	 * 上行值滤波
	 * 
	 * @param arg
	 *            原始数据
	 * @return 返回均值
	 */
	public static float medianAverageFilterUP(float arg[], int pixel) {
		float[] argnew = bubbleSort(arg);
		float value = 0;
		int lenght = argnew.length;
		int position = pixel;
		int count = 0;
		// Keeps the values from index pixel up; for [1,2,3,4] with pixel 1 the result is (2+3+4)/3
		// = 3.
		if (lenght <= position)
			return 0;
		for (int i = position; i < lenght; i++) {
			value += argnew[i];
			count++;
		}
		return (value / count);
	}
	/**
	 * 下行值滤波
	 * 
	 * @param arg
	 *            原始数据
	 * @return 返回均值
	 */
	public static float medianAverageFilterUPDown(float arg[], int pixel) {
		float[] argnew = bubbleSort(arg);
		float value = 0;
		int lenght = argnew.length;
		int position = 0;
		int count = 0;
		// Keeps the lowest length-pixel values; for [1,2,3,4] with pixel 1 the result is (1+2+3)/3
		// = 2.
		if (lenght <= pixel)
			return 0;
		for (int i = position; i < lenght - pixel; i++) {
			value += argnew[i];
			count++;
		}
		return (value / count);
	}

	/**
	 * 方差
	 * @param arg
	 * @return
	 */
	public static float variance(float arg[])
	{
		float value = 0;
		float total = 0;
		for(int i = 0;i<arg.length;i++)
		{
			total+=arg[i];
		}
		// Population variance, dividing by n; for [1,3] the mean is 2 and the result 1. An empty
		// array gives 0/0, which is NaN in float arithmetic.
		float avg=total/arg.length;
		for(int i = 0;i<arg.length;i++)
		{
			value+=((float)arg[i]-avg)*((float)arg[i]-avg);
		}

		return value/arg.length;
	}

	/**
	 * 标准差
	 * @param arg
	 * @return
	 */
	public static float standardDiviation(float arg[])
	{
		float value = 0;
		float total = 0;
		for(int i = 0;i<arg.length;i++)
		{
			total+=arg[i];
		}
		float avg=total/arg.length;
		for(int i = 0;i<arg.length;i++)
		{
			value+=((float)arg[i]-avg)*((float)arg[i]-avg);
		}

		return (float) Math.sqrt(value/arg.length);
	}

	public static List stateCorrection(List<Integer> stateList) {
		// Length of the run of equal values ending at i-1; it starts at 0, so the first run counts
		// one short.
		int count = 0;
		for (int i = 1; i < stateList.size(); i++)
		{
			if (stateList.get(i).intValue() != stateList.get(i-1).intValue())//不相等则处理数据
			{
				//仰卧位
				if(stateList.get(i-1) == 2){
					if(stateList.get(i) == 3){
						for(int j=0; j<count; j++){
							// A run of 2 followed by 3 is overwritten with 3 and count keeps
							// growing, so the run joins the 3 run that follows.
							stateList.set(i-j - 1, stateList.get(i));
						}
						count++;
						continue;
					}else{
						//连续次数大于15次，则不填充
						if(count>15){
							count = 1;
							continue;
						}
						//连续次数不大于15次，用前面的数据填充
						for(int j=0; j<count; j++){
							// Replaces the run with the value just before it; this branch
							// continues without setting count to 1.
							stateList.set(i-count+j, stateList.get(i-count-1));
						}
						continue;
					}
				}
				
				//俯卧位
				else if(stateList.get(i-1) == 3){
					if(stateList.get(i) == 2){
						stateList.set(i, 3);
						count++;
						continue;
					}else{
						//连续次数大于15次，则不填充
						if(count>15){
							count = 1;
							continue;
						}
						//连续次数不大于15次，用前面的数据填充
						for(int j=0; j<count; j++){
							stateList.set(i-count+j, stateList.get(i-count-1));
						}
					}
				}
				
				//正常
				else if(stateList.get(i-1) == 0){
					//连续次数大于30次，则不填充
					if(count>30){
						count = 1;
						continue;
					}
					//连续次数不大于30次，用前面的数据填充
					for(int j=0; j<count; j++){
						stateList.set(i-count+j, stateList.get(i-count-1));
					}
				}
				
				//躺卧
				else if(stateList.get(i-1) == 1){
					//连续次数大于15次，则不填充
					if(count>15){
						count = 1;
						continue;
					}
					//连续次数不大于15次，用前面的数据填充
					for(int j=0; j<count; j++){
						stateList.set(i-count+j, stateList.get(i-count-1));
					}
				}
				
				//剩下无上下卧
				else{
					continue;
				}
				
				count = 1;
				
			}
			else
			{
				//相等，则次数+1
				count++;
			}
		}
		
		return stateList;
	}

	public static void main(String[] args) {
		float[] temp = { 9 };
		// Prints 0.0, because one value with pixel 1 fails the more-than-2*pixel check.
		System.out.println(RespiratoryEventsUtil.medianAverageFilter(temp, 1));
	}

}
