/*
 * Holds an app's version name and version number, which are set through the two setters.
 */
package com.drasara.baseapp.entity;

/**
 * 应用版本信息
 */
public class AppInfo {
    private String versionName;
    private int versionCode;

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
