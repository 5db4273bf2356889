/*
 * Describes one characteristic value by device, service and characteristic id, together with a
 * hex-string payload and a write type. It serves both as input parsed from the web page and as
 * output built through setters. deviceId and writeType have setters but no getters.
 */
package com.drasara.baseapp.entity;

import com.drasara.baseapp.jsi.H5InputBase;

/**
 * 写入特征值的入参，也用于向 H5 回传收到的特征值
 */
public class H5WriteValue extends H5InputBase {
    private String deviceId;
    private String serviceId;
    private String characteristicId;
    private String value; // 十六进制字符串
    private String writeType;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getCharacteristicId() {
        return characteristicId;
    }

    public void setCharacteristicId(String characteristicId) {
        this.characteristicId = characteristicId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWriteType(String writeType) {
        this.writeType = writeType;
    }
}
