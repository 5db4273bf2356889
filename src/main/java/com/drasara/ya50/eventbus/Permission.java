/*
 * Bundles a permission request's code, the permissions asked and their grant results into one
 * object for posting as an event; both arrays are stored as given, not copied.
 */
package com.drasara.ya50.eventbus;

/**
 * 权限申请结果事件
 */
public class Permission {
    private int requestCode;
    private String[] permissions;
    private int[] grantResults;

    public Permission(int requestCode, String[] permissions, int[] grantResults) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public int[] getGrantResults() {
        return grantResults;
    }
}
