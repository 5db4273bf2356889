/*
 * One service reported to the web page: its UUID and whether it is a primary service.
 */
package com.drasara.baseapp.entity;

/**
 * 返回 H5 的蓝牙服务
 */
public class H5ServiceDeviceCB {
    private String uuid;
    private boolean isPrimary;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }
}
