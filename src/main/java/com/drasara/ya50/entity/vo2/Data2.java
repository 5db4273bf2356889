/*
 * Declares privately the same first six fields that Data declares, sharing the EventSign type.
 */
package com.drasara.ya50.entity.vo2;

import com.drasara.ya50.entity.vo.EventSign;

public class Data2 {
    private Integer eventType;
    private EventSign eventSign;
    private Integer airLeakageThreshold;
    private Integer avg12;
    private Integer eventThreshold;
    private Integer oscillationThreshold;
}
