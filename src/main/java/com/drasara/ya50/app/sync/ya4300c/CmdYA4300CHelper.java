/*
 * Supplies the byte commands sent to a YA4300C device by overriding the CmdHelper getters with
 * fixed arrays held in fields. Callers take a command from the shared instance returned by
 * getInstance and send it. Each getter returns its field array itself, not a copy, so the two time
 * getters both write into the single CMD_TIME buffer, and whichever of them ran last decides its
 * contents. Getters for commands this device lacks return null, except getConnectCheckSetCmd,
 * which returns an empty array. The two realtime getters encode short strings on each call.
 */
package com.drasara.ya50.app.sync.ya4300c;

import com.drasara.ya50.app.sync.CmdHelper;
import com.drasara.baseapp.utils.ByteDataConvertUtil;

import java.util.Calendar;

public class CmdYA4300CHelper extends CmdHelper {
    /**
     * Created lazily by getInstance and reused after that; the public constructor still allows
     * other instances, each with its own arrays.
     */
    static CmdYA4300CHelper cmdYA4300Helper;

    final byte[] CMD_FW_UP = new byte[]{0x0A,0x11, 0x00, 0x00, 0x25}; // 触发固件升级
    final byte[] CMD_CONN_CHECK = new byte[]{0x0A,0x12, 0x00,0x02, 0x5A, 0x5A};
    final byte[] CMD_DEVICEINFO_QUERY = new byte[]{0x0A,0x13, 0x00, 0x00};
    final byte[] CMD_STIMULATESWITCH = new byte[]{0x0A,0x14, 0x00, 0x02, 0x00, 0x00};
    final byte[] CMD_SENSITIVITY_LEVEL = new byte[]{0x0A,0x15, 0x00, 0x02, 0x00, 0x00};
    final byte[] CMD_STIMULATE_LEVEL = new byte[]{0x0A,0x16, 0x00, 0x03, 0x01, 0x00, 0x00};
    final byte[] CMD_POWER  = new byte[]{0x0A,0x17, 0x00, 0x00};
    final byte[] CMD_TIME   = new byte[]{0x0A,0x18, 0x00, 0x05, 0x01, 0x00, 0x00, 0x00, 0x00}; //时钟
    final byte[] CMD_DELAYDURATION  = new byte[]{0x0A,0x19, 0x00, 0x02, 0x00, 0x00};
    final byte[] CMD_SWITCH  = new byte[]{0x0A,0x20, 0x00, 0x01, 0x00};
    final byte[] CMD_DELAYTIMES = new byte[]{0x0A,0x21, 0x00, 0x02, 0x00, 0x00};
    final byte[] CMD_INDICATORLIGHT = new byte[]{0x0A,0x22, 0x00, 0x01, 0x00, 0x00};
    final byte[] CMD_STIMULAT = new byte[]{0x0A,0x23, 0x00, 0x02, 0x00, 0x00, 0x00, 0x00};
    final byte[] CMD_NEW_SYNC = new byte[]{0x0A,0x24, 0x00, 0x01, 0x01};
    final byte[] CMD_NEW_SYNC2 = new byte[]{0x0A,0x24, 0x03, 0x08, 0x00, 0x00};
    final byte[] CMD_NEW_SYNC3 = new byte[]{0x0A,0x24, 0x03, 0x09, 0x00, 0x00};
    final byte[] CMD_CLEAR  = new byte[]{0x0A,0x25, 0x00, 0x01, 0x01};

    final byte[] CMD_DISCONECTION   = new byte[]{0x0A,0x26, 0x00,0x01, 0x01};
    final byte[] CMD_DEBUG  = new byte[]{0x0A,0x27, 0x01};
    final byte[] CMD_DEBUGOUT  = new byte[]{0x0A,0x27, 0x00};

    final String CMD_OPEN_REALTIME = "n1";
    final String CMD_CLOSE_REALTIME = "n0";

    public CmdYA4300CHelper() {
    }

    public static CmdYA4300CHelper getInstance() {
        if (cmdYA4300Helper == null) {
            cmdYA4300Helper = new CmdYA4300CHelper();
        }
        return cmdYA4300Helper;
    }

    @Override
    public byte[] getFWUploadCmd() {
        return CMD_FW_UP;
    }

    @Override
    public byte[] getConnectCheckCmd() {
        return CMD_CONN_CHECK;
    }

