/*
 * Read-only request to open an outside page, where type decides which of the other fields apply.
 * It does not extend H5InputBase, so it carries no callback names.
 */
package com.drasara.baseapp.entity;

/**
 * 打开外部页面的入参：type 为 "web"（webUrl）或 "app"（appName + appUrl）
 */
public class H5ExternalPage {
    private String type;
    private String webUrl;
    private String appName;
    private String appUrl;

    public String getType() {
        return type;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
