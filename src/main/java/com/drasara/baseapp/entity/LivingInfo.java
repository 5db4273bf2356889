/*
 * Four int lifestyle fields that the constructor seeds with fixed defaults. Getters and setters
 * then store and return any value with no checks.
 */
package com.drasara.baseapp.entity;

public class LivingInfo {
	/**
	 * These are final instance fields, not static ones, so each object carries its own copy of
	 * them.
	 */
	private final int ISDRINK_DEFUAT = 2, ISSMOKE_DEFUAT = 1;
	private final int DIET_DEFUAT = 3, JOBTYPE_DEFUAT = 3;
	private int isDrink;
	private int isSmoke;
	private int diet;
	private int jobType;

	/**
	 * Resulting defaults: isDrink 2, isSmoke 1, diet 3, jobType 3.
	 */
	public LivingInfo() {
		this.isDrink = this.ISDRINK_DEFUAT;
		this.isSmoke = this.ISSMOKE_DEFUAT;
		this.diet = this.DIET_DEFUAT;
		this.jobType = this.JOBTYPE_DEFUAT;
	}

	public int getIsDrink() {
		return isDrink;
	}

	public void setIsDrink(int isDrink) {
		this.isDrink = isDrink;
	}

	public int getIsSmoke() {
		return isSmoke;
	}

	public void setIsSmoke(int isSmoke) {
		this.isSmoke = isSmoke;
	}

	public int getDiet() {
		return diet;
	}

	public void setDiet(int diet) {
		this.diet = diet;
	}

	public int getJobType() {
		return jobType;
	}

	public void setJobType(int jobType) {
		this.jobType = jobType;
	}

}
