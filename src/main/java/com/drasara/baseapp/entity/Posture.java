/*
 * Assigns each of seven sleeping postures a fixed integer code from 1 to 7, with a Chinese label
 * kept beside it in a private constant. The codes are public static, and the instance getters
 * return those same constants, so a caller gets identical values with or without an instance.
 */
package com.drasara.baseapp.entity;

public class Posture {

	/**
	 * No posture uses code 0, so an int left at its default value never matches a posture.
	 */
	public static final int posture_Runing = 1;
	private static final String posture_Runing_text = "运动";
	public static final int posture_Down = 2;
	private static final String posture_Down_text = "俯卧";
	public static final int posture_sit = 3;
	private static final String posture_sit_text = "坐卧";
	public static final int posture_Supine = 4;
	private static final String posture_Supine_text = "仰卧";
	public static final int posture_left = 5;
	private static final String posture_left_text = "左侧卧";
	public static final int posture_right = 6;
	private static final String posture_right_text = "右侧卧";
	public static final int posture_other = 7;
	private static final String posture_other_text = "其他";

	//运动
	public int getPosture_Runing(){
		return posture_Runing;
	}
	//俯卧
	public int getPosture_Down(){
		return posture_Down;
	}
	//坐卧
	public int getPosture_sit(){
		return posture_sit;
	}
	//仰卧
	public int getPosture_Supine(){
		return posture_Supine;
	}
	//左侧卧
	public int getPosture_left(){
		return posture_left;
	}
	//右侧卧
	public int getPosture_right(){
		return posture_right;
	}
	//其他
	public int getPosture_other(){
		return posture_other;
	}
}
