/*
 * Holds one bound device's stored fields as plain getters and setters. One helper turns the text
 * deviceType into an int.
 */
package com.drasara.baseapp.entity;

/**
 * 已绑定设备信息（DeviceInfo 表，见 DeviceInfoDao_Impl）
 */
public class Deviceinfor {
    /**
     * Boxed so that a record not yet stored can hold a null id.
     */
    private Long _id;
    private String deviceId;
    private String name;
    private String herderMac;
    private int proId;
    /**
     * A long, unlike proId, upFlag and state, which are ints; the primitive fields default to 0
     * when never set.
     */
    private long userId;
    private String bindingUpdate;
    private String deviceDate;
    private String hwVersions;
    private String fwVersion;
    private String deviceSerial;
    private String deviceType;
    private int upFlag;
    private String mac;
    private int state;
    private String checkCode;

    public Deviceinfor() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHerderMac() {
        return herderMac;
    }

    public void setHerderMac(String herderMac) {
        this.herderMac = herderMac;
    }

    public int getProId() {
        return proId;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getBindingUpdate() {
        return bindingUpdate;
    }

    public void setBindingUpdate(String bindingUpdate) {
        this.bindingUpdate = bindingUpdate;
    }

    public String getDeviceDate() {
        return deviceDate;
    }

    public void setDeviceDate(String deviceDate) {
        this.deviceDate = deviceDate;
    }

    public String getHwVersions() {
        return hwVersions;
    }

    public void setHwVersions(String hwVersions) {
        this.hwVersions = hwVersions;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getUpFlag() {
        return upFlag;
    }

    public void setUpFlag(int upFlag) {
        this.upFlag = upFlag;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    /**
     * deviceType 转 int，为空或非数字时返回 0
     */
    public int getDeviceTypeOfInt() {
        try {
            // Integer.parseInt throws NumberFormatException for null, so null falls into the catch
            // as well. Examples: "12" gives 12, "-3" gives -3, and " 3" gives 0 because spaces are
            // not trimmed.
            return Integer.parseInt(deviceType);
        } catch (NumberFormatException e) {
            // Values outside the int range also end up here: "99999999999" gives 0, so 0 cannot
            // tell a real type 0 apart from an unreadable one.
            return 0;
        }
    }
}
