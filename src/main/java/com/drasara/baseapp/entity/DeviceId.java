/*
 * Holds a single int id with a getter and no setter.
 */
package com.drasara.baseapp.entity;

/**
 * 设备绑定接口返回的服务器设备 id
 */
public class DeviceId {
    private int id;

    public int getId() {
        return id;
    }
}
