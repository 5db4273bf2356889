/*
 * Event carrying a single boolean flag, set at construction and changeable later through
 * setChange.
 */
package com.drasara.ya50.eventbus;

public class EventBusMessge {
    public EventBusMessge(boolean isChange) {
        this.isChange = isChange;
    }

    private boolean isChange;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
