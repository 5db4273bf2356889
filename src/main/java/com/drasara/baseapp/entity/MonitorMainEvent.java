/*
 * Accumulates running breathing-event figures. Apnea, hypopnea and snore counts grow through the
 * add* methods, the two max durations only rise through their setters, and snorefloat collects
 * snore readings in a buffer that resets after 20 entries. The other fields (posture, start and
 * end Calendars, duration, movement, breathing rate, pressure and the snore flag) are plain stored
 * values. Each count has both a set and an add method, so a set call replaces whatever earlier
 * adds built up.
 */
package com.drasara.baseapp.entity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonitorMainEvent {
    private int apnea_count;
    private int apnea_maxDuration;
    private int hypopnea_count;
    private int hypopnea_maxDuration;
    private int snore_count;

    private int posture;
    private Calendar start_Calendar;
    private Calendar end_Calendar;
    private long monitor_duration;//多少秒
    private float breathe;//体动
    private float breatheHz;//呼吸频率
    private float pressure;//压力
    private boolean isSnore;

    /**
     * Null until the first add call creates it. Through the add methods its size stays between 1
     * and 20, but setSnorefloat can install any list, including a longer one.
     */
    private List<Integer> snorefloat;

    public List<Integer> getSnorefloat() {
        return snorefloat;
    }

    public void setSnorefloat(List<Integer> snorefloat) {
        this.snorefloat = snorefloat;
    }

    public void addSnorefloat(Integer afloat) {
        if (snorefloat == null) {
            snorefloat = new ArrayList<>();
        }
        // This is not a sliding window: once 20 values are held, the next add drops all of them.
        // Example: after 20 adds the size is 20; the 21st add clears the list and stores only the
        // new value, leaving size 1.
        if (snorefloat.size() >= 20) {
            snorefloat.clear();
        }
        snorefloat.add(afloat);
    }

    /**
     * Inserts at index, which may be at most the current size. At size 20 the list is cleared
     * first, as in addSnorefloat(Integer).
     */
    public void addSnorefloat(int index, Integer afloat) {
        if (snorefloat == null) {
            snorefloat = new ArrayList<>();
        }
        if (snorefloat.size() >= 20) {
            snorefloat.clear();
        }
        // After a clear only index 0 is valid, so an index computed from the old size makes
        // ArrayList.add throw IndexOutOfBoundsException.
        snorefloat.add(index, afloat);
    }

    public int getHypopnea_count() {
        return hypopnea_count;
    }

    public void setHypopnea_count(int hypopnea_count) {
        this.hypopnea_count = hypopnea_count;
    }

    public int getHypopnea_maxDuration() {
        return hypopnea_maxDuration;
    }

    public void setHypopnea_maxDuration(int hypopnea_maxDuration) {
        // Keeps a running maximum. Starting from the default 0, setting 5 then 3 leaves 5, and a
        // negative value is never stored.
        if (hypopnea_maxDuration > this.hypopnea_maxDuration)
            this.hypopnea_maxDuration = hypopnea_maxDuration;
    }

    public int getApnea_count() {
        return apnea_count;
    }

    public void addHypopnea_count(int hypopnea_count) {
        this.hypopnea_count += hypopnea_count;
    }

    public void addApnea_count(int apnea_count) {
        this.apnea_count += apnea_count;
    }


    /**
     * Overwrites the count, while addApnea_count adds to it. Calling this with 0 resets whatever
     * earlier adds accumulated.
     */
    public void setApnea_count(int apnea_count) {
        this.apnea_count = apnea_count;
    }

    public int getApnea_maxDuration() {
        return apnea_maxDuration;
    }

    public void setApnea_maxDuration(int apnea_maxDuration) {
        if (apnea_maxDuration > this.apnea_maxDuration)
            this.apnea_maxDuration = apnea_maxDuration;
    }


    public int getSnore_count() {
        return snore_count;
    }

    public void setSnore_count(int snore_count) {
        this.snore_count = snore_count;
    }

    public void addSnore_count(int snore_count) {
        this.snore_count += snore_count;
    }

    public int getPosture() {
        return posture;
    }

    public void setPosture(int posture) {
        this.posture = posture;
    }

    public Calendar getStart_Calendar() {
        return start_Calendar;
    }

    /**
     * Stores the caller's Calendar reference, so later changes to that object show through
     * getStart_Calendar.
     */
    public void setStart_Calendar(Calendar start_Calendar) {
        this.start_Calendar = start_Calendar;
    }

    public float getBreatheHz() {
        return breatheHz;
    }

    public void setBreatheHz(float breatheHz) {
        this.breatheHz = breatheHz;
    }

    public long getMonitor_duration() {
        return monitor_duration;
    }

    public void setMonitor_duration(long monitor_duration) {
        this.monitor_duration = monitor_duration;
    }

    public Calendar getEnd_Calendar() {
        return end_Calendar;
    }

    public void setEnd_Calendar(Calendar end_Calendar) {
        this.end_Calendar = end_Calendar;
    }

    public float getBreathe() {
        return breathe;
    }

    public void setBreathe(float breathe) {
        this.breathe = breathe;
    }

    public boolean isSnore() {
        return isSnore;
    }

    public void setSnore(boolean snore) {
        isSnore = snore;
    }

    public float getPressure() {
        return pressure;
    }

    public void setPressure(float pressure) {
        this.pressure = pressure;
    }

}
