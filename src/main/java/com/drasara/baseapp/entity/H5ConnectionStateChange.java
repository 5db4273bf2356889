/*
 * Payload for the web page that pairs a device id with whether the device is now connected.
 * connected defaults to false.
 */
package com.drasara.baseapp.entity;

/**
 * 返回 H5 的蓝牙连接状态
 */
public class H5ConnectionStateChange {
    private String deviceId;
    private boolean connected;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
