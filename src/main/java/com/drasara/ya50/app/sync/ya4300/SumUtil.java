/*
 * Keeps a sliding window of at most len floats, with a running sum that add keeps in step and a
 * separate total of absolute values. Maximum, minimum, mean, a middle-half mean and successive
 * differences are all read from the current window.
 */
package com.drasara.ya50.app.sync.ya4300;

import java.util.ArrayList;
import java.util.List;

public class SumUtil {
	private float value = 0;
	/**
	 * Grows by the absolute value of every added number and is never reduced by eviction or by
	 * clear.
	 */
	public float absvalue = 0;
	private List<Float> list;
	private int len;

	public int getLen() {
		return len;
	}

	public void setLen(int len) {
		this.len = len;
	}

	public SumUtil(int len) {
		super();
		this.len = len;

		list = new ArrayList<Float>();
	}

	public int getSize() {
		return list.size();
	}

	/**
	 * With len 3, adding 1, 2, 3, 4 leaves [2,3,4] and returns 9; a len lowered through setLen is
	 * applied on the next add.
	 */
	public float add(float f) {
		list.add(f);
		value = value + f;
		absvalue += Math.abs(f);
		while (list.size() > len) {
			// Drops the oldest values, so the running sum stays in step with the list.
			value = value - list.get(0);
			list.remove(0);
		}
		return value;
	}

	public List<Float> getList() {
		return this.list;
	}

	public float getList(int i) {

		// Indexes at or past the end give 0.
		return list.size() > i ? list.get(i) : 0;
	}

	public Float[] getArrFloat() {
		return list.toArray(new Float[0]);
	}

	public float getMaxValue() {
		if (list.size() == 0)
			return 0;

		float max = list.get(0);
		for (int i = 0; i < list.size(); i++) {
			if (max < list.get(i)) {
				max = list.get(i);
			}
		}
		return max;
	}


	public float getMinValue() {

		// Returns 0 on an empty list, like getMaxValue.
		if (list.size() == 0)
			return 0;
		float min = list.get(0);
		for (int i = 0; i < list.size(); i++) {
			if (min > list.get(i)) {
				min = list.get(i);
			}
		}
		return min;
	}

	public float[] getArrfloat() {
		float[] farr = new float[list.size()];
		for (int i = 0; i < farr.length; i++) {
			farr[i] = (float) list.get(i);
		}
		return farr;
	}

	public float[] getArrfloat(int f,int p) {
		float[] farr = new float[list.size()];
		// The array length is the window size; positions before f stay 0.
		for (int i = f; i < farr.length; i++) {
			farr[i] = (float) list.get(i);
		}
		return farr;
	}

	public float getVgaValue() {
		if (list.size() == 0)
			return 0;
		return value / list.size();

	}

	public float getFilterfunc() {

		float[] oldArg = new float[list.size()];

		for (int i = 0; i < list.size(); i++) {
			oldArg[i] = (float) list.get(i);
		}
		// Sorting a copy leaves the window order unchanged.
		float[] argnew = bubbleSort(oldArg);
		float result = 0;
		// Averages the middle half after sorting. With 8 values, indices 2 to 5 are summed and
		// divided by 4. With fewer than 4 values there is no quarter to drop, so all are averaged.
		int lenght = list.size() / 4;
		if (lenght == 0)
			return getVgaValue();
		int position = lenght * 3;
		for (int i = lenght; i < position; i++) {
			result += argnew[i];
		}

		// With 10 values the quarter is 2, so indices 2 to 5 are averaged, dropping two low values
		// and four high ones.
		return result / (lenght * 2);

	}

	public static float[] bubbleSort(float[] li) {
		for (int i = 0; i < li.length - 1; i++) {
			for (int j = 0; j < li.length - 1 - i; j++) {
				if (li[j] > li[j + 1]) {
					float t = li[j];
					li[j] = li[j + 1];
					li[j + 1] = t;
				}
			}
		}
		return li;
	}

	public float getAbsvalue() {
		return absvalue;
	}

	public void setAbsvalue(float absvalue) {
		this.absvalue = absvalue;
	}

	public float getSumValue() {
		return this.value;
	}

	public void clear() {
		list.clear();
		// absvalue is not reset here.
		value = 0;
	}

	public float[] getFloats() {
		// Sized len; entry i holds list[i]-list[i-1], and entry 0 and positions past the window
		// stay 0, so [1,4,6] with len 5 gives [0,3,2,0,0].
		float[] arr = new float[len];
		for (int i = 0; i < list.size(); i++) {
			if (i == 0)
				arr[0] = 0;
			else
				arr[i] = list.get(i) - list.get(i - 1);
		}
		return arr;
	}



	public int getListSize() {
		return list != null ? list.size() : 0;
	}

}
