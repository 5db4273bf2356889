/*
 * Supplies the fixed command bytes for one device model by overriding CmdHelper's getters. Each
 * getter either returns a final field built once per instance from a literal, or a new zero-length
 * array where this model defines no bytes for that command. The field getters hand back the same
 * array object on every call, so writing into a returned array changes what later calls return.
 * Nothing here depends on arguments or state, so the calls can come in any order.
 */
package com.drasara.ya50.app.sync.ys10;

import com.drasara.ya50.app.sync.CmdHelper;

public class CmdYS10Helper extends CmdHelper {

    final byte[] CMD_FW_UP = {(byte)0x0A,(byte)0x11,0x00,0x02,(byte)0x25,(byte)0x01};

    final byte[] CMD_CONN_CHECK = {(byte)0x0A,(byte)0x12,0x00,90,90};

    final byte[] CMD_DEVICEINFO_QUERY = {(byte)0x0A,(byte)0x13,0x00,0x00};

    final byte[] CMD_PRODUCT_QUERY = {(byte)0x0A,(byte)0x14,0x00,0x00};

    final byte[] CMD_TEST = {(byte)0x0A,(byte)0x15,0x00,(byte)0x01,(byte)0x01};

    final byte[] CMD_POWER_QUERY = {(byte)0x0A,(byte)0x17,0x00,0x00};

    /**
     * getTimeSettingCmd returns these bytes unchanged on every call; no code in this class fills
     * in a current value.
     */
    final byte[] CMD_TIME_SETTING = {(byte)0x0A,(byte)0x18,0x00,(byte)0x07,20,15,11,10,16,24,35};

    final byte[] CMD_TIME_QUERY = {(byte)0x0A,(byte)0x19,0x00,0x00};

    final byte[] CMD_SYSTEM_SETTING = {(byte)0x0A,(byte)0x20,0x00,(byte)0x01,(byte)0x00};

    final byte[] CMD_MEDIA_SETTING = {(byte)0x0A,(byte)0x21,0x00,(byte)0x01,(byte)0x00};

    final byte[] CMD_BT_SETTING = {(byte)0x0A,(byte)0x22,0x00,(byte)0x01,(byte)0x00};

    final byte[] CMD_BT_STATU_QUERY = {(byte)0x0A,(byte)0x23,0x00,(byte)0x01,(byte)0x00};

    final byte[] CMD_BLE_DISCONNECT = {(byte)0x0A,(byte)0x24,0x00,(byte)0x01};

    final byte[] CMD_WEAR_STATU = {(byte)0x0A,(byte)0x25,0x00,0x02,0x00,0x00};

    /**
     * Differs from CMD_INSERT_DATA only in its second byte, 0x31 versus 0x32.
     */
    final byte[] CMD_SYNC_DATA = {(byte)0x0A,(byte)0x31,0x00,(byte)0x01,1};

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
     * Zero-length here: this model has no connect-check-set bytes, while CMD_CONN_CHECK is
     * non-empty.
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
        return CMD_SYNC_DATA;
    }


    /**
     * Empty, so on this model only the start command from getSyncDataCmd carries sync bytes.
     */
    @Override
    public byte[] getSyncDataEndCmd() {
        return new byte[0];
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
     * Returns a fresh empty array on each call, unlike the field getters, which share one
     * instance.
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
