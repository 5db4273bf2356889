/*
 * Input that names a device and one of its services for a characteristics lookup. Only serviceId
 * has a getter.
 */
package com.drasara.baseapp.entity;

import com.drasara.baseapp.jsi.H5InputBase;

/**
 * 获取服务特征值的入参
 */
public class H5Characteristics extends H5InputBase {
    private String deviceId;
    private String serviceId;

    public String getServiceId() {
        return serviceId;
    }
}
