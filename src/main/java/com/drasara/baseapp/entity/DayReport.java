/*
 * Plain mutable report holder of nine ints, each with a getter and setter that store and return
 * the value unchanged. Every field starts at 0, and no setter checks a range or unit, so any scale
 * comes from the callers.
 */
package com.drasara.baseapp.entity;

public class DayReport {
    /**
     * Eight ints are declared together here, and maskClosure on its own below. All are handled the
     * same way.
     */
    private int treatTime,  maxPressure, breathHz ,treatScore,sleepTimeScore,breathEventScore,breathClosedScore,breathEventIndex;

    private int maskClosure;

    public int getTreatTime() {
        return treatTime;
    }

    public void setTreatTime(int treatTime) {
        this.treatTime = treatTime;
    }

    public int getMaxPressure() {
        return maxPressure;
    }

    public void setMaxPressure(int maxPressure) {
        this.maxPressure = maxPressure;
    }

    public int getBreathHz() {
        return breathHz;
    }

    public void setBreathHz(int breathHz) {
        this.breathHz = breathHz;
    }

    /**
     * Stored as given. Nothing in this class works it out from the sub-scores below or keeps it
     * consistent with them.
     */
    public int getTreatScore() {
        return treatScore;
    }

    public void setTreatScore(int treatScore) {
        this.treatScore = treatScore;
    }

    public int getSleepTimeScore() {
        return sleepTimeScore;
    }

    public void setSleepTimeScore(int sleepTimeScore) {
        this.sleepTimeScore = sleepTimeScore;
    }

    public int getBreathEventScore() {
        return breathEventScore;
    }

    public void setBreathEventScore(int breathEventScore) {
        this.breathEventScore = breathEventScore;
    }

    public int getBreathClosedScore() {
        return breathClosedScore;
    }

    public void setBreathClosedScore(int breathClosedScore) {
        this.breathClosedScore = breathClosedScore;
    }

    public int getBreathEventIndex() {
        return breathEventIndex;
    }

    public void setBreathEventIndex(int breathEventIndex) {
        this.breathEventIndex = breathEventIndex;
    }

    public int getMaskClosure() {
        return maskClosure;
    }

    public void setMaskClosure(int maskClosure) {
        this.maskClosure = maskClosure;
    }
}
