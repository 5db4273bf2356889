/*
 * Carries a single String, whereStr, through a plain getter and setter, on top of H5InputBase.
 */
package com.drasara.baseapp.entity;

import com.drasara.baseapp.jsi.H5InputBase;

public class H5SqlWhere extends H5InputBase {
    private String whereStr;

    public String getWhereStr() {
        return whereStr;
    }

    public void setWhereStr(String whereStr) {
        this.whereStr = whereStr;
    }
}
