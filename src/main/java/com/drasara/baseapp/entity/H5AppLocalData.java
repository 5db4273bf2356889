/*
 * Gson-filled input for a web page's local storage call. It carries a key, its value and a size
 * flag, plus the callback names inherited from H5InputBase.
 */
package com.drasara.baseapp.entity;

import com.drasara.baseapp.jsi.H5InputBase;

/**
 * H5 本地数据存取的入参；bigData 为 true 时存文件，否则存 SharedPreferences
 */
public class H5AppLocalData extends H5InputBase {
    private String key;
    private String value;
    private boolean bigData;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isBigData() {
        return bigData;
    }
}
