/*
 * Holds one respiratory-device detail record as plain fields with getters and setters and no logic
 * of its own. Every field is a boxed type or String, so null marks a value that was never set, and
 * unboxing such a field into an int throws NullPointerException.
 */
package com.drasara.baseapp.entity;

public class RespDetail {

	/**
	 * Only setId assigns this field; the class never generates an id itself.
	 */
	private Long id;
	/** 日期(yyyy-MM-dd) */
	private String datadate;
	/** 模式（0：待机，1：手动，2：压力记忆AutoSet，3：AutoSet，4：C-Flex，5：C-Flex+,9：CPAP，20：呼吸警报） */
	private Integer activeType;
	private Long userid;// 用户id
	private Integer state;// 当前状态（1在呼吸      2：已经离开）
	/**
	 * No stateType codes are defined here, so any value is stored as given.
	 */
	private Integer stateType; //状态类型
	private Integer eventDuration;// 在呼吸状态持续的时间
	private Integer targetPres; //目标压力值 目前保存的是返回码，0：关闭状态；
	private Integer presLine;// 设置压力值(单位：cmH2O)
	private Integer breHz;  //呼吸频率
	private Long breClo;  //保存的是通信时间差的平均值
	private Integer sfModel; //模型参数
	private String deviceid; //imei
	/**
	 * Kept as an unparsed string, like datadate, so a wrong date format is not caught here.
	 */
	private String recordDate;  //当前日期yyyy-MM-dd
	private Integer bleStatus;  //蓝牙状态
	
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getDatadate() {
		return datadate;
	}
	public void setDatadate(String datadate) {
		this.datadate = datadate;
	}
	public Integer getActiveType() {
		return activeType;
	}
	public void setActiveType(Integer activeType) {
		this.activeType = activeType;
	}
	public Long getUserid() {
		return userid;
	}
	public void setUserid(Long userid) {
		this.userid = userid;
	}
	public Integer getState() {
		return state;
	}
	/**
	 * Accepts any Integer, including null and values other than 1 and 2; nothing checks it against
	 * the states in the field comment.
	 */
	public void setState(Integer state) {
		this.state = state;
	}
	public Integer getStateType() {
		return stateType;
	}
	public void setStateType(Integer stateType) {
		this.stateType = stateType;
	}
	public Integer getEventDuration() {
		return eventDuration;
	}
	public void setEventDuration(Integer eventDuration) {
		this.eventDuration = eventDuration;
	}
	public Integer getTargetPres() {
		return targetPres;
	}
	/**
	 * The value is stored as is; per the field comment it currently holds a return code, with 0
	 * meaning off, rather than a pressure.
	 */
	public void setTargetPres(Integer targetPres) {
		this.targetPres = targetPres;
	}
	public Integer getPresLine() {
		return presLine;
	}
	public void setPresLine(Integer presLine) {
		this.presLine = presLine;
	}
	public Integer getBreHz() {
		return breHz;
	}
	public void setBreHz(Integer breHz) {
		this.breHz = breHz;
	}
	public Long getBreClo() {
		return breClo;
	}
	public void setBreClo(Long breClo) {
		this.breClo = breClo;
	}
	public Integer getSfModel() {
		return sfModel;
	}
	public void setSfModel(Integer sfModel) {
		this.sfModel = sfModel;
	}
	public String getDeviceid() {
		return deviceid;
	}
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
	public String getRecordDate() {
		return recordDate;
	}
	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}
	public Integer getBleStatus() {
		return bleStatus;
	}
	public void setBleStatus(Integer bleStatus) {
		this.bleStatus = bleStatus;
	}
}
