/*
 * Splits a smoothed signal into cycles wherever it drops across a threshold, then derives rates,
 * ratios and spreads from the resulting BreatheCycleBean list. Each raw value passes through
 * mvUtil, and the value then read back from it is appended to dataline. calculate(int,int) and
 * calculateUpDownCycle take the threshold from the baseline series or from the fixed basevalue,
 * while calculate() always uses zero. Every split clears and rebuilds list, and the statistics
 * getters read whatever the latest split left there.
 */
package com.drasara.ya50.app.sync.ya4300;

import java.util.ArrayList;
import java.util.List;

/*
 * 呼吸曲线的周期划分与统计
 */
public class BreatheCycleUtil<E> {
    /**
     * Cycles from the latest split. Each of the three split methods clears this list first.
     */
    private List<BreatheCycleBean> list = new ArrayList<>();
    /**
     * Only calculateUpDownCycle fills and clears this list, so after any other split it can be
     * older than list.
     */
    private List<BreatheCycleBean> downlist = new ArrayList<>();
    private SumUtil dataline;//曲线
    private SumUtil baseline;//基准线
    private float basevalue;//基准值
    private boolean isdoubleLine;
    public SumUtil mvUtil = null;//用于  曲线中  滑动平均值
    /**
     * Only one threshold source is set. Double-line mode builds baseline with the same size
     * argument as dataline and leaves basevalue at 0. Otherwise baseline stays null and addBase
     * does nothing.
     */
    public BreatheCycleUtil(int datelinesize, boolean isdoubleLine, float basevalue,int mvlenth) {
        this.dataline = new SumUtil(datelinesize);
        this.isdoubleLine = isdoubleLine;
        if (isdoubleLine) {
            this.baseline = new SumUtil(datelinesize);
        } else {
            this.basevalue = basevalue;
        }
       
        this.mvUtil = new SumUtil(mvlenth);
    }

    /**
     * The sample enters mvUtil before the read, so the value appended to dataline is taken after
     * this sample was added. The raw value itself is never stored.
     */
    public void addData(float lineval) {
        this.mvUtil.add(lineval);
        this.dataline.add(mvUtil.getVgaValue());
    }

    /**
     * Splits read baseline at the same index i as the current dataline sample, so addBase calls
     * need to stay in step with addData calls.
     */
    public void addBase(float baseval) {
        if (this.baseline != null) {
            this.baseline.add(baseval);
        }
    }
    public float lineStd() {
    	return RespiratoryEventsUtil.standardDiviation(this.dataline.getArrfloat(25,150));
    }
    /**
     * Downward-crossing split that drops weak cycles as it goes. The scan starts at index 20, so
     * earlier samples join no cycle. The first bean starts with crest, trough and timelen at 0,
     * absorbs the samples before the first crossing, and is kept only if it passes both limits.
     * Example with limits 3 and 10: a closed cycle with crest 5, trough 1 and 12 samples has
     * margin 4 and stays.
     */
    public void calculate(int mincyclehight, int mincycletimelenth) {
        this.list.clear();
        BreatheCycleBean last = new BreatheCycleBean();
        this.list.add(last);
        for (int i=20; i <this.dataline.getSize(); i++) {
            // The previous sample must be strictly above the threshold and the current one
            // strictly below. In double-line mode both are compared with baseline at index i. A
            // sample lying exactly on the threshold breaks the crossing.
            if (this.dataline.getList(i-1)>(isdoubleLine? this.baseline.getList(i):this.basevalue)
                    &&this.dataline.getList(i)<(isdoubleLine? this.baseline.getList(i):this.basevalue) )
            {
            	
                // At this point last is the list's tail, so removing the tail discards exactly the
                // cycle being closed. Because the test is a strict <, a cycle whose margin or
                // length equals its limit is kept.
                if (last.getMargin()<mincyclehight ||last.getTimelen()<mincycletimelenth) {
                    this.list.remove(this.list.size()-1);
                }
                last=new BreatheCycleBean();
                last.setTimelen(1);
                last.setCrest(this.dataline.getList(i));
                last.setTrough(this.dataline.getList(i));
                last.setArea(last.getArea() + Math.abs(this.dataline.getList(i)));
                this.list.add(last);
            }else{
                // The else-if suffices because crest only rises and trough only falls from a
                // shared start, so no value can be both above crest and below trough.
                last.setTimelen(last.getTimelen()+1);
                last.setArea(last.getArea()+Math.abs(this.dataline.getList(i)));
                if (last.getCrest()<this.dataline.getList(i)) {
                    last.setCrest(this.dataline.getList(i));
                }else if (last.getTrough()>this.dataline.getList(i)) {
                    last.setTrough(this.dataline.getList(i));
                }
            }
        }
        int cycyesize = this.list.size();
        if (cycyesize>0) {
            // The last cycle is tested on margin, as in the loop, so the final check uses the
            // same rule as the others.
            if ( last.getMargin()<mincyclehight ||last.getTimelen()<mincycletimelenth){
                this.list.remove(this.list.size()-1);
            }
        }
    }

    

  

