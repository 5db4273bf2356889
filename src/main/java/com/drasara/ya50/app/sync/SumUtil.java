/*
 * Keeps a running sum over the last len added integers, for average, sum and maximum queries.
 */
package com.drasara.ya50.app.sync;

import java.util.ArrayList;
import java.util.List;

public class SumUtil {
    private List<Integer> list;
    private int len;
    private int value = 0;

    public SumUtil(int len) {
        this.len = len;
        list = new ArrayList<>();
    }

    public Integer[] getInts() {
        return list.toArray(new Integer[list.size()]);
    }

    public void clear() {
        if (list != null)
            list.clear();
        value = 0;
    }

    /**
     * Example with len 3: adding 1, 2, 3 returns 6. Adding 4 then gives 10, the oldest value 1 is
     * dropped, and it returns 9 over [2, 3, 4].
     */
    public int add(int value) {
        list.add(value);
        this.value += value;
        if (list.size() > len) {
            this.value -= list.get(0);
            list.remove(0);
        }
        return this.value;
    }

    public float getVgaValue() {
        // With no values, 0/0 in float gives NaN.
        float vag = (float) value * 1.0f / list.size();
        return vag;

    }

    public int getSumValue() {

        return value;
    }

    /**
     * 获取滑动数组的中最大值
     */
    public float getMaxValue() {
        // Starts at 0, so with only negative values, or none, the result is 0.
        float max = 0;
        for (int x = 0; x < list.size(); x++) {
            if (max < list.get(x)) {
                max = list.get(x);
            }
        }
        return max;
    }
}
