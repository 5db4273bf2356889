/*
 * Describes one segment of a sleep timeline: start and end minute strings, an int model code, a
 * duraton, and the snore and turn counts within it. It is a plain holder, built either in one step
 * with the six-argument constructor or field by field after the empty one.
 */
package com.drasara.baseapp.entity;

public class SleepLinear {
	private String statrMinut;
	private String endMinut;
	private int model;
	private int duraton;

	private int snoreCount;// 打鼾次数
	private int turnCount;// 翻身次数

	/**
	 * Arguments go in the order start, end, model, duraton, snore count, turn count; swapping two
	 * int arguments still compiles without warning.
	 */
	public SleepLinear(String statrMinut, String endMinut, int model,
			int duraton, int snoreCount, int turnCount) {
		super();
		this.statrMinut = statrMinut;
		this.endMinut = endMinut;
		this.model = model;
		this.duraton = duraton;
		this.snoreCount = snoreCount;
		this.turnCount = turnCount;
	}

	public SleepLinear() {
	}

	public String getStatrMinut() {
		return statrMinut;
	}

	public void setStatrMinut(String statrMinut) {
		this.statrMinut = statrMinut;
	}

	public String getEndMinut() {
		return endMinut;
	}

	public void setEndMinut(String endMinut) {
		this.endMinut = endMinut;
	}

	public int getModel() {
		return model;
	}

	public void setModel(int model) {
		this.model = model;
	}

	public int getDuraton() {
		return duraton;
	}

	public void setDuraton(int duraton) {
		this.duraton = duraton;
	}

	public int getSnoreCount() {
		return snoreCount;
	}

	public void setSnoreCount(int snoreCount) {
		this.snoreCount = snoreCount;
	}

	public int getTurnCount() {
		return turnCount;
	}

	public void setTurnCount(int turnCount) {
		this.turnCount = turnCount;
	}

}
