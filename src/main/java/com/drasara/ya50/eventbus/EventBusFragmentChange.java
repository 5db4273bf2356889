/*
 * Holds only int constants numbered 0 to 4; EventBusShowTab repeats the same five names and
 * values.
 */
package com.drasara.ya50.eventbus;

public class EventBusFragmentChange {
    public static final int ANTION_START = 0;
    public static final int ANTION_JLY = 1;
    public static final int ANTION_ZHQ = 2;
    public static final int ANTION_SLEEP = 3;
    public static final int ANTION_CLEAR = 4;
}
