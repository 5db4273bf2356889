/*
 * Supplies the fixed command bytes for another device model through CmdHelper's getters, in the
 * same pattern as CmdYS10Helper. Its commands are either literal arrays held in final fields and
 * returned as the same instance on each call, or new zero-length arrays. Its arrays match
 * CmdYS10Helper's except for the disconnect command and the sync commands. Syncing here has both a
 * start and an end command, built from short text rather than hex literals.
 */
package com.drasara.ya50.app.sync.ys20;

import com.drasara.ya50.app.sync.CmdHelper;

public class CmdYS20Helper extends CmdHelper {

    final byte[] CMD_FW_UP = {(byte)0x0A,(byte)0x11,0x00,0x02,(byte)0x25,(byte)0x01};

    final byte[] CMD_CONN_CHECK = {(byte)0x0A,(byte)0x12,0x00,90,90};

    final byte[] CMD_DEVICEINFO_QUERY = {(byte)0x0A,(byte)0x13,0x00,0x00};

    final byte[] CMD_PRODUCT_QUERY = {(byte)0x0A,(byte)0x14,0x00,0x00};

    final byte[] CMD_TEST = {(byte)0x0A,(byte)0x15,0x00,(byte)0x01,(byte)0x01};

    final byte[] CMD_POWER_QUERY = {(byte)0x0A,(byte)0x17,0x00,0x00};

    final byte[] CMD_TIME_SETTING = {(byte)0x0A,(byte)0x18,0x00,(byte)0x07,20,15,11,10,16,24,35};

    final byte[] CMD_TIME_QUERY = {(byte)0x0A,(byte)0x19,0x00,0x00};

    final byte[] CMD_SYSTEM_SETTING = {(byte)0x0A,(byte)0x20,0x00,(byte)0x01,(byte)0x00};

    final byte[] CMD_MEDIA_SETTING = {(byte)0x0A,(byte)0x21,0x00,(byte)0x01,(byte)0x00};

    final byte[] CMD_BT_SETTING = {(byte)0x0A,(byte)0x22,0x00,(byte)0x01,(byte)0x00};

    final byte[] CMD_BT_STATU_QUERY = {(byte)0x0A,(byte)0x23,0x00,(byte)0x01,(byte)0x00};

    /**
     * The second byte is 0x26 here, where CmdYS10Helper uses 0x24; 0x25 is already used by
     * CMD_WEAR_STATU below.
     */
    final byte[] CMD_BLE_DISCONNECT = {(byte)0x0A,(byte)0x26,0x00,(byte)0x01};

    final byte[] CMD_WEAR_STATU = {(byte)0x0A,(byte)0x25,0x00,0x02,0x00,0x00};

    /**
     * getBytes() encodes with the platform default charset; for ASCII-compatible charsets "r1" and
     * "r0" become two bytes each, differing only in the last byte.
     */
    final byte[] CMD_SYNC_DATA_START = "r1".getBytes();
    final byte[] CMD_SYNC_DATA_END = "r0".getBytes();

    final byte[] CMD_INSERT_DATA = {(byte)0x0A,(byte)0x32,0x00,(byte)0x01,1};

    @Override
    public byte[] getFWUploadCmd() {
        return CMD_FW_UP;
    }

    @Override
    public byte[] getConnectCheckCmd() {
        return CMD_CONN_CHECK;
    }

    /**
     * Zero-length: this model defines no connect-check-set bytes.
     */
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
    public byte[] getClear() {
        return new byte[0];
    }

    @Override
    public byte[] getTestCmd() {
        return CMD_TEST;
    }

    @Override
    public byte[] getDebug() {
        return new byte[0];
    }

    @Override
    public byte[] getPowerCmd() {
        return CMD_POWER_QUERY;
    }

    @Override
    public byte[] getTimeSettingCmd() {
        return CMD_TIME_SETTING;
    }

    @Override
    public byte[] getTimeQueryCmd() {
        return CMD_TIME_QUERY;
    }

    @Override
    public byte[] getSystemResetCmd() {
        return CMD_SYSTEM_SETTING;
    }

    @Override
    public byte[] getMediaCmd() {
        return CMD_MEDIA_SETTING;
    }

    @Override
    public byte[] getBTSettingCmd() {
        return CMD_BT_SETTING;
    }

    @Override
    public byte[] getBTStatuCmd() {
        return CMD_BT_STATU_QUERY;
    }

    @Override
    public byte[] getBLEDisconnectCmd() {
        return CMD_BLE_DISCONNECT;
    }

    @Override
    public byte[] getWearStatuCmd() {
        return CMD_WEAR_STATU;
    }

    @Override
    public byte[] getSyncDataCmd() {
        return CMD_SYNC_DATA_START;
    }

    /**
     * Non-empty here, unlike CmdYS10Helper, so callers get the "r0" bytes to pair with the "r1"
     * start bytes.
     */
    @Override
    public byte[] getSyncDataEndCmd() {
        return CMD_SYNC_DATA_END;
    }

    @Override
    public byte[] getSyncDataStuckOfAppCmd() {
        return new byte[0];
    }

    @Override
    public byte[] getSyncDataStuckOfDeviceCmd() {
        return new byte[0];
    }

    /**
     * Returns a new empty array on each call, as the two stuck getters above do; this model
     * defines no delay bytes.
     */
    @Override
    public byte[] getDelayCmd() {
        return new byte[0];
    }

    @Override
    public byte[] getInsertCmd() {
        return CMD_INSERT_DATA;
    }

}
