package com.drasara.ya50.entity.vo;

import lombok.Getter;
import lombok.Setter;

/**
 * H5 同步上来的一条实时数据（nowStep 1/3 为系统事件；dataType 为 "sf" 或 "log"）
 */
@Getter
@Setter
public class RespDetailVo {

    /**
     * Getters and setters for every field come from Lombok.
     */
    private int nowStep;
    private Data data;
    private long time;
    private String timeStr;
    private String dataType;

}
