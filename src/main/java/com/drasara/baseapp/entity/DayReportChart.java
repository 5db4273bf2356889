/*
 * Wraps a list of RespMinute rows. The setter keeps the caller's list reference as it is and the
 * getter returns that same list, so changes made through either side are shared.
 */
package com.drasara.baseapp.entity;

import java.util.List;

public class DayReportChart {
    /**
     * Null until set, so code that loops over it must handle that case.
     */
    private List<RespMinute> respMinuteList;
    public void setRespMinuteList(List<RespMinute>respMinuteList){
       this.respMinuteList = respMinuteList;
    }
    public List<RespMinute> getRespMinuteList (){ return respMinuteList; }
    /**
     * Static nested class, so rows can be created without an outer DayReportChart. datadate stays
     * as text and the three ints default to 0.
     */
    public static class RespMinute{
        private String datadate;
        private int avgPressure,breathHz,breEventDuration;

        public String getDatadate() {
            return datadate;
        }

        public void setDatadate(String datadate) {
            this.datadate = datadate;
        }

        public int getAvgPressure() {
            return avgPressure;
        }

        public void setAvgPressure(int avgPressure) {
            this.avgPressure = avgPressure;
        }

        public int getBreathHz() {
            return breathHz;
        }

        public void setBreathHz(int breathHz) {
            this.breathHz = breathHz;
        }

        public int getBreEventDuration() {
            return breEventDuration;
        }

        public void setBreEventDuration(int breEventDuration) {
            this.breEventDuration = breEventDuration;
        }
    }

}