    /*
    * 呼吸率
    *
    * */
    public float getRespiratoryRate() {
        // Uses the unfiltered zero-crossing split, so any cycles left by calculate(int,int) or
        // calculateUpDownCycle are replaced.
        this.calculate();
        int cycleSize = this.list.size();
        // The first and last cycles are partial, so both are left out of the sample count and the
        // divisor. Needing more than two cycles keeps the divisor positive.
        if (cycleSize>2) {
            // Example: 101 samples, with the first cycle 10 long, the last 16 long and five cycles
            // in all. Then alltimes = 101 - 10 - 16 = 75, and the rate is 75 * 0.2 / 3 = 5.0. That
            // lies inside the open range (2, 6), so it is returned; anything else gives 0.
            int alltimes = this.dataline.getSize()-this.list.get(0).getTimelen()-this.list.get(cycleSize-1).getTimelen();
            float respiratoryRate = alltimes*0.2f/(cycleSize-2);
            if (respiratoryRate>2&&respiratoryRate<6){
                return respiratoryRate;
            }else{
                return 0;
            }

        }
        return 0;
    }

    /*
    * 按曲线由正变负的过零点划分周期
    *
    * */
    public void calculate() {
        // Unlike calculate(int,int), this split fixes the threshold at 0 and ignores baseline and
        // basevalue. It starts at index 1 and drops no cycle. Fewer than two samples leave list
        // empty.
        this.list.clear();
        if (this.dataline.getSize()<2) {
            return;
        }
        BreatheCycleBean last = new BreatheCycleBean();
        // The leading bean collects the samples before the first crossing. Each index from 1 on
        // adds one to exactly one bean's timelen, so the timelens add up to the sample count minus
        // one.
        this.list.add(last);
        for (int i=1; i <this.dataline.getSize(); i++) {
            if (this.dataline.getList(i-1)>0
                    &&this.dataline.getList(i)<0)
            {
                last=new BreatheCycleBean();
                last.setTimelen(1);
                last.setCrest(this.dataline.getList(i));
                last.setTrough(this.dataline.getList(i));
                last.setArea(last.getArea() + Math.abs(this.dataline.getList(i)));
                this.list.add(last);
            }else{
                last.setTimelen(last.getTimelen()+1);
                last.setArea(last.getArea()+Math.abs(this.dataline.getList(i)));
                if (last.getCrest()<this.dataline.getList(i)) {
                    last.setCrest(this.dataline.getList(i));
                }else if (last.getTrough()>this.dataline.getList(i)) {
                    last.setTrough(this.dataline.getList(i));
                }
            }
        }
    }

    /**
     * max starts at 0, so if every crest is negative the result is 0. Example: crests 2, 4 and 6
     * give a max of 6 and a mean of 4, so 1.5.
     */
    public float getCrestRatioCVGA() {
        float max=0,avg=0;
        for (int i = 0; i < this.list.size(); i++) {
            if (max < this.list.get(i).getCrest()) {
                max=this.list.get(i).getCrest();
            }
            avg=avg+this.list.get(i). getCrest();
        }
        // Every crest is added to avg and the sum is divided by the full cycle count; an empty
        // list divides by zero.
        return max/(avg/this.list.size());
    }

    public float getMaxCrest() {
        float max=0;
        for (int i = 0; i < this.list.size(); i++) {
            if (max < this.list.get(i).getCrest()) {
                max=this.list.get(i).getCrest();
            }
        }
        return max;
    }

    /*
             总面积
            */
    public float getAllArea() {
        return (float)this.dataline.getAbsvalue();
    }

    public SumUtil getDataline() {
        return dataline;
    }

    public void setDataline(SumUtil dataline) {
        this.dataline = dataline;
    }
    /*
    * 生成上部与下部的波
    *
    * */
    public void calculateUpDownCycle() {
        // Splits in both crossing directions. A bean opened on a downward crossing goes to list
        // and one opened on an upward crossing goes to downlist; each runs until the next crossing
        // of either kind. Areas are never set here, so getAreas then returns zeros.
        this.list.clear();
        this.downlist.clear();
        // This starting bean absorbs the samples before the first crossing but joins neither list,
        // so those samples are not counted.
        BreatheCycleBean last = new BreatheCycleBean();
        for (int i=1; i <this.dataline.getSize(); i++) {
            if (this.dataline.getList(i-1)>(isdoubleLine? this.baseline.getList(i):this.basevalue)
                    &&this.dataline.getList(i)<(isdoubleLine? this.baseline.getList(i):this.basevalue))
            {
                last=new BreatheCycleBean();
                last.setTimelen(1);
                last.setCrest(this.dataline.getList(i));
                last.setTrough(this.dataline.getList(i));
                this.list.add(last);
            }else if (this.dataline.getList(i-1)<(isdoubleLine? this.baseline.getList(i):this.basevalue)
                    &&this.dataline.getList(i)>(isdoubleLine? this.baseline.getList(i):this.basevalue)){
                last=new BreatheCycleBean();
                last.setTimelen(1);
                last.setCrest(this.dataline.getList(i));
                last.setTrough(this.dataline.getList(i));
                this.downlist.add(last);
            }else{
                last.setTimelen(last.getTimelen()+1);
                if (last.getCrest()<this.dataline.getList(i)) {
                    last.setCrest(this.dataline.getList(i));
                }else if (last.getTrough()>this.dataline.getList(i)) {
                    last.setTrough(this.dataline.getList(i));
                }
            }
        }

    }
    public float[] getTimelens() {
        int cycyesize = this.list.size();
        float[] timelens = new float[cycyesize];
        for (int i = 0; i < cycyesize; i++) {
            timelens[i]=this.list.get(i).getTimelen();
        }
        return timelens;
    }

