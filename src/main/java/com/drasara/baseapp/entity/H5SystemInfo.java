/*
 * Plain holder of an int status-bar height and two Strings for theme mode and language. The only
 * defaults are Java's 0 and null, and every setter stores its value as given.
 */
package com.drasara.baseapp.entity;

public class H5SystemInfo {
    private int statusBarHeight; // 状态栏高度
    private String themeMode;// 主题模式
    private String lang;// 当前语言

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getThemeMode() {
        return themeMode;
    }

    public void setThemeMode(String themeMode) {
        this.themeMode = themeMode;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }
}
