/*
 * Has the same seven fields and plain accessors as H5DeviceFound. Every accessor just stores or
 * returns its field as given.
 */
package com.drasara.baseapp.entity;

public class H5DevicesFound {
    private String name; // 蓝牙设备名称
    private String deviceId; // 用于区分设备的 id
    private int RSSI; // 当前蓝牙设备的信号强度
    /**
     * The array reference passes through without being copied, so writes to it by either side are
     * shared.
     */
    private byte[] advertisData; // 当前蓝牙设备的广播数据段中的 ManufacturerData 数据段
    private String[] advertisServiceUUIDs; // 当前蓝牙设备的广播数据段中的 ServiceUUIDs 数据段
    private String localName; // 当前蓝牙设备的广播数据段中的 LocalName 数据段
    /**
     * Typed as Object, so readers must cast or inspect whatever value was set.
     */
    private Object serviceData; // 当前蓝牙设备的广播数据段中的 ServiceData 数据段

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Stays 0 until set.
     */
    public int getRSSI() {
        return RSSI;
    }

    public void setRSSI(int RSSI) {
        this.RSSI = RSSI;
    }

    public byte[] getAdvertisData() {
        return advertisData;
    }

    public void setAdvertisData(byte[] advertisData) {
        this.advertisData = advertisData;
    }

    public String[] getAdvertisServiceUUIDs() {
        return advertisServiceUUIDs;
    }

    public void setAdvertisServiceUUIDs(String[] advertisServiceUUIDs) {
        this.advertisServiceUUIDs = advertisServiceUUIDs;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public Object getServiceData() {
        return serviceData;
    }

    public void setServiceData(Object serviceData) {
        this.serviceData = serviceData;
    }
}
