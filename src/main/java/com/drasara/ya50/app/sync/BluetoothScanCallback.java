/*
 * Scan callback that receives found devices; one method also gets a boolean state.
 */
package com.drasara.ya50.app.sync;

import com.drasara.baseapp.entity.BluetoothDeviceType;

public interface BluetoothScanCallback {

    void onLeScanABind(BluetoothDeviceType value, boolean state);

    void onLeScanAll(BluetoothDeviceType value);
}
