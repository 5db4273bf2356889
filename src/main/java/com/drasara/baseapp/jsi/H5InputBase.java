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

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getFail() {
        return fail;
    }

    public void setFail(String fail) {
        this.fail = fail;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }
}
