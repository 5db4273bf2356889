/*
 * Supplies the byte commands the app sends to this device model, and every array starts with 0x1a
 * and then a command byte. CmdYA4100Helper fills the CmdHelper getters by returning these instance
 * arrays by reference, not as copies, or returns null where no array is wired up.
 * getTimeSettingCmd is the one getter that computes bytes: it writes the current local time into
 * CMD_TIME in place before returning it.
 */
package com.drasara.ya50.app.sync.ya4100;

import com.drasara.ya50.app.sync.CmdHelper;

import java.util.Calendar;

public class CmdYA4100Helper extends CmdHelper {

    final byte[] CMD_DEBUG = new byte[]{0x1a, 0x27, 0x01};
    final byte[] CMD_DEBUGOUT = new byte[]{0x1a, 0x27, 0x0};//测试模式 开关输出
    final byte[] CMD_DISCONECTION = new byte[]{0x1a, 0x26, 0x00};
    final byte[] CMD_POWER = new byte[]{0x1a, 0x17, 0x00};


    final byte[] CMD_CONN_CHECK = {0x1a, 0x12, 0x00, 0x5a, 0x5a};

    final byte[] CMD_BLUEINFOR_QUERY = {0x1a, 0x15, 0x00, 0x0a};         //蓝牙信息
    final byte[] CMD_FW_UP = new byte[]{0x1a, 0x11, 0x00, 0x00, 0x25};
    final byte[] CMD_CLEAR = new byte[]{0x1a, 0x25};
    final byte[] CMD_DEVICEINFO_QUERY = {0x1a, 0x13, 0x00, 0x00};       //设备信息
    final byte[] CMD_PRODUCT_QUERY = {0x1a, 0x14, 0x00, 0x04};                                  //产品信息
    final byte[] CMD_DEVICEBLUETOOTH_QUERY = {0x1a, 0x15, 0x00, 0x0a};  //设备蓝牙信息
    final byte[] CMD_SNORSENSITIVITY = new byte[]{0x1a, 0x16, 0x00, 0x04, 0x00, 0x00, 0x00, 0x00};
    final byte[] CMD_SNORSENSITIVITYNEW = new byte[]{0x1a, 0x19, 0x00, 0x04, 0x00, 0x00, 0x00, 0x00};       //灵敏度
    final byte[] CMD_SNORSENSITIVITY_QUERY = new byte[]{0x1a, 0x16, 0x00, 0x02, 0x01, 0x01, 0x01};             //查询灵敏度和延时时间
    /**
     * This is the time-setting template: getTimeSettingCmd overwrites bytes 4 to 9 with year,
     * month, day, hour, minute and second, and byte 3 is 0x06, the count of bytes after it.
     */
    final byte[] CMD_TIME = new byte[]{0x1a, 0x18, 0x00, 0x06, 0x14, 0x0a, 0x0a, 0x0d, 0x0e, 0x0f};        //时间设置

    final byte[] CMD_PILOT_LAMP = new byte[]{0x1a, 0x19, 0x01};        //指示灯状态设置   1：开启  0：关闭
    final byte[] CMD_DELICACY = new byte[]{0x1a, 0x16, 0x00, 0x02, 0x01, 0x01};                    //灵敏度及延时时长设置

    final byte[] CMD_REAL_TIMESTART = new byte[]{0x1a, 0x21, 0x01, 0x01};         //  1—开启推送数据     0—关闭推送数据
    final byte[] CMD_REAL_TIMEEND = new byte[]{0x1a, 0x21, 0x00, 0x00};         //  1—开启推送数据     0—关闭推送数据
    final byte[] CMD_NEW_SYNC = new byte[]{0x1a, 0x24, 0x01, 0x02, 0, 0};
    final byte[] CMD_NEW_SYNC2 = new byte[]{0x1a, 0x24, 0x03, 0x08};
    final byte[] CMD_NEW_SYNC3 = new byte[]{0x1a, 0x24, 0x03, 0x09};

    /**
     * This getter returns null, while getConnectCheckSetCmd returns a new empty array on each
     * call, so callers get two distinct kinds of empty result.
     */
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
        return CMD_PRODUCT_QUERY;
    }

    @Override
    public byte[] getPowerCmd() {
        return CMD_POWER;
    }

    @Override
    public byte[] getWearStatuCmd() {
        return null;
    }

    @Override
    public byte[] getTimeQueryCmd() {
        return null;
    }

    /**
     * One Calendar snapshot in the default time zone feeds all six fields, so they all describe
     * the same instant.
     */
    @Override
    public byte[] getTimeSettingCmd() {
        // Date and time fields are sent as BCD: the decimal digits are parsed as hex
        Calendar calendar = Calendar.getInstance();
        // Year modulo 2000 keeps two digits for years 2000 to 2099, and radix 16 reads the decimal
        // text as hex, so 45 becomes the text "45", read as 0x45, byte value 69.
        CMD_TIME[4] = Byte.valueOf(calendar.get(Calendar.YEAR) % 2000 + "", 16);
        // MONTH is zero-based, hence the +1; the addition runs before the string concatenation
        // because + groups left to right, so March gives 2 + 1 = 3 and then "3", not "21".
        CMD_TIME[5] = Byte.valueOf(calendar.get(Calendar.MONTH) + 1 + "", 16);
        CMD_TIME[6] = Byte.valueOf(calendar.get(Calendar.DAY_OF_MONTH) + "", 16);
        CMD_TIME[7] = Byte.valueOf(calendar.get(Calendar.HOUR_OF_DAY) + "", 16);
        CMD_TIME[8] = Byte.valueOf(calendar.get(Calendar.MINUTE) + "", 16);
        CMD_TIME[9] = Byte.valueOf(calendar.get(Calendar.SECOND) + "", 16);

        // The field itself is returned, so the next call rewrites the bytes of any array a caller
        // kept from this one.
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
     * Bytes 4 to 7 stay zero as declared; nothing in this class writes them.
     */
    @Override
    public byte[] getDelayCmd() {
        return CMD_SNORSENSITIVITY;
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

    public byte[] getDelayCmd2() {
        return CMD_SNORSENSITIVITYNEW;
    }
}
