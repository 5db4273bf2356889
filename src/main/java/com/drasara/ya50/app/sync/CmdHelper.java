/*
 * Declares 23 argument-less abstract methods, each returning one command as a byte array, and
 * leaves building every array to subclasses. The set covers time setting and query, firmware
 * upload, Bluetooth status and settings, data sync with its stall and end signals, power, device
 * and product info, debug and disconnect.
 */
package com.drasara.ya50.app.sync;

public abstract class CmdHelper {

    public abstract byte[] getTimeSettingCmd();

    public abstract byte[] getTimeQueryCmd();

    public abstract byte[] getFWUploadCmd();

    public abstract byte[] getBTStatuCmd();

    public abstract byte[] getBTSettingCmd();

    public abstract byte[] getTestCmd();

    public abstract byte[] getWearStatuCmd();

    public abstract byte[] getSystemResetCmd();

    public abstract byte[] getConnectCheckCmd();

    public abstract byte[] getConnectCheckSetCmd();

    public abstract byte[] getSyncDataCmd();

    public abstract byte[] getSyncDataStuckOfAppCmd();

    public abstract byte[] getSyncDataStuckOfDeviceCmd();

    public abstract byte[] getSyncDataEndCmd();

    public abstract byte[] getClear();

    public abstract byte[] getInsertCmd();

    public abstract byte[] getPowerCmd();

    public abstract byte[] getDeviceInfoCmd();

    public abstract byte[] getDebug();

    public abstract byte[] getDelayCmd();

    public abstract byte[] getMediaCmd();

    public abstract byte[] getBLEDisconnectCmd();

    public abstract byte[] getProduceInfoCmd();
}
