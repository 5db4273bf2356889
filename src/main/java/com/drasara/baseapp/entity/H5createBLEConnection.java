/*
 * Holds the deviceId and the int timeout for a connection request, on top of H5InputBase. timeout
 * stays 0 until set, and this class fixes no unit for it.
 */
package com.drasara.baseapp.entity;

import com.drasara.baseapp.jsi.H5InputBase;

public class H5createBLEConnection extends H5InputBase {
    private String deviceId;
    private int timeout;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