    /**
     * Both tests are strict, unlike the < removal in calculate(int,int). So a cycle whose margin
     * equals the limit survives that split but is not summed here.
     */
    public float getTimelenSum(int mincyclemargin, int mincycletiemlen) {
        float  sum =0;
        for (int i=0;i<this.list.size();i++) {
            if (this.list.get(i).getMargin()>mincyclemargin
                    &&this.list.get(i).getTimelen()>mincycletiemlen
                    ) {
                sum=sum+this.list.get(i).getTimelen();
            }
        }
        return sum;
    }
    /**
     * An empty list gives 0f / 0, which is NaN; float division does not throw.
     */
    public float getTimelenVGA() {
        float  sum =0;
        for (int i=0;i<this.list.size();i++) {
            sum=sum+this.list.get(i).getTimelen();
        }
        return  sum/this.list.size()	;
    }
    public float[] getTimelensDown() {
        int cycyesize = this.downlist.size();
        float[] timelens = new float[cycyesize];
        for (int i = 0; i < cycyesize; i++) {
            timelens[i]=this.downlist.get(i).getTimelen();
        }
        return timelens;
    }
    /**
     * Example: list timelens of 30 and 20 against a downlist total of 25 give 50 / 25 = 2.0. An
     * empty downlist gives Infinity, or NaN if list is empty too.
     */
    public float getUpDownRatio() {
        float uptimelen=0,downtimelen=0;
        for (int i=0;i<this.list.size();i++) {
            uptimelen=uptimelen+this.list.get(i).getTimelen();
        }
        for (int i=0;i<this.downlist.size();i++) {
            downtimelen=downtimelen+this.downlist.get(i).getTimelen();
        }
        return uptimelen/downtimelen;
    }
    public float  getMaxMargin() {
        float max=0;
        for (int i = 0; i < this.list.size(); i++) {
            if (max < this.list.get(i).getMargin()) {
                max=this.list.get(i).getMargin();
            }
        }
        return max;
    }

    public float[] getMargins() {
        int size = this.list.size();
        float[] data = new float[size];
        for (int i = 0; i < size; i++) {
            data[i]=this.list.get(i).getMargin();
        }
        return data;
    }

    public float[] getCrests() {
        int size = this.list.size();
        float[] data = new float[size];
        for (int i = 0; i < size; i++) {
            data[i]=this.list.get(i).getCrest();
        }
        return data;
    }
    public float[] getAreas() {
        int size = this.list.size();
        float[] data = new float[size];
        for (int i = 0; i < size; i++) {
            data[i]=this.list.get(i).getArea();
        }
        return data;
    }
    public float getMaxCrests() {
        int size = this.list.size();
        float max=0;
        for (int i = 0; i < size; i++) {
            float temp = this.list.get(i).getCrest();
            if (max<temp) {
                max=temp;
            }
        }
        return max;
    }

    public float getCrestsStd() {
        float[] data = getCrests();
        return  RespiratoryEventsUtil.standardDiviation(data );
    }
    /**
     * Divides the deviation by the cycle count, as getTimesStd does. getCrestsStd and
     * getMarginsStd return it unscaled.
     */
    public float getAreaStd() {
        int size = this.list.size();
        float[] data = getAreas();
        return (float) (RespiratoryEventsUtil.standardDiviation(data)/size);
    }
    public float getMarginsStd() {
        float[] data = getMargins();
        return (float) (RespiratoryEventsUtil.standardDiviation(data));
    }

    public float getTimesStd() {
        int size = this.list.size();
        float[] data = getTimelens();
        return (float) (RespiratoryEventsUtil.standardDiviation(data)/size);
    }

    /**
     * A margin of 0 counts every cycle, including those the strict test would skip. Example:
     * margins 0 and 5 give 2 for margin 0 but 1 for margin 1.
     */
    public int getCycleSize(int margin) {
        int size =0;
        if (margin==0) {
            return this.list.size();
        }else{
            for (int i=0;i<this.list.size();i++) {
                if (this.list.get(i).getMargin()>margin) {
                    size++;
                }
            }
        }
        return size;
    }
    public int getCyclesNuber(float minmargin,int mintimelen) {
        int size =0;
        for (int j=0;j<this.list.size();j++) {
            if (this.list.get(j).getMargin()>minmargin && this.list.get(j).getTimelen()> mintimelen)  {
                size++;
            }
        }
        
        
        return size;
    }
    

}
