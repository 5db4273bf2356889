/*
 * Supplies the fixed command bytes for a third device model through CmdHelper's getters. Its
 * fields are literal arrays built once per instance and returned as the same object on each call,
 * so writes by a caller persist. Getters with no bytes for this model return new zero-length
 * arrays instead. It matches CmdYS20Helper, including the text-based sync start and end commands,
 * except that its connect-check command differs and it defines a connect-check-set command.
 */
package com.drasara.ya50.app.sync.ys21;

import com.drasara.ya50.app.sync.CmdHelper;

public class CmdYS21Helper extends CmdHelper {

    final byte[] CMD_FW_UP = {(byte)0x0A,(byte)0x11,0x00,0x02,(byte)0x25,(byte)0x01};

    /**
     * Same bytes as CMD_CONN_CHECK plus one trailing 0x01, so the two share their first eight
     * bytes and differ in length, nine against eight.
     */
    final byte[] CMD_CONN_SETCHECK = {(byte)0x0A,(byte)0x12,0x00,0x04,(byte)0x01,(byte)0x02,(byte)0x03,(byte)0x04,(byte)0x01};

    /**
     * Longer than the five-byte connect check of the other two helpers, though the first three
     * bytes match.
     */
    final byte[] CMD_CONN_CHECK = {(byte)0x0A,(byte)0x12,0x00,0x04,(byte)0x01,(byte)0x02,(byte)0x03,(byte)0x04};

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

    final byte[] CMD_BLE_DISCONNECT = {(byte)0x0A,(byte)0x26,0x00,(byte)0x01};

    final byte[] CMD_WEAR_STATU = {(byte)0x0A,(byte)0x25,0x00,0x02,0x00,0x00};

    /**
     * Encoded by getBytes() with the default charset; with an ASCII-compatible charset each is two
     * bytes.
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
     * Of the three helpers, only this one returns bytes from its connect-check-set getter; the
     * other two return empty arrays.
     */
    @Override
    public byte[] getConnectCheckSetCmd() {
        return CMD_CONN_SETCHECK;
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
     * Returns a new empty array on each call; as with the two stuck getters above, no bytes are
     * defined for this command here.
     */
    @Override
    public byte[] getDelayCmd() {
        return new byte[0];
    }

    /**
     * Holds the same byte values as the insert command in the other two helpers; only the sync
     * commands changed format.
     */
    @Override
    public byte[] getInsertCmd() {
        return CMD_INSERT_DATA;
    }

}
