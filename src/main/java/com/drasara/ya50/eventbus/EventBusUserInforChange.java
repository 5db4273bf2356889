/*
 * Event with two boolean flags, both false until set; each setter returns this so calls chain, as
 * in new EventBusUserInforChange().setHeadChange(true).
 */
package com.drasara.ya50.eventbus;

public class EventBusUserInforChange {
    private boolean isUserinforChange;
    private boolean isHeadChange;


    public boolean isUserinforChange() {
        return isUserinforChange;
    }

    /**
     * Returns this instead of void so a sender can set both flags in one expression.
     */
    public EventBusUserInforChange setUserinforChange(boolean userinforChange) {
        isUserinforChange = userinforChange;
        return this;
    }

    public boolean isHeadChange() {
        return isHeadChange;
    }

    public EventBusUserInforChange setHeadChange(boolean headChange) {
        isHeadChange = headChange;
        return this;
    }
}
