/*
 * Input that identifies one characteristic by device, service and characteristic id. A state flag
 * switches its change notifications, and the callback names come from H5InputBase.
 */
package com.drasara.baseapp.entity;

import com.drasara.baseapp.jsi.H5InputBase;

/**
 * 启用/停用特征值变化通知的入参
 */
public class H5NotifyBLECharacteristic extends H5InputBase {
    private String deviceId;
    private String serviceId;
    private String characteristicId;
    private boolean state; // true 启用通知

    public String getDeviceId() {
        return deviceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getCharacteristicId() {
        return characteristicId;
    }

    public boolean isState() {
        return state;
    }
}
