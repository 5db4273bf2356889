/*
 * Plain mutable holder of six int counters, a String label and two fall-off ints declared further
 * down. Every getter returns exactly what its setter stored: unset ints read 0 and the unset
 * String reads null. Nothing checks ranges or links the values together.
 */
package com.drasara.baseapp.entity;

public class BreatheMinute {
	private int hypopnea;
	private int apnea;
	private int apneamax;
	private int hypopneatime;
	private int apneatime;
	private int hypopneamax;
	/**
	 * Kept as raw text; nothing here parses it or checks its format.
	 */
	private String redateminute;


	public String getRedateminute() {
		return redateminute;
	}
	public void setRedateminute(String redateminute) {
		this.redateminute = redateminute;
	}
	public int getHypopnea() {
		return hypopnea;
	}
	public void setHypopnea(int hypopnea) {
		this.hypopnea = hypopnea;
	}

	public int getHypopneatime() {
		return hypopneatime;
	}
	public void setHypopneatime(int hypopneatime) {
		this.hypopneatime = hypopneatime;
	}
	public int getHypopneamax() {
		return hypopneamax;
	}
	public void setHypopneamax(int hypopneamax) {
		this.hypopneamax = hypopneamax;
	}

	public int getApnea() {
		return apnea;
	}
	public void setApnea(int apnea) {
		this.apnea = apnea;
	}

	public int getApneatime() {
		return apneatime;
	}

	public void setApneatime(int apneatime) {
		this.apneatime = apneatime;
	}

	public int getApneamax() {
		return apneamax;
	}

	public void setApneamax(int apneamax) {
		this.apneamax = apneamax;
	}

	/**
	 * These two fields use the same get and set pattern as the rest and stay 0 until set, so an
	 * unset count can't be told apart from a real zero.
	 */
	private int fallOff_count;
	private int fallOff_duration;

	public int getFallOff_count() {
		return fallOff_count;
	}
	public int getFallOff_duration() {
		return fallOff_duration;
	}

	public void setFallOff_duration(int fallOff_duration) {
		this.fallOff_duration = fallOff_duration;
	}

	public void setFallOff_count(int fallOff_count) {
		this.fallOff_count = fallOff_count;
	}
}
