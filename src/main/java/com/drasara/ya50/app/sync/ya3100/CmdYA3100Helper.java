/*
 * Provides the command frames for a third device model, written partly as hex literals. 0x0A is
 * the same 10 that leads every frame in this class, and getter for getter it returns the same
 * bytes as CmdYA1313Helper. Arrays are returned by reference, and getTimeSettingCmd rewrites
 * CMD_TIME in place with the current clock, so the instance's state changes with each time
 * request.
 */
package com.drasara.ya50.app.sync.ya3100;

import com.drasara.ya50.app.sync.CmdHelper;

import java.util.Calendar;

public class CmdYA3100Helper extends CmdHelper {

    final byte[] CMD_DEBUG = new byte[]{10, 39, 1};
    final byte[] CMD_DEBUGOUT = new byte[]{10, 39, 0};
    final byte[] CMD_DISCONECTION = new byte[]{10, 38, 0};
    final byte[] CMD_POWER = new byte[]{10, 23, 0, 0};
    final byte[] CMD_CONN_CHECK = new byte[]{10, 18, 0, (byte) 90, (byte) 90};
    final byte[] CMD_BLUEINFOR_QUERY = new byte[]{10, 21, 0, 10};
    final byte[] CMD_FW_UP = new byte[]{10, 17, 0, 0, 37};
    final byte[] CMD_CLEAR = new byte[]{10, 37};

    final byte[] CMD_DEVICEINFO_QUERY = new byte[]{10, 19, 0, 0};
    final byte[] CMD_PRODUCT_QUERY = new byte[]{10, 20, 0, 4};
    final byte[] CMD_DEVICEBLUETOOTH_QUERY = new byte[]{10, 21, 0, 10};
    final byte[] CMD_SNORSENSITIVITY = new byte[]{10, 22, 0, 4, 0, 0, 0, 0};
    final byte[] CMD_SNORSENSITIVITY_QUERY = new byte[]{10, 22, 0, 2, 1, 1, 1};
    final byte[] CMD_TIME = new byte[]{10, 24, 0, 6, 20, 10, 10, 13, 14, 15};
    final byte[] CMD_PILOT_LAMP = new byte[]{0x0A, 0x19, 0x01};
    /**
     * Since 0x16 is 22, this matches the first six bytes of CMD_SNORSENSITIVITY_QUERY but is one
     * byte shorter.
     */
    final byte[] CMD_DELICACY = new byte[]{0x0A, 0x16, 0x00, 0x02, 0x01, 0x01};
    /**
     * The start and end frames share the 0x0A, 0x21 prefix and differ only in their last two
     * bytes, 1, 1 versus 0, 0.
     */
    final byte[] CMD_REAL_TIMESTART = new byte[]{0x0A, 0x21, 0x01, 0x01};
    final byte[] CMD_REAL_TIMEEND = new byte[]{0x0A, 0x21, 0x00, 0x00};

    /**
     * 0x24 is 36, so these three frames equal the sync frames of CmdYA1313Helper.
     */
    final byte[] CMD_NEW_SYNC = new byte[]{0x0A, 0x24, 0x01, 0x02, 0x00, 0x00};
    final byte[] CMD_NEW_SYNC2 = new byte[]{0x0A, 0x24, 0x03, 0x08, 0x00, 0x00};
    final byte[] CMD_NEW_SYNC3 = new byte[]{0x0A, 0x24, 0x03, 0x09, 0x00, 0x00};


    @Override
    public byte[] getFWUploadCmd() {
        return CMD_FW_UP;
    }

    @Override
    public byte[] getConnectCheckCmd() {
        return CMD_CONN_CHECK;
    }

    @Override
    public byte[] getDeviceInfoCmd() {
        return CMD_DEVICEINFO_QUERY;
    }

    @Override
    public byte[] getProduceInfoCmd() {
        return CMD_PRODUCT_QUERY;
    }

    @Override
    public byte[] getPowerCmd() {
        return CMD_POWER;
    }

    @Override
    public byte[] getTimeSettingCmd() {
        // temp is CMD_TIME itself, so the clock written below persists in the field after return.
        byte[] temp = CMD_TIME;
        Calendar cal = Calendar.getInstance();
        // Parsing decimal text in base 16 yields packed decimal digits: 2025 % 2000 = 25, and "25"
        // read as hex is 0x25 = 37.
        temp[4] = Byte.valueOf(cal.get(Calendar.YEAR) % 2000 + "", 16);
        // Calendar.MONTH is zero-based, so December (11) becomes 12 and is sent as 0x12 = 18.
        temp[5] = Byte.valueOf((cal.get(Calendar.MONTH) + 1) + "", 16);
        temp[6] = Byte.valueOf(cal.get(Calendar.DAY_OF_MONTH) + "", 16);
        // Hour 23 becomes 0x23 = 35, keeping each decimal digit in its own four bits.
        temp[7] = Byte.valueOf(cal.get(Calendar.HOUR_OF_DAY) + "", 16);
        temp[8] = Byte.valueOf(cal.get(Calendar.MINUTE) + "", 16);
        temp[9] = Byte.valueOf(cal.get(Calendar.SECOND) + "", 16);
        return temp;
    }

    @Override
    public byte[] getBLEDisconnectCmd() {
        return CMD_DISCONECTION;
    }

    @Override
    public byte[] getSyncDataCmd() {
        return CMD_NEW_SYNC;
    }

    @Override
    public byte[] getSyncDataStuckOfAppCmd() {
        return CMD_NEW_SYNC2;
    }

    @Override
    public byte[] getSyncDataStuckOfDeviceCmd() {
        return CMD_NEW_SYNC3;
    }

    @Override
    public byte[] getDelayCmd() {
        return CMD_SNORSENSITIVITY;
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
    public byte[] getBTSettingCmd() {
        return null;
    }

    @Override
    public byte[] getBTStatuCmd() {
        return null;
    }

    @Override
    public byte[] getConnectCheckSetCmd() {
        // Unlike the null-returning getters around it, this returns an empty array, so a null
        // check alone does not catch it.
        return new byte[0];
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
    public byte[] getSyncDataEndCmd() {
        return null;
    }

    @Override
    public byte[] getSystemResetCmd() {
        return null;
    }

    @Override
    public byte[] getTestCmd() {
        return null;
    }

    @Override
    public byte[] getTimeQueryCmd() {
        return null;
    }

    @Override
    public byte[] getWearStatuCmd() {
        return null;
    }
}
