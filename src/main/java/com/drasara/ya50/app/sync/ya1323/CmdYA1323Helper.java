/*
 * Holds the command frames for another device model, with the same getter layout as the other
 * helpers. Most frames begin with byte 26, and CMD_BLUEINFOR_QUERY alone starts with 10. Getters
 * hand back their field arrays directly, so changing a returned array changes what later calls
 * return. getTimeSettingCmd fills the current clock into CMD_TIME in place, and getDelayCmd2 adds
 * a second, longer delay frame beside the one from getDelayCmd.
 */
package com.drasara.ya50.app.sync.ya1323;

import com.drasara.ya50.app.sync.CmdHelper;

import java.util.Calendar;

public class CmdYA1323Helper extends CmdHelper {

    final byte[] CMD_DEBUG = new byte[]{26, 39, 1};
    final byte[] CMD_DEBUGOUT = new byte[]{26, 39, 0};
    final byte[] CMD_DISCONECTION = new byte[]{26, 38, 0};

    /**
     * The power request is three bytes, one shorter than the power frame in CmdYA1313Helper, with
     * no trailing zero byte.
     */
    final byte[] CMD_POWER = new byte[]{26, 23, 0};


    final byte[] CMD_CONN_CHECK = new byte[]{26, 18, 0, (byte) 90, (byte) 90};
    final byte[] CMD_BLUEINFOR_QUERY = new byte[]{10, 21, 0, 10};
    final byte[] CMD_FW_UP = new byte[]{26, 17, 0, 0, 37};
    final byte[] CMD_CLEAR = new byte[]{26, 37};

    final byte[] CMD_DEVICEINFO_QUERY = new byte[]{26, 19, 0, 0};
    final byte[] CMD_PRODUCT_QUERY = new byte[]{26, 20, 0, 4};

    final byte[] CMD_SNORSENSITIVITY = new byte[]{26, 22, 0, 4, 0, 0, 0, 0};
    /**
     * Ten bytes, six of them trailing zeros; only getDelayCmd2 returns it.
     */
    final byte[] CMD_SNORSENSITIVITY2 = new byte[]{26, 26, 0, 10, 0, 0, 0, 0, 0, 0};
    final byte[] CMD_SNORSENSITIVITY_QUERY = new byte[]{26, 22, 0, 2, 1, 1, 1};
    final byte[] CMD_TIME = new byte[]{26, 24, 0, 6, 20, 10, 10, 13, 14, 15};
    final byte[] CMD_NEW_SYNC = new byte[]{26, 36, 1, 2, 0, 0};
    /**
     * Both of these frames stop after four bytes, without the two trailing zeros that CMD_NEW_SYNC
     * carries.
     */
    final byte[] CMD_NEW_SYNC2 = new byte[]{26, 36, 3, 8};
    final byte[] CMD_NEW_SYNC3 = new byte[]{26, 36, 3, 9};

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
        // CMD_TIME is modified in place here, so two calls return the same array and both reflect
        // the latest clock.
        byte[] temp = CMD_TIME;
        Calendar cal = Calendar.getInstance();
        // Decimal values are read as hex digits: 2031 % 2000 = 31, and "31" parsed in base 16 is
        // 0x31, which is 49.
        temp[4] = Byte.valueOf(cal.get(Calendar.YEAR) % 2000 + "", 16);
        temp[5] = Byte.valueOf((cal.get(Calendar.MONTH) + 1) + "", 16);
        temp[6] = Byte.valueOf(cal.get(Calendar.DAY_OF_MONTH) + "", 16);
        temp[7] = Byte.valueOf(cal.get(Calendar.HOUR_OF_DAY) + "", 16);
        temp[8] = Byte.valueOf(cal.get(Calendar.MINUTE) + "", 16);
        // Seconds 0 to 59 become 0x00 to 0x59; the largest, 0x59 = 89, still fits in a signed
        // byte.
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

    public byte[] getDelayCmd2() {
        return CMD_SNORSENSITIVITY2;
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
