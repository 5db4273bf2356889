/*
 * Wraps a scanned BluetoothDevice with an int type, a signal strength and a connection timeout so
 * it can be sent through a Parcel. writeToParcel and the Parcel constructor must handle the four
 * fields in the same order (device, type, rssi, timeout), or reading would assign values to the
 * wrong fields.
 */
package com.drasara.baseapp.entity;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 扫描到的蓝牙设备及其设备类型（可通过 Intent 传递）
 */
public class BluetoothDeviceType implements Parcelable {
    private BluetoothDevice bluetoothDevice;
    private int type;
    /**
     * No constructor sets rssi, so it stays 0 unless a parcel carries another value.
     */
    private int rssi;
    private int timeout; // 连接超时，H5 createBLEConnection 传入

    public BluetoothDeviceType(BluetoothDevice bluetoothDevice, int type) {
        this.bluetoothDevice = bluetoothDevice;
        this.type = type;
    }

    /**
     * The two-argument constructor leaves timeout at 0.
     */
    public BluetoothDeviceType(BluetoothDevice bluetoothDevice, int type, int timeout) {
        this(bluetoothDevice, type);
        this.timeout = timeout;
    }

    protected BluetoothDeviceType(Parcel in) {
        bluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        type = in.readInt();
        rssi = in.readInt();
        timeout = in.readInt();
    }

    /**
     * Android looks up this field by the exact name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<BluetoothDeviceType> CREATOR = new Creator<BluetoothDeviceType>() {
        @Override
        public BluetoothDeviceType createFromParcel(Parcel in) {
            return new BluetoothDeviceType(in);
        }

        @Override
        public BluetoothDeviceType[] newArray(int size) {
            return new BluetoothDeviceType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bluetoothDevice, flags);
        dest.writeInt(type);
        dest.writeInt(rssi);
        dest.writeInt(timeout);
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public int getType() {
        return type;
    }

    public int getRssi() {
        return rssi;
    }
}
