/*
 * Holds one treatment session's summary statistics for a user, product and device, including
 * times, pressures, breathing scores and firmware version. The fields only store values. This
 * class does not apply the formulas in the field comments, so any score or index must be computed
 * before its setter is called.
 */
package com.drasara.baseapp.entity;

public class RespStatistics {
	
	/**
	 * Null until setId is called; every other field is boxed or a String, so it also starts as
	 * null.
	 */
	private Long id;
	/** 创建用户ID */
	private Long userid;
	/** 产品ID */
	private Long proid;
	/** 设备imei，设备变化则值不相同 */
	private String deviceid;
	/** 治疗开始时间 */
	private String startTime;
	/** 治疗结束时间 */
	private String endTime;
	/** 实时记录时间 */
	private String recordDate;
	/** 呼吸总时长（秒） */
	private Integer treatTime;
	/** 最大压力Pa */
	private Integer maxPressure;
	/** 目标呼吸频率 */
	private Integer breathHz;
	/** 知晓时间分（和客户端显示保持一致，按秒计满60计一分，不按分钟四舍五入） */
	private Integer sleepTimeScore;
	/** 呼吸事件得分（和原率获得时间成正比，+呼吸暂停减去呼吸平均事件15次，每正常呼吸一次加0.5） */
	private Integer breathEventScore;	
	/** 呼吸事件指数（每小时呼吸事件次数，呼吸暂停每次一分，低通气每次0.5,总次数除以总时间） */
	private Float breathEventIndex;
	/** 呼吸闭合得分 */
	private Integer breathClosedScore;
	/** 平均呼吸阻塞次数 */
	private Integer maskClosure;
	/** 总得分(该值>=80做为条件) */
	private Integer treatScore;
	/** 90%压力PC(PC=(PM*0.9-PL)+(RE*0.9) 单位Pa） */
	private Integer pressure90;
	/** 设备固件版本 */
	private String fwVersion;
	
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
	public Long getProid() {
		return proid;
	}
	public void setProid(Long proid) {
		this.proid = proid;
	}
	public String getDeviceid() {
		return deviceid;
	}
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		// Start and end times are free-form strings; nothing here checks their format or that
		// endTime comes after startTime.
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getRecordDate() {
		return recordDate;
	}
	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}
	public Integer getTreatTime() {
		return treatTime;
	}
	public void setTreatTime(Integer treatTime) {
		this.treatTime = treatTime;
	}
	public Integer getMaxPressure() {
		return maxPressure;
	}
	public void setMaxPressure(Integer maxPressure) {
		this.maxPressure = maxPressure;
	}
	public Integer getBreathHz() {
		return breathHz;
	}
	public void setBreathHz(Integer breathHz) {
		this.breathHz = breathHz;
	}
	public Integer getTreatScore() {
		return treatScore;
	}
	public void setTreatScore(Integer treatScore) {
		// This setter does not check the value against the 80 threshold or any other range.
		this.treatScore = treatScore;
	}
	public Integer getSleepTimeScore() {
		return sleepTimeScore;
	}
	public void setSleepTimeScore(Integer sleepTimeScore) {
		// Per the field comment, only full 60-second blocks count as minutes, so 119 seconds give
		// 1 minute and 120 give 2; the caller must do that truncation.
		this.sleepTimeScore = sleepTimeScore;
	}
	public Integer getBreathEventScore() {
		return breathEventScore;
	}
	public void setBreathEventScore(Integer breathEventScore) {
		this.breathEventScore = breathEventScore;
	}
	public Integer getBreathClosedScore() {
		return breathClosedScore;
	}
	public void setBreathClosedScore(Integer breathClosedScore) {
		this.breathClosedScore = breathClosedScore;
	}
	public Float getBreathEventIndex() {
		return breathEventIndex;
	}
	public void setBreathEventIndex(Float breathEventIndex) {
		// By the field comment's rule, each apnea counts 1 and each hypopnea 0.5 per hour, so 4
		// apneas and 6 hypopneas over 2 hours give (4 + 3) / 2 = 3.5.
		this.breathEventIndex = breathEventIndex;
	}
	public Integer getMaskClosure() {
		return maskClosure;
	}
	public void setMaskClosure(Integer maskClosure) {
		this.maskClosure = maskClosure;
	}
	public Integer getPressure90() {
		return pressure90;
	}
	public void setPressure90(Integer pressure90) {
		// Stored as a whole number of Pa, so the 0.9 factors in the field's formula must be
		// applied and rounded before this call.
		this.pressure90 = pressure90;
	}
	public String getFwVersion() {
		return fwVersion;
	}
	public void setFwVersion(String fwVersion) {
		this.fwVersion = fwVersion;
	}

}
