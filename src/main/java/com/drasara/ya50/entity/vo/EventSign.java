/*
 * Holds an event type plus paired enter and out values for drop, leak, breathing-event and
 * oscillate-mode, all nullable Integers with Lombok accessors.
 */
package com.drasara.ya50.entity.vo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EventSign {

    private Integer evType;
    private Integer dropEnter;
    private Integer dropOut;
    private Integer leakEnter;
    private Integer leakOut;
    private Integer breathingEventEnter;
    private Integer breathingEventOut;
    private Integer oscillateModeEnter;
    private Integer oscillateModeOut;

}
