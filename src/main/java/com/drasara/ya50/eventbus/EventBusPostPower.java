/*
 * Event object storing the power value passed to its constructor.
 */
package com.drasara.ya50.eventbus;

/**
 * 设备电量事件
 */
public class EventBusPostPower {
    private int power;

    public EventBusPostPower(int power) {
        this.power = power;
    }
}
