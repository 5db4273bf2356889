/*
 * Callback contract for found Bluetooth devices and search status changes.
 */
package com.drasara.ya50.app.sync;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface SearchListenner {

    void result(List<BluetoothDevice> devicess);

    void statusChange(int status);

}
