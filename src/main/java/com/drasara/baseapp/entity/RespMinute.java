/*
 * Carries one minute of respiratory summary data for a user and device: pressure, breathing rate,
 * mask closure, and hypopnea and apnea counts and durations. It is a plain bean with no
 * computation, so each value arrives through a setter and leaves through a getter unchanged. Boxed
 * fields start as null, not 0.
 */
package com.drasara.baseapp.entity;

public class RespMinute {

	/**
	 * Null until setId is called; the class never assigns an id itself.
	 */
	private Long id;
	/** 创建用户ID */
	private Long userid;
	/** 设备imei，设备变化则值不相同 */
	private String deviceid;
	/** 日期(yyyy-MM-dd) */
	private String datadate;
	/** 实时时间 */
	private String recordDate;
	/** 呼吸事件 */
	private Integer breEvent;
	/** gsensor触发系数，此值*10后和0.03做比较 */
	private Integer gsensor;
	/** 设备压力平均值Pa */
	private Integer avgPressure;
	/** 呼吸频率 */
	private Integer breathHz;
	/** 呼吸事件持续时间 */
	private Integer breEventDuration;
	/** 口鼻罩闭合 */
	private Integer maskClosure;
	/** 低通气次数 */
	private Integer hypopneaCount;
	/** 低通气总时长(秒) */
	private Integer hypopneaDuration;
	/** 呼吸暂停次数 */
	private Integer apneaCount;
	/** 呼吸暂停总时长(秒) */
	private Integer apneaDuration;
	/** 最大的低通气时长(秒) */
	private String maxHypopnea;
	/** 最大的呼吸暂停时长(秒) */
	private String maxApnea;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getUserid() {
		return userid;
	}
	public void setUserid(Long userid) {
		this.userid = userid;
	}
	public String getDeviceid() {
		return deviceid;
	}
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
	public String getDatadate() {
		return datadate;
	}
	public void setDatadate(String datadate) {
		this.datadate = datadate;
	}
	public String getRecordDate() {
		return recordDate;
	}
	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}
	public Integer getBreEvent() {
		return breEvent;
	}
	public void setBreEvent(Integer breEvent) {
		this.breEvent = breEvent;
	}
	public Integer getGsensor() {
		return gsensor;
	}
	public void setGsensor(Integer gsensor) {
		// Stores the raw Integer unchanged; this class applies no scaling by 10 and no comparison
		// with 0.03.
		this.gsensor = gsensor;
	}
	public Integer getBreathHz() {
		return breathHz;
	}
	public void setBreathHz(Integer breathHz) {
		this.breathHz = breathHz;
	}
	public Integer getBreEventDuration() {
		return breEventDuration;
	}
	public void setBreEventDuration(Integer breEventDuration) {
		this.breEventDuration = breEventDuration;
	}
	public Integer getMaskClosure() {
		return maskClosure;
	}
	public void setMaskClosure(Integer maskClosure) {
		this.maskClosure = maskClosure;
	}
	public Integer getAvgPressure() {
		return avgPressure;
	}
	public void setAvgPressure(Integer avgPressure) {
		// An Integer holds only whole pascals, so any fraction is lost before the value reaches
		// this setter.
		this.avgPressure = avgPressure;
	}
	public Integer getHypopneaCount() {
		return hypopneaCount;
	}
	public void setHypopneaCount(Integer hypopneaCount) {
		this.hypopneaCount = hypopneaCount;
	}
	public Integer getHypopneaDuration() {
		return hypopneaDuration;
	}
	public void setHypopneaDuration(Integer hypopneaDuration) {
		// Holds total seconds for the minute's hypopneas, separate from hypopneaCount; nothing
		// checks that the two agree, so a count of 0 with a nonzero duration is accepted.
		this.hypopneaDuration = hypopneaDuration;
	}
	public Integer getApneaCount() {
		return apneaCount;
	}
	public void setApneaCount(Integer apneaCount) {
		this.apneaCount = apneaCount;
	}
	public Integer getApneaDuration() {
		return apneaDuration;
	}
	public void setApneaDuration(Integer apneaDuration) {
		this.apneaDuration = apneaDuration;
	}
	public String getMaxHypopnea() {
		return maxHypopnea;
	}
	public void setMaxHypopnea(String maxHypopnea) {
		// Unlike the count and duration fields, the longest hypopnea is a String, so it is not
		// checked to be numeric and must be parsed before any arithmetic.
		this.maxHypopnea = maxHypopnea;
	}
	public String getMaxApnea() {
		return maxApnea;
	}
	public void setMaxApnea(String maxApnea) {
		// Like maxHypopnea, this is a String in seconds, stored without parsing or validation.
		this.maxApnea = maxApnea;
	}
	
}
