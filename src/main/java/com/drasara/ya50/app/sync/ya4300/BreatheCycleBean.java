/*
 * Mutable holder for one breathing cycle's statistics: its sample count, its summed absolute area,
 * and its lowest and highest values. getMargin computes crest minus trough on each call, so it
 * follows every setCrest and setTrough.
 */
package com.drasara.ya50.app.sync.ya4300;

/**
 * 呼吸周期
 */
public class BreatheCycleBean {
	  private	float	area;//面积
	  private   int timelen;//时长
	  private float trough;//呼气波谷
	  private float crest;//吸气 波峰
	  private  float margin;//幅度值
	  public float getArea() {
		return area;
	}
	public void setArea(float area) {
		this.area = area;
	}
	public int getTimelen() {
		return timelen;
	}
	public void setTimelen(int timelen) {
		this.timelen = timelen;
	}
	public float getTrough() {
		return trough;
	}
	public void setTrough(float trough) {
		this.trough = trough;
	}
	public float getCrest() {
		return crest;
	}
	public void setCrest(float crest) {
		this.crest = crest;
	}
	public float getMargin() {
		return crest-trough;
	}
	public void setMargin(float margin) {
		this.margin = margin;
	}
	
	
}
