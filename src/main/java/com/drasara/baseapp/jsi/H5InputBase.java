/*
 * Subclasses inherit these three callback names and add fields for their own call. Only getters
 * exist, so the values are filled solely by parsing.
 */
package com.drasara.baseapp.jsi;

/**
 * H5 调用入参基类：success/fail/complete 为网页回调函数名（Gson 按字段名解析）
 */
public class H5InputBase {
    private String success;
    private String fail;
    private String complete;

    public String getSuccess() {
        return success;
    }

    public String getFail() {
        return fail;
    }

    public String getComplete() {
        return complete;
    }
}
