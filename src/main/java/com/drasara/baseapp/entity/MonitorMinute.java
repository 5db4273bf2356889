/*
 * Holds one minute of monitoring data: event counts and durations, peak apnea and hypopnea
 * lengths, posture, sensor state, sleep stage, breathing rate and identifiers, plus three sensor
 * sample lines. Sample values are appended as ints into three StringBuffers. Each *_line getter
 * returns its buffer as comma-joined text once the buffer holds anything, and otherwise returns
 * the stored line. writeToParcel sends that text, and the Parcel constructor reads every field
 * back in the same order, so a received copy has empty buffers and serves the lines it was given.
 * Apnea and snore counts have both overwriting set* and accumulating add* forms, and the two max
 * setters only raise.
 */
package com.drasara.baseapp.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class MonitorMinute implements Serializable,Parcelable {

    private long id;//该记录在表中的标示
    private long userid;
    private String monitorDate;
    private int hypopneaCount;//低呼吸次数
    private float hypopneaDuration;//低呼吸持续时间 总秒数
    private int apneaCount;//呼吸暂停次数
    private float apneaDuration;//呼吸暂停持续时间
    private int snoreCount;//打鼾次数
    private float snoreDuration;//打鼾持续时间
    private int snoreDb;//打鼾分贝
    private int bodyposition;//体位 1正面仰卧 2俯卧 3右侧 4左侧... 自己定义的3 4 5 6
    private int gsensor;//区间的状态 Sleep:睡着了 Wake醒着 Findsensor: 发现了传感器 lose: 丢失了传感器 中间细节多了以后可以加
    private int stage;//该分钟所处阶段 1: 深睡 2: 浅睡 3：REM 4：清醒
    private String spare;//备用，扩展，未来有可能会用到
    private float breathhz;//呼吸频率
    private float maxHypopnea;//最长低呼吸
    private float maxApnea;//最长呼吸暂停
    private int dataIndex;//记录一个index
    private String addDate;
    private int fallOffCount;//脱落次数
    private int fallOffDuration;//脱落时间长
    private int deviceType;//设备类型1:w3,2:w3,3:w4

    private String Gsensor_line;//一分钟记录数据
    private String Tsensor_line;//一分钟记录数据
    private String Psensor_line;//一分钟记录数据
    private long monitorInfoId; //监测信息Id

    /**
     * Each add*SB call writes a comma and then the value, so the buffer reads ",3,7" after adding
     * 3 and 7, and get*SB drops the first character to give "3,7". Java serialization carries
     * these buffers, while the Parcel path sends only their flattened text.
     */
    private StringBuffer TsensorSB = new StringBuffer();
    private StringBuffer GsensorSB = new StringBuffer();
    private StringBuffer PsensorSB = new StringBuffer();

    private long proid;

    public MonitorMinute() {
    }

    /**
     * Overwrites the value. addApnea_count and addSnore_count accumulate instead, and hypopnea has
     * no add form.
     */
    public void setHypopneaCount(int hypopnea_count) {
        this.hypopneaCount = hypopnea_count;
    }

    public int getHypopneaCount() {
        return hypopneaCount;
    }

    public void setHypopneaDuration(float hypopneaDuration) {
        this.hypopneaDuration = hypopneaDuration;
    }
    public float getHypopneaDuration() {
        return hypopneaDuration;
    }

    public void setApneaCount(int apneaCount) {
        this.apneaCount = apneaCount;
    }

    public void setApneaDuration(float apneaDuration) {
        this.apneaDuration = apneaDuration;
    }

    public void setSnoreCount(int snoreCount) {
        this.snoreCount = snoreCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getMonitorDate() {
        return monitorDate;
    }

    public void setMonitorDate(String monitor_date) {
        this.monitorDate = monitor_date;
    }

    public int getApneaCount() {
        return apneaCount;
    }

    /**
     * Adds to the current count: from 2, addApnea_count(3) gives 5.
     */
    public void addApnea_count(int apnea_count) {
        this.apneaCount += apnea_count;
    }

    public float getApneaDuration() {
        return apneaDuration;
    }

    /**
     * Adds to the running apnea duration, whereas setApneaDuration replaces it.
     */
    public void addApnea_duration(float apnea_duration) {
        this.apneaDuration += apnea_duration;
    }

    public int getSnoreCount() {
        return snoreCount;
    }

    public void addSnore_count(int snore_count) {
        this.snoreCount += snore_count;
    }

    public int getSnoreDb() {
        return snoreDb;
    }

    public void setSnoreDb(int snoreDb) {
        this.snoreDb = snoreDb;
    }

    public int getBodyposition() {
        return bodyposition;
    }

    public void setBodyposition(int bodyposition) {
        this.bodyposition = bodyposition;
    }

    public int getGsensor() {
        return gsensor;
    }

    public void setGsensor(int gsensor) {
        this.gsensor = gsensor;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getSpare() {
        return spare;
    }

    public void setSpare(String spare) {
        this.spare = spare;
    }

    public float getBreathhz() {
        return breathhz;
    }

    public void setBreathhz(float breathhz) {
        this.breathhz = breathhz;
    }

    public float getMaxHypopnea() {
        return maxHypopnea;
    }

    public void setMaxHypopnea(float maxHypopnea) {
        // Only raises the stored peak. Starting from 0, setting 4.5 then 2.0 leaves 4.5; values at
        // or below the current peak, including negatives, are ignored.
        if(maxHypopnea > this.maxHypopnea)
        this.maxHypopnea = maxHypopnea;
    }

    public float getMaxApnea() {
        return maxApnea;
    }

    public void setMaxApnea(float maxApnea) {
        if(maxApnea > this.maxApnea)
        this.maxApnea = maxApnea;
    }

    public int getDataIndex() {
        return dataIndex;
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getGsensor_line() {
        // Once anything has been appended, the buffer text replaces Gsensor_line on every read, so
        // an earlier setGsensor_line value is lost. While the buffer is empty, the stored line is
        // returned, possibly null, and substring is never reached.
        if (!TextUtils.isEmpty(GsensorSB.toString()))
         Gsensor_line = getGsensorSB();
        return Gsensor_line;
    }

    public void setGsensor_line(String gsensor_line) {
        Gsensor_line = gsensor_line;
    }

    public void addGsensorSB(int  gsensor_line) {
        GsensorSB.append(",");
        GsensorSB.append(gsensor_line);
    }

    public String getGsensorSB() {
        // Needs at least one prior addGsensorSB call. On an empty buffer substring(1) throws
        // StringIndexOutOfBoundsException, which getGsensor_line avoids by checking for emptiness
        // first.
        return GsensorSB.substring(1).toString();
    }


    public String getTsensor_line() {
        // Follows the same rule as getGsensor_line: a non-empty TsensorSB overwrites Tsensor_line
        // on read.
        if (!TextUtils.isEmpty(TsensorSB.toString()))
            Tsensor_line = getTsensorSB();
        return Tsensor_line;
    }

    public void setTsensor_line(String tsensor_line) {
        Tsensor_line = tsensor_line;
    }

    public void addTsensorSB(int  tsensor_line) {
        TsensorSB.append(",");
        TsensorSB.append(tsensor_line);
    }

    public String getTsensorSB() {
        return TsensorSB.substring(1).toString();
    }


    public String getPsensor_line() {
        if (!TextUtils.isEmpty(PsensorSB.toString()))
            Psensor_line = getPsensorSB();
        return Psensor_line;
    }

    public void setPsensor_line(String Psensor_line) {
        this.Psensor_line = Psensor_line;
    }

    public void addPsensorSB(int  psensor_line) {
        PsensorSB.append(",");
        PsensorSB.append(psensor_line);
    }

    public String getPsensorSB() {
        return PsensorSB.substring(1).toString();
    }

    public long getMonitorInfoId() {
        return monitorInfoId;
    }

    public void setMonitorInfoId(long monitorInfoId) {
        this.monitorInfoId = monitorInfoId;
    }

    public float getSnoreDuration() {
        return snoreDuration;
    }

    public void setSnoreDuration(float snoreDuration) {
        this.snoreDuration = snoreDuration;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel carries no special objects such as file descriptors.
        return 0;
    }

    /**
     * Field order here must exactly match the Parcel constructor. The StringBuffers are not
     * written, so the receiver returns the written lines as they are.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        // monitorInfoId is written second although it is declared later. The Parcel constructor
        // must read in exactly this order, because the Parcel holds no field names.
        dest.writeLong(this.monitorInfoId);
        dest.writeLong(this.userid);
        dest.writeString(this.monitorDate);
        dest.writeInt(this.hypopneaCount);
        dest.writeFloat(this.hypopneaDuration);
        dest.writeInt(this.apneaCount);
        dest.writeFloat(this.apneaDuration);
        dest.writeInt(this.snoreCount);
        dest.writeFloat(this.snoreDuration);
        dest.writeInt(this.snoreDb);
        dest.writeInt(this.bodyposition);
        dest.writeInt(this.gsensor);
        dest.writeInt(this.stage);
        dest.writeString(this.spare);
        dest.writeFloat(this.breathhz);
        dest.writeFloat(this.maxHypopnea);
        dest.writeFloat(this.maxApnea);
        dest.writeInt(this.dataIndex);
        dest.writeString(this.addDate);
        // Goes through the getters rather than the fields so that appended buffer values are
        // flattened into text first. As a side effect, each getter also updates its *_line field.
        dest.writeString(getGsensor_line());
        dest.writeString(getTsensor_line());
        dest.writeString(getPsensor_line());
        dest.writeLong(this.proid);
        dest.writeInt(this.fallOffCount);
        dest.writeInt(this.fallOffDuration);
        dest.writeInt(this.deviceType);
    }

    /**
     * Read order mirrors writeToParcel one to one; a mismatch shifts every later value into the
     * wrong field. The three StringBuffers start empty here because only their text was sent.
     */
    protected MonitorMinute(Parcel in) {
        this.id = in.readLong();
        this.monitorInfoId = in.readLong();
        this.userid = in.readLong();
        this.monitorDate = in.readString();
        this.hypopneaCount = in.readInt();
        this.hypopneaDuration = in.readFloat();
        this.apneaCount = in.readInt();
        this.apneaDuration = in.readFloat();
        this.snoreCount = in.readInt();
        this.snoreDuration = in.readFloat();
        this.snoreDb = in.readInt();
        this.bodyposition = in.readInt();
        this.gsensor = in.readInt();
        this.stage = in.readInt();
        this.spare = in.readString();
        this.breathhz = in.readFloat();
        // Assigned directly, so a received peak is kept as it is, even one the raise-only setters
        // would reject, such as a negative value.
        this.maxHypopnea = in.readFloat();
        this.maxApnea = in.readFloat();
        this.dataIndex = in.readInt();
        this.addDate = in.readString();
        this.Gsensor_line = in.readString();
        this.Tsensor_line = in.readString();
        this.Psensor_line = in.readString();
        this.proid = in.readLong();
        this.fallOffCount = in.readInt();
        this.fallOffDuration = in.readInt();
        this.deviceType = in.readInt();
    }

    public long getProid() {
        return proid;
    }

    public void setProid(long proid) {
        this.proid = proid;
    }

    public int getFallOffDuration() {
        return fallOffDuration;
    }

    public void setFallOffDuration(int fallOffDuration) {
        this.fallOffDuration = fallOffDuration;
    }

    public int getFallOffCount() {
        return fallOffCount;
    }

    public void setFallOffCount(int fallOffCount) {
        this.fallOffCount = fallOffCount;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<MonitorMinute> CREATOR = new Creator<MonitorMinute>() {
        @Override
        public MonitorMinute createFromParcel(Parcel source) {
            return new MonitorMinute(source);
        }

        @Override
        public MonitorMinute[] newArray(int size) {
            return new MonitorMinute[size];
        }
    };
}
