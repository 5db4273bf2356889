/*
 * Holds three integer times (dtqTime, apneaTime, snoreTime) together with an hour and a time
 * label, through plain getters and setters with no checks or logic.
 */
package com.drasara.baseapp.entity;

public class MonitorMinuteEvent {
    private int dtqTime;
    private int apneaTime;
    private int snoreTime;

    private int hour;
    /**
     * time is a free-form String and hour a separate int; nothing here keeps the two in agreement.
     */
    private String time;

    public int getSnoreTime() {
        return snoreTime;
    }

    public void setSnoreTime(int snoreTime) {
        this.snoreTime = snoreTime;
    }

    public int getApneaTime() {
        return apneaTime;
    }

    public void setApneaTime(int apneaTime) {
        this.apneaTime = apneaTime;
    }

    public int getDtqTime() {
        return dtqTime;
    }

    public void setDtqTime(int dtqTime) {
        this.dtqTime = dtqTime;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


}
