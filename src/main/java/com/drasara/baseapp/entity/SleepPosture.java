/*
 * Pairs an int posture code with its duaration; the code is stored without any range check, and
 * the empty constructor leaves both values at 0.
 */
package com.drasara.baseapp.entity;

public class SleepPosture {

	private int posture;
	private int duaration;
	
	
	public SleepPosture(int posture, int duaration) {
		super();
		this.posture = posture;
		this.duaration = duaration;
	}
	public SleepPosture() {
	}
	public int getPosture() {
		return posture;
	}
	public void setPosture(int posture) {
		this.posture = posture;
	}
	public int getDuaration() {
		return duaration;
	}
	public void setDuaration(int duaration) {
		this.duaration = duaration;
	}
	
	
}
