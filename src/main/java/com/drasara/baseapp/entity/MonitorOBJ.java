/*
 * A flat summary of one monitoring period with snake_case field names: hypopnea, apnea and snore
 * counts and durations, snore level, peak hypopnea and apnea, breathing rate, start and end times
 * as strings, and fall-off figures. It carries the same kind of figures as Monitor but no
 * identifiers, file status or file path. Every setter overwrites its field with no checks.
 */
package com.drasara.baseapp.entity;

import java.io.Serializable;

public class MonitorOBJ implements Cloneable, Serializable {
    private int hypopnea_count;
    private int hypopnea_duration;
    private int apnea_duration;
    private int apnea_count;
    private int snore_count;
    private int snore_duration;
    private int snore_db;
    /**
     * Peaks are floats and are overwritten on set, so a smaller later value replaces a larger one;
     * the count and duration fields are ints.
     */
    private float max_hypopnea;
    private float max_apnea;
    private float breathhz;
    /**
     * Start and end are raw strings; nothing here parses them or checks that start comes before
     * end.
     */
    private String startDate;
    private String endDate;
    /**
     * Count and duration are stored separately and not kept consistent, so a count of 0 with a
     * non-zero duration is accepted.
     */
    private int fallOff_duration;//脱落
    private int fallOff_count;

    public int getHypopnea_count() {
        return hypopnea_count;
    }

    public void setHypopnea_count(int hypopnea_count) {
        this.hypopnea_count = hypopnea_count;
    }

    public int getHypopnea_duration() {
        return hypopnea_duration;
    }

    public void setHypopnea_duration(int hypopnea_duration) {
        this.hypopnea_duration = hypopnea_duration;
    }

    public int getApnea_duration() {
        return apnea_duration;
    }

    public void setApnea_duration(int apnea_duration) {
        this.apnea_duration = apnea_duration;
    }

    public int getApnea_count() {
        return apnea_count;
    }

    public void setApnea_count(int apnea_count) {
        this.apnea_count = apnea_count;
    }

    public int getSnore_count() {
        return snore_count;
    }

    public void setSnore_count(int snore_count) {
        this.snore_count = snore_count;
    }

    public int getSnore_duration() {
        return snore_duration;
    }

    public void setSnore_duration(int snore_duration) {
        this.snore_duration = snore_duration;
    }

    public float getBreathhz() {
        return breathhz;
    }

    public void setBreathhz(float breathhz) {
        this.breathhz = breathhz;
    }

    public int getSnore_db() {
        return snore_db;
    }

    public void setSnore_db(int snore_db) {
        this.snore_db = snore_db;
    }

    public float getMax_hypopnea() {
        return max_hypopnea;
    }

    public void setMax_hypopnea(float max_hypopnea) {
        this.max_hypopnea = max_hypopnea;
    }

    public float getMax_apnea() {
        return max_apnea;
    }

    public void setMax_apnea(float max_apnea) {
        this.max_apnea = max_apnea;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getFallOff_duration() {
        return fallOff_duration;
    }

    public void setFallOff_duration(int fallOff_duration) {
        this.fallOff_duration = fallOff_duration;
    }

    public int getFallOff_count() {
        return fallOff_count;
    }

    public void setFallOff_count(int fallOff_count) {
        this.fallOff_count = fallOff_count;
    }
}
