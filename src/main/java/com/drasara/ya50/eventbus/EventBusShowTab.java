/*
 * Event naming which tab to show through an int antion drawn from constants 0 to 6; the first five
 * match EventBusFragmentChange, with MASK and HEADSET added.
 */
package com.drasara.ya50.eventbus;

public class EventBusShowTab {
    public static final int ANTION_START = 0;
    public static final int ANTION_JLY = 1;
    public static final int ANTION_ZHQ = 2;
    public static final int ANTION_SLEEP = 3;
    public static final int ANTION_CLEAR = 4;
    public static final int ANTION_MASK = 5;
    public static final int ANTION_HEADSET = 6;

    /**
     * Stores any int as given, without checking it is one of the constants.
     */
    public EventBusShowTab(int antion) {
        this.antion = antion;
    }

    private int antion;

    public int getAntion() {
        return antion;
    }

    public void setAntion(int antion) {
        this.antion = antion;
    }
}
