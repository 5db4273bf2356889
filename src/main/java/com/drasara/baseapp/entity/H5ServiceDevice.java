/*
 * Input that holds only a device id and the inherited callback names. No getter is defined here.
 */
package com.drasara.baseapp.entity;

import com.drasara.baseapp.jsi.H5InputBase;

/**
 * 按设备操作的入参（获取服务、断开连接、RSSI）
 */
public class H5ServiceDevice extends H5InputBase {
    private String deviceId; // 设备 id（mac）
}
