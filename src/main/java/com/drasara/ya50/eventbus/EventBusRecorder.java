/*
 * Event carrying a boolean fixed at construction, with no setter, plus an int type read through
 * getType, declared alongside three TYPE_ constants numbered 0 to 2.
 */
package com.drasara.ya50.eventbus;

public class EventBusRecorder {
    public static final int TYPE_VOLUME = 0;
    public static final int TYPE_EXCPTION = 1;
    public static final int TYPE_PERMISSIONS = 2;

    public EventBusRecorder(boolean excption) {
        this.excption = excption;
    }

    private boolean excption;
    private int type;


    public int getType() {
        return type;
    }

    public boolean isExcption() {

        return excption;
    }
}
