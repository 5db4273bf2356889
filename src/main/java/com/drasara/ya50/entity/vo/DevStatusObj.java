/*
 * Mutable holder of device status values nested in Data, each a nullable Integer with Lombok
 * getters and setters.
 */
package com.drasara.ya50.entity.vo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DevStatusObj {
    private Integer fanSwitch;
    private Integer autoClose;
    private Integer autoOpen;
    private Integer sfOpen;
    private Integer dataUp;
    private Integer bleBroadcast;
    private Integer pwmRun;
    private Integer ppi;

}
