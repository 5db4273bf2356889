/*
 * Supplies fixed command frames for one device model. Each getter returns the same field array on
 * every call rather than a copy, and every frame here starts with byte 10, followed by a second
 * byte that differs per command. The time command is the only frame built at call time: it writes
 * the current clock into its own field array, so the bytes change under anyone holding an earlier
 * result. Nine getters return null while getConnectCheckSetCmd returns an empty array, so callers
 * must tell the two apart.
 */
package com.drasara.ya50.app.sync.ya1313;

import com.drasara.ya50.app.sync.CmdHelper;

import java.util.Calendar;

public class CmdYA1313Helper extends CmdHelper {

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
    /**
     * getTimeSettingCmd rewrites bytes 4 to 9 on each call, so only the first four bytes keep the
     * values set here.
     */
    final byte[] CMD_TIME = new byte[]{10, 24, 0, 6, 20, 10, 10, 13, 14, 15};
    final byte[] CMD_NEW_SYNC = new byte[]{10, 36, 1, 2, 0, 0};
    final byte[] CMD_NEW_SYNC2 = new byte[]{10, 36, 3, 8, 0, 0};
    final byte[] CMD_NEW_SYNC3 = new byte[]{10, 36, 3, 9, 0, 0};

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
        // temp aliases the CMD_TIME field, so the writes below go into this helper's shared array,
        // and that same array is returned.
        byte[] temp = CMD_TIME;
        Calendar cal = Calendar.getInstance();
        // Each field's decimal text is parsed in base 16, which packs two decimal digits into one
        // byte: the year 2024 gives 2024 % 2000 = 24, and "24" read as hex is 0x24, stored as 36.
        temp[4] = Byte.valueOf(cal.get(Calendar.YEAR) % 2000 + "", 16);
        // Calendar months count from zero, so March (2) is sent as 3, giving byte 0x03.
        temp[5] = Byte.valueOf((cal.get(Calendar.MONTH) + 1) + "", 16);
        temp[6] = Byte.valueOf(cal.get(Calendar.DAY_OF_MONTH) + "", 16);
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
