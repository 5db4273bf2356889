/*
 * Supplies the YA50 device's command bytes by overriding the CmdHelper getters with arrays held in
 * final fields. Every getter returns its field array itself, not a copy, so a change a caller
 * makes persists for later calls. Three commands are short strings encoded once, when the object
 * is built, with the platform default charset; the rest are fixed byte arrays. Getters for
 * commands this device lacks return a new empty array rather than null. No getter writes into an
 * array, so results do not depend on call order.
 */
package com.drasara.ya50.app.sync.ya50;

import com.drasara.ya50.app.sync.CmdHelper;

public class CmdYA50Helper extends CmdHelper {
    /**
     * Encoded once at construction; the same array object is returned on every call.
     */
    final byte[] CMD_FW_UP = "u".getBytes();
    final byte[] CMD_CONN_SETCHECK   = new byte[]{0x0A,0x12, 0x00, 0x04, 0x01, 0x02, 0x03, 0x04, 0x01};
    final byte[] CMD_CONN_CHECK      = new byte[]{0x0A,0x22, 0x00, 0x05, 0x01, 0x02, 0x03, 0x04, 0x00};
    final byte[] CMD_DEVICEINFO_QUERY= new byte[]{0x0A,0x23, 0x00, 0x00};
    final byte[] CMD_TIME_SETTING= new byte[]{0x0A,0x24, 0x00, 0x05, 0x01, 0x01, 0x02, 0x03, 0x04};
    final byte[] CMD_TIME_QUERY              = new byte[]{0x0A,0x24, 0x00, 0x01, 0x00};

    final byte[] CMD_pressure_query               = new byte[]{0x0A,0x31, 0x00, 0x01, 0x00};
    final byte[] CMD_pressure_setting               = new byte[]{0x0A,0x31, 0x00, 0x03, 0x02, 0x00, 0x00};
    final byte[] CMD_pressure_auto               = new byte[]{0x0A,0x31, 0x00, 0x02, 0x01, 0x00};

    final byte[] CMD_pressure_delay_up_query               = new byte[]{0x0A,0x32, 0x00, 0x01, 0x00};
    final byte[] CMD_pressure_delay_up_setting               = new byte[]{0x0A,0x32, 0x00, 0x02, 0x01, 0x00};
    final byte[] CMD_pressure_delay_up_auto               = new byte[]{0x0A,0x32, 0x00, 0x01, 0x02};

    final byte[] CMD_pressure_release_state_query               = new byte[]{0x0A,0x33, 0x00, 0x01, 0x00};
    final byte[] CMD_pressure_release_state_setting               = new byte[]{0x0A,0x33, 0x00, 0x02, 0x01, 0x00};
    final byte[] CMD_pressure_release_state_auto               = new byte[]{0x0A,0x33, 0x00, 0x01, 0x02};

    final byte[] CMD_smart_poweron_state_query               = new byte[]{0x0A,0x34, 0x00, 0x01, 0x00};
    final byte[] CMD_smart_poweron_state_setting               = new byte[]{0x0A,0x34, 0x00, 0x02, 0x01, 0x00};


    final byte[] CMD_PRODUCT_QUERY           = new byte[]{0x0A,0x14, 0x00, 0x00};//生产信息

    final byte[] CMD_TEST                   = new byte[]{0x0A,0x15, 0x00, 0x01, 0x01};

    final byte[] CMD_POWER_QUERY             = new byte[]{0x0A,0x17, 0x00, 0x00};

    final byte[] CMD_SYSTEM_SETTING             = new byte[]{0x0A,0x20, 0x00, 0x01, 0x00};
    final byte[] CMD_MEDIA_SETTING              = new byte[]{0x0A,0x21, 0x00, 0x01, 0x00};

    final byte[] CMD_BT_SETTING              = new byte[]{0x0A,0x22, 0x00, 0x01, 0x00};
    final byte[] CMD_BT_STATU_QUERY          = new byte[]{0x0A,0x23, 0x00, 0x01, 0x00};
    final byte[] CMD_BLE_DISCONNECT          = new byte[]{0x0A,0x26, 0x00,0x01};
    final byte[] CMD_WEAR_STATU              = new byte[]{0x0A,0x25, 0x00, 0x02, 0x00, 0x00};
    final byte[] CMD_SET_PI       = new byte[]{0x0A,0x25, 0x00, 0x01, 0x00};
    /**
     * Start and end differ only in their second character and are returned by getSyncDataCmd and
     * getSyncDataEndCmd.
     */
    final byte[] CMD_SYNC_DATA_START           = "r1".getBytes();
    final byte[] CMD_SYNC_DATA_END           = "r0".getBytes();
    final byte[] CMD_INSERT_DATA             = new byte[]{0x0A,0x32, 0x00, 0x01, 0x01};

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
    public byte[] getTestCmd() {
        return CMD_TEST;
    }

    @Override
    public byte[] getPowerCmd() {
        return CMD_POWER_QUERY;
    }

    @Override
    public byte[] getTimeSettingCmd() {
        // Returned exactly as declared on every call; no method in this class alters its bytes.
        return CMD_TIME_SETTING;
    }

    @Override
    public byte[] getTimeQueryCmd() {
        return CMD_TIME_QUERY;
    }

    @Override
    public byte[] getSystemResetCmd() {
        // The reset getter hands out the array named CMD_SYSTEM_SETTING; this class has no
        // separate reset array.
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
    public byte[] getInsertCmd() {
        return CMD_INSERT_DATA;
    }

    /**
     * Not an override, so it can be reached only through a CmdYA50Helper reference, not through
     * CmdHelper.
     */
    public byte[] getCMD_SET_PI() {
        return CMD_SET_PI;
    }

    @Override
    public byte[] getClear() {
        // A new zero-length array on each call marks this command as absent, and the four getters
        // below do the same; callers should check the length, not null.
        return new byte[0];
    }

    @Override
    public byte[] getDebug() {
        return new byte[0];
    }

    @Override
    public byte[] getDelayCmd() {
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
}
