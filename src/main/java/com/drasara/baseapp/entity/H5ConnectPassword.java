/*
 * Input that carries a pairing password, along with the callback names inherited from H5InputBase.
 */
package com.drasara.baseapp.entity;

import com.drasara.baseapp.jsi.H5InputBase;

/**
 * 保存设备配对密码的入参
 */
public class H5ConnectPassword extends H5InputBase {
    private String password;

    public String getPassword() {
        return password;
    }
}
