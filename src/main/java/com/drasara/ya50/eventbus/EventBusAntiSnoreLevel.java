/*
 * Event object whose only data is the level string, read through getLevel.
 */
package com.drasara.ya50.eventbus;

/**
 * 止鼾等级事件，level 为要下发的指令
 */
public class EventBusAntiSnoreLevel {
    private String level;

    public String getLevel() {
        return level;
    }
}
