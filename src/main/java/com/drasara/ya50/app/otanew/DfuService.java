/*
 * Runs firmware updates through the DFU library's base service; tapping its notification opens
 * DeviceUpgradeActivity, the class getNotificationTarget returns.
 */
package com.drasara.ya50.app.otanew;

import android.app.Activity;

import com.drasara.ya50.app.device.DeviceUpgradeActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * Nordic DFU 固件升级服务, 通知栏点击回到升级界面
 */
public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return DeviceUpgradeActivity.class;
    }
}
