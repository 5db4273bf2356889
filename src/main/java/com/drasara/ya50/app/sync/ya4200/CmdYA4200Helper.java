/*
 * Supplies the byte commands for this device model, and every array starts with 0x0a and then a
 * command byte. They are handed out through the CmdHelper getters plus extra getters for
 * stimulation, sensitivity, delay and indicator settings. getInstance lazily creates one shared
 * instance. Arrays are returned by reference, and both time getters write into the single CMD_TIME
 * buffer, so each call changes what an earlier caller still holds.
 */
package com.drasara.ya50.app.sync.ya4200;

import com.drasara.ya50.app.sync.CmdHelper;
import com.drasara.baseapp.utils.ByteDataConvertUtil;

import java.util.Calendar;

public class CmdYA4200Helper extends CmdHelper {
    final byte[] CMD_FW_UP = new byte[]{0x0a, 0x11, 0x00, 0x00, 0x25};
    final byte[] CMD_CONN_CHECK = new byte[]{0x0a, 0x12, 0x00, 0x02, 0x5a, 0x5a};
    final byte[] CMD_DEVICEINFO_QUERY = new byte[]{0x0a, 0x13, 0x00, 0x00};
    final byte[] CMD_STIMULATESWITCH = new byte[]{0x0a, 0x14, 0x00, 0x02, 0x00, 0x00};
    final byte[] CMD_SENSITIVITY_LEVEL = new byte[]{0x0a, 0x15, 0x00, 0x02, 0x00, 0x00};
    final byte[] CMD_STIMULATE_LEVEL = new byte[]{0x0a, 0x16, 0x00, 0x03, 0x01, 0x00, 0x00};
    final byte[] CMD_POWER = new byte[]{0x0a, 0x17, 0x00, 0x00};

    /**
     * getTimeQueryCmd sets byte 4 to 0x00 and getTimeSettingCmd sets it to 0x01; bytes 5 to 8 hold
     * a four-byte seconds count, and byte 3 is 0x05, the count of bytes after it.
     */
    final byte[] CMD_TIME = new byte[]{0x0a, 0x18, 0x00, 0x05, 0x01, 0x00, 0x00, 0x00, 0x00};

    final byte[] CMD_DELAYDURATION = new byte[]{0x0a, 0x19, 0x00, 0x02, 0x00, 0x00};
    final byte[] CMD_SWITCH = new byte[]{0x0a, 0x20, 0x00, 0x01, 0x00};
    final byte[] CMD_DELAYTIMES = new byte[]{0x0a, 0x21, 0x00, 0x02, 0x00, 0x00};
    final byte[] CMD_INDICATORLIGHT = new byte[]{0x0a, 0x22, 0x00, 0x01, 0x00, 0x00};
    final byte[] CMD_STIMULAT = new byte[]{0x0a, 0x23, 0x00, 0x02, 0x00, 0x00};

    final byte[] CMD_NEW_SYNC = new byte[]{0x0a, 0x24, 0x00, 0x01, 0x01};
    final byte[] CMD_NEW_SYNC2 = new byte[]{0x0a, 0x24, 0x03, 0x08, 0x00, 0x00};
    final byte[] CMD_NEW_SYNC3 = new byte[]{0x0a, 0x24, 0x03, 0x09, 0x00, 0x00};
    final byte[] CMD_CLEAR = new byte[]{0x0a, 0x25, 0x00, 0x01, 0x01};
    final byte[] CMD_DISCONECTION = new byte[]{0x0a, 0x26, 0x00, 0x01, 0x01};
    final byte[] CMD_DEBUG = new byte[]{0x0a, 0x27, 0x01};

    final byte[] CMD_DEBUGOUT = new byte[]{0x0a, 0x27, 0x00};//测试模式 开关输出

    /**
     * Assigned on the first getInstance call and kept afterwards; objects made with new are
     * separate and carry their own CMD_TIME.
     */
    static CmdYA4200Helper cmdYA4200Helper;

    public static CmdYA4200Helper getInstance() {
        if (null == cmdYA4200Helper) {
            cmdYA4200Helper = new CmdYA4200Helper();
        }
        return cmdYA4200Helper;
    }


    @Override
    public byte[] getSystemResetCmd() {
        return null;
    }

    @Override
    public byte[] getFWUploadCmd() {
        return CMD_FW_UP;
    }

    @Override
    public byte[] getTestCmd() {
        return null;
    }

    @Override
    public byte[] getConnectCheckCmd() {
        return CMD_CONN_CHECK;
    }

    @Override
    public byte[] getConnectCheckSetCmd() {
        return new byte[0];
    }

    @Override
    public byte[] getDeviceInfoCmd() {
        return CMD_DEVICEINFO_QUERY;
    }

    @Override
    public byte[] getProduceInfoCmd() {
        return null;
    }

    @Override
    public byte[] getPowerCmd() {
        return CMD_POWER;
    }

    @Override
    public byte[] getWearStatuCmd() {
        return null;
    }

    /**
     * Only byte 4 changes, so bytes 5 to 8 keep what the last getTimeSettingCmd call on this
     * instance wrote, or zeros if it never ran.
     */
    @Override
    public byte[] getTimeQueryCmd() {
        CMD_TIME[4] = 0x00;
        return CMD_TIME;
    }

    @Override
    public byte[] getTimeSettingCmd() {
        // getTimeInMillis gives epoch time in UTC, independent of the default time zone.
        long millis = Calendar.getInstance().getTimeInMillis();
        // Integer division drops the milliseconds: 5,500 ms gives 5 seconds.
        long l = millis / 1000;
        // The four bytes are copied to bytes 5 to 8 in exactly the order LongToBin returns them.
        byte[] buf = ByteDataConvertUtil.LongToBin(l, 4);
        // Byte 4 must be set back to 0x01 because getTimeQueryCmd may have left 0x00 in this
        // shared array.
        CMD_TIME[4] = 0x01;
        CMD_TIME[5] = buf[0];
        CMD_TIME[6] = buf[1];
        CMD_TIME[7] = buf[2];
        CMD_TIME[8] = buf[3];
        return CMD_TIME;
    }

    @Override
    public byte[] getBLEDisconnectCmd() {
        return CMD_DISCONECTION;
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
    public byte[] getSyncDataCmd() {
        return CMD_NEW_SYNC;
    }

    @Override
    public byte[] getSyncDataEndCmd() {
        return null;
    }

    /**
     * This getter returns null; the delay arrays of this class come from getDelayDurationCmd and
     * getDelayTimesCmd.
     */
    @Override
    public byte[] getDelayCmd() {
        return null;
    }

    @Override
    public byte[] getInsertCmd() {
        return null;
    }

    @Override
    public byte[] getMediaCmd() {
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
    public byte[] getSyncDataStuckOfAppCmd() {
        return CMD_NEW_SYNC2;
    }

    @Override
    public byte[] getSyncDataStuckOfDeviceCmd() {
        return CMD_NEW_SYNC3;
    }

    public byte[] getStimulateLevel() {
        return CMD_STIMULATE_LEVEL;
    }

    public byte[] getStimulat() {
        return CMD_STIMULAT;
    }

    public byte[] getDelayDurationCmd() {
        return CMD_DELAYDURATION;
    }

    public byte[] getDelayTimesCmd() {
        return CMD_DELAYTIMES;
    }

    public byte[] getSensitivity() {
        return CMD_SENSITIVITY_LEVEL;
    }

    public byte[] getIndicatorLight() {
        return CMD_INDICATORLIGHT;
    }
}
