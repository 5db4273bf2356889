/*
 * Describes one respiratory event: when it happened (as a string), its duration, an eventsType
 * code, the body position and sleep stage at the time, and owner, record and device identifiers.
 * All accessors are plain field reads and writes with no checks.
 */
package com.drasara.baseapp.entity;

import com.google.gson.annotations.Expose;

public class MonitorRespiratoryEvents {
    private long id;
    private long userid;
    private String redate;
    private int duration;
    /**
     * A bare int; no set of allowed type codes is defined here, so any value is stored.
     */
    private int eventsType;
    private int bodyposition;
    private int stage;
    private String spare;
    @Expose
    private String add_date;
    private long proid;
    private int deviceType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getRedate() {
        return redate;
    }

    public void setRedate(String redate) {
        this.redate = redate;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getEventsType() {
        return eventsType;
    }

    public void setEventsType(int eventsType) {
        this.eventsType = eventsType;
    }

    public int getBodyposition() {
        return bodyposition;
    }

    public void setBodyposition(int bodyposition) {
        this.bodyposition = bodyposition;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getSpare() {
        return spare;
    }

    public void setSpare(String spare) {
        this.spare = spare;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public long getProid() {
        return proid;
    }

    public void setProid(long proid) {
        this.proid = proid;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
