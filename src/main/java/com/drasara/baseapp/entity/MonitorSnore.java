/*
 * Describes one snore event: when it happened (as a string), its level in db, its duration, the
 * body position and sleep stage at the time, and owner, record and device identifiers. Getters and
 * setters only read and write fields, with no checks.
 */
package com.drasara.baseapp.entity;

public class MonitorSnore {
    private long id;
    private long userid;
    private String snoredate;
    /**
     * db and duration are plain ints with no range check, so 0 or negative values are stored
     * unchanged.
     */
    private int db;
    private int bodyposition;
    private int stage;
    private String spare;
    private String add_date;
    private int duration;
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

    public String getSnoredate() {
        return snoredate;
    }

    public void setSnoredate(String snoredate) {
        this.snoredate = snoredate;
    }

    public int getDb() {
        return db;
    }

    public void setDb(int db) {
        this.db = db;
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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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