    @Override
    public byte[] getConnectCheckSetCmd() {
        // An empty array here but null from the other unsupported getters, so a caller must check
        // both null and length before sending.
        return new byte[0];
    }

    @Override
    public byte[] getDeviceInfoCmd() {
        return CMD_DEVICEINFO_QUERY;
    }

    @Override
    public byte[] getProduceInfoCmd() {
        // null means this helper provides no such command; the other getters returning null follow
        // the same rule.
        return null;
    }

    @Override
    public byte[] getTestCmd() {
        return null;
    }

    @Override
    public byte[] getPowerCmd() {
        return CMD_POWER;
    }

    @Override
    public byte[] getTimeSettingCmd() {
        // The current time in whole seconds, truncated by integer division (5,999 ms gives 5), is
        // turned into bytes by LongToBin with length 4; only indices 0 to 3 of the result are
        // read.
        byte[] time = ByteDataConvertUtil.LongToBin(Calendar.getInstance().getTimeInMillis()/1000,4);
        // cmd is the CMD_TIME field itself, so the writes below persist and also reach any caller
        // still holding an earlier result.
        byte[] cmd = CMD_TIME;
        // Writing 1 here and 0 in getTimeQueryCmd is the only byte where the two getters differ.
        cmd[4] = 1;
        cmd[5] = time[0];
        cmd[6] = time[1];
        cmd[7] = time[2];
        cmd[8] = time[3];
        return cmd;
    }

    @Override
    public byte[] getTimeQueryCmd() {
        byte[] cmd = CMD_TIME;
        // Bytes 5 to 8 keep whatever the last getTimeSettingCmd wrote, or zeros if it never ran.
        cmd[4] = 0;
        return cmd;
    }

    @Override
    public byte[] getSystemResetCmd() {
        return null;
    }

    @Override
    public byte[] getMediaCmd() {
        return null;
    }

    @Override
    public byte[] getBTSettingCmd() {
        return null;
    }

    @Override
    public byte[] getBTStatuCmd() {
        return null;
    }

    @Override
    public byte[] getBLEDisconnectCmd() {
        return CMD_DISCONECTION;
    }

    @Override
    public byte[] getWearStatuCmd() {
        return null;
    }

    @Override
    public byte[] getSyncDataCmd() {

        // getSyncDataStuckOfAppCmd and getSyncDataStuckOfDeviceCmd return the two other arrays
        // whose second byte matches this one.
        return CMD_NEW_SYNC;
    }

    @Override
    public byte[] getSyncDataEndCmd() {
        return null;
    }

    @Override
    public byte[] getInsertCmd() {
        return null;
    }

    @Override
    public byte[] getClear() {
        return CMD_CLEAR;
    }

    @Override
    public byte[] getDebug() {
        return CMD_DEBUG;
    }

    @Override
    public byte[] getDelayCmd() {
        return null;
    }

    @Override
    public byte[] getSyncDataStuckOfAppCmd() {
        return CMD_NEW_SYNC2;
    }

    @Override
    public byte[] getSyncDataStuckOfDeviceCmd() {
        return CMD_NEW_SYNC3;
    }

    /**
     * 获取强度
     * @return
     */
    public byte[] getStimulateLevel() {
        // Nothing in this class writes the trailing zero bytes, so a caller that writes into the
        // returned array changes the field for every later call.
        return CMD_STIMULATE_LEVEL;
    }

    /**
     * 触发电击
     * @return
     */
    public byte[] getStimulat(){
        return CMD_STIMULAT;
    }

    /**
     * 单次电击间隔
     * @return
     */
    public byte[] getDelayDurationCmd(){
      return  CMD_DELAYDURATION;
    }

    /**
     * 连续电击重复次数
     */
    public byte[] getDelayTimesCmd(){
        return CMD_DELAYTIMES;
    }

    /**
     * 检测器灵敏度
     * @return
     */
    public byte[] getSensitivity(){
        return CMD_SENSITIVITY_LEVEL;
}
    public byte[] getIndicatorLight(){
        return CMD_INDICATORLIGHT;
    }

    public byte[] getOpenRealtime() {
        // String.getBytes uses the platform default charset and builds a new array on each call,
        // unlike the field-backed getters.
        return CMD_OPEN_REALTIME.getBytes();
    }

    public byte[] getCloseRealtime() {
        return CMD_CLOSE_REALTIME.getBytes();
    }
}
