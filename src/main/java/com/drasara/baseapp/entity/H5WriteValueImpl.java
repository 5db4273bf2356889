/*
 * Pairs an H5WriteValue with a CallBcak. The constructor stores both, and the setters can replace
 * either one later.
 */
package com.drasara.baseapp.entity;

public class H5WriteValueImpl {
    private H5WriteValue h5WriteValue;
    private CallBcak callBcak;

    public H5WriteValueImpl(H5WriteValue h5WriteValue, CallBcak callBcak) {
        this.callBcak = callBcak;
        this.h5WriteValue = h5WriteValue;
    }

    public H5WriteValue getH5WriteValue() {
        return h5WriteValue;
    }

    public void setH5WriteValue(H5WriteValue h5WriteValue) {
        this.h5WriteValue = h5WriteValue;
    }

    public CallBcak getCallBcak() {
        return callBcak;
    }

    public void setCallBcak(CallBcak callBcak) {
        this.callBcak = callBcak;
    }

    /**
     * Interface fields are implicitly public static final and give the codes 1, 2 and 3. The int
     * parameter of callback itself accepts any value.
     */
    public interface CallBcak {
        int code_success = 1;//回调结果码
        int code_error = 2;
        int code_timeout = 3;

        void callback(int code);
    }
}
