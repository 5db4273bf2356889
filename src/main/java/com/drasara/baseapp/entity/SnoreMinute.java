/*
 * Holds the snoring summary for one minute, keyed by the redateminute string, with count, seconds
 * and decibels stored as ints. Unset ints read 0, so a minute with no snoring and a minute never
 * filled in look the same.
 */
package com.drasara.baseapp.entity;

public class SnoreMinute {

	private String redateminute;

	private int snoreCount;// 打鼾次数
	private int duration;// 打鼾时长（秒）
	private int db;// 打鼾分贝（dB）

	public String getRedateminute() {
		return redateminute;
	}

	public void setRedateminute(String redateminute) {
		this.redateminute = redateminute;
	}

	public int getSnoreCount() {
		return snoreCount;
	}

	public void setSnoreCount(int snoreCount) {
		this.snoreCount = snoreCount;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getDb() {
		return db;
	}

	public void setDb(int db) {
		this.db = db;
	}

}
