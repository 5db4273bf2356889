/*
 * Mutable holder of device event, threshold, pressure and status values, with getters and setters
 * generated by Lombok; it nests an EventSign and a DevStatusObj, so both are reached through a
 * Data.
 */
package com.drasara.ya50.entity.vo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Data{

    private Integer eventType;
    private EventSign eventSign;
    private Integer airLeakageThreshold;
    private Integer avg12;
    private Integer eventThreshold;
    private Integer oscillationThreshold;
    private Integer targetPressure;
    private Integer behaviorCategory;
    private DevStatusObj devStatusObj;
    private Integer sfStatus;
    private Integer sfModel;
    private Integer bleStatus;
    private Integer pressureLine;
    private Integer respiratoryParameters;
    /**
     * Kept as a Long, unlike the Integer fields, so its values are not limited to the int range.
     */
    private Long airtight;

}
