/*
 * Scan options on top of H5InputBase: a service list, a duplicate flag, an interval and a mode
 * string. Every field goes in and out unchanged.
 */
package com.drasara.baseapp.entity;

import com.drasara.baseapp.jsi.H5InputBase;

/**
 * 扫描参数
 */
public class H5Scan extends H5InputBase {
    /**
     * Null until set, and the array reference is kept as it is.
     */
    private String[] services; // 服务列表
    private boolean allowDuplicatesKey; // 是否允许重复上报同一设备， 默认不允许
    /**
     * An int that stays 0 until set; this class fixes no unit for it.
     */
    private int interval; // 上报设备的间隔
    /**
     * Free text; nothing here checks it against a known set of modes.
     */
    private String powerLevel; // 扫描模式

    public String[] getServices() {
        return services;
    }

    public void setServices(String[] services) {
        this.services = services;
    }

    public boolean isAllowDuplicatesKey() {
        return allowDuplicatesKey;
    }

    public void setAllowDuplicatesKey(boolean allowDuplicatesKey) {
        this.allowDuplicatesKey = allowDuplicatesKey;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public String getPowerLevel() {
        return powerLevel;
    }

    public void setPowerLevel(String powerLevel) {
        this.powerLevel = powerLevel;
    }
}
