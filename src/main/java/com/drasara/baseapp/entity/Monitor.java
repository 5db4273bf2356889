/*
 * A plain data holder for one monitoring session's summary: start and end times as strings,
 * hypopnea, apnea, snoring and fall-off counts and durations, peak values, breathing rate, a
 * score, owner and record identifiers, a device type and the path of its data file. Every getter
 * returns its field and every setter overwrites it with no checks, so nothing here links one field
 * to another. The file_statu_* codes are not used inside the class; fileStatu holds whatever int a
 * caller stores. Because the class is Serializable, all of its non-static fields travel with
 * standard Java serialization.
 */
package com.drasara.baseapp.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Monitor implements Cloneable, Serializable {
    /**
     * Codes for fileStatu. The two negative values mark a data file that is still being recorded.
     * The three positive values mark it as ended, ready for upload, and uploading.
     */
    public static final int file_statu_start = -1;//数据文件已开始
    public static final int file_statu_update = -2;//数据文件已开始还未上传，正在持续监测中
    public static final int file_statu_end = 1;//数据文件已结束
    public static final int file_statu_upload = 2;//数据文件准备上传
    public static final int file_statu_uploadind = 3;//数据文件上传中

    /**
     * Unset ids stay at the Java default of 0; nothing here assigns or checks them.
     */
    private long id;
    private long userid;
    /**
     * Dates are kept as raw strings; nothing here parses or validates them, so their format is
     * whatever the writer stored.
     */
    private String startDate;
    private String endDate;
    private int hypopneaCount;
    private int hypopneaDuration;
    private int apneaDuration;
    private int apneaCount;
    private int snoreCount;

    private int snoreDuration;
    private int snoreDb;
    /**
     * Peaks are floats while counts and durations are ints. Their setters overwrite, so a later
     * smaller value replaces a larger one, unlike the raise-only setters in MonitorMinute.
     */
    private float maxHypopnea;
    private float maxApnea;
    private String addDate;
    private float breathhz;
    private String spare;
    private int sleepScore;
    private long proid;
    private int fallOffDuration;
    private int fallOffCount;
    /**
     * Starts at 0, which matches none of the file_statu_* codes, until setFileStatu is called.
     */
    private int fileStatu;
    private int deviceType;

    @Expose
    private String dataFilepath;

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

    public int getHypopneaCount() {
        return hypopneaCount;
    }

    public void setHypopneaCount(int hypopneaCount) {
        this.hypopneaCount = hypopneaCount;
    }

    public int getHypopneaDuration() {
        return hypopneaDuration;
    }

    public void setHypopneaDuration(int hypopneaDuration) {
        this.hypopneaDuration = hypopneaDuration;
    }

    public int getApneaDuration() {
        return apneaDuration;
    }

    public void setApneaDuration(int apneaDuration) {
        this.apneaDuration = apneaDuration;
    }

    public int getApneaCount() {
        return apneaCount;
    }

    public void setApneaCount(int apneaCount) {
        this.apneaCount = apneaCount;
    }

    public int getSnoreCount() {
        return snoreCount;
    }

    public void setSnoreCount(int snoreCount) {
        this.snoreCount = snoreCount;
    }

    public int getSnoreDb() {
        return snoreDb;
    }

    public void setSnoreDb(int snoreDb) {
        this.snoreDb = snoreDb;
    }

    public String getDataFilepath() {
        return dataFilepath;
    }

    public void setDataFilepath(String dataFilepath) {
        this.dataFilepath = dataFilepath;
    }

    public String getSpare() {
        return spare;
    }

    public void setSpare(String spare) {
        this.spare = spare;
    }

    public float getMaxHypopnea() {
        return maxHypopnea;
    }

    public void setMaxHypopnea(float maxHypopnea) {
        this.maxHypopnea = maxHypopnea;
    }

    public float getMaxApnea() {
        return maxApnea;
    }

    public void setMaxApnea(float maxApnea) {
        this.maxApnea = maxApnea;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public int getSnoreDuration() {
        return snoreDuration;
    }

    public void setSnoreDuration(int snoreDuration) {
        this.snoreDuration = snoreDuration;
    }

    public int getSleepScore() {
        return sleepScore;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    public float getBreathhz() {
        return breathhz;
    }

    public void setBreathhz(float breathhz) {
        this.breathhz = breathhz;
    }

    public int getFileStatu() {
        return fileStatu;
    }

    /**
     * Accepts any int; the value is not checked against the file_statu_* codes.
     */
    public void setFileStatu(int fileStatu) {
        this.fileStatu = fileStatu;
    }

    public long getProid() {
        return proid;
    }

    public void setProid(long proid) {
        this.proid = proid;
    }

    public int getFallOffDuration() {
        return fallOffDuration;
    }

    public void setFallOffDuration(int fallOffDuration) {
        this.fallOffDuration = fallOffDuration;
    }

    public int getFallOffCount() {
        return fallOffCount;
    }

    public void setFallOffCount(int fallOffCount) {
        this.fallOffCount = fallOffCount;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
