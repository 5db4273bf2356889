/*
 * Mutable holder of eight String fields about the current device, built on top of H5InputBase.
 * Each field has a plain getter and setter that store and return the value as given, with no
 * checks. Every field is null until set.
 */
package com.drasara.baseapp.entity;

import com.drasara.baseapp.jsi.H5InputBase;

// 当前设备信息
public class H5NowDevInfo extends H5InputBase {

    private String herderMac;// 头表地址
    private String devName;//设备名称
    private String devModel;//设备型号
    /**
     * Has no format check. Any string, null included, is stored and returned unchanged.
     */
    private String piCode;
    private String deviceId; // 用于区分设备的 id
    /**
     * Held and returned as plain text; this class does nothing else with it.
     */
    private String connectPassword; // 配对密码
    /**
     * Both version fields are free-form strings, and nothing here compares or parses them.
     */
    private String fwv;//固件版本
    private String hwv;//硬件版本

    public String getFwv() {
        return fwv;
    }

    public void setFwv(String fwv) {
        this.fwv = fwv;
    }

    public String getHwv() {
        return hwv;
    }

    public void setHwv(String hwv) {
        this.hwv = hwv;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getHerderMac() {
        return herderMac;
    }

    public void setHerderMac(String herderMac) {
        this.herderMac = herderMac;
    }

    public String getDevModel() {
        return devModel;
    }

    public void setDevModel(String devModel) {
        this.devModel = devModel;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getConnectPassword() {
        return connectPassword;
    }

    public void setConnectPassword(String connectPassword) {
        this.connectPassword = connectPassword;
    }

    public String getPiCode() {
        return piCode;
    }

    public void setPiCode(String piCode) {
        this.piCode = piCode;
    }
}
