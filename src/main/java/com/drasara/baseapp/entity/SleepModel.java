/*
 * Names four sleep stage codes, 0 to 3, and keeps one int duration total for each of the three
 * real stages; code 0 has no duration field.
 */
package com.drasara.baseapp.entity;

public class SleepModel {

	public static final int model0 = 0;//无
	public static final int modelss = 1;//深睡
	public static final int modelqs = 2;//浅睡
	public static final int modelqx = 3;//清醒
	
	/**
	 * Int fields start at 0, so a stage that was never set reads as zero duration.
	 */
	private int durationss ;
	private int durationqs ;
	private int durationqx ;
	public int getDurationqx() {
		return durationqx;
	}
	public void setDurationqx(int durationqx) {
		this.durationqx = durationqx;
	}
	public int getDurationqs() {
		return durationqs;
	}
	public void setDurationqs(int durationqs) {
		this.durationqs = durationqs;
	}
	public int getDurationss() {
		return durationss;
	}
	public void setDurationss(int durationss) {
		this.durationss = durationss;
	}
}
