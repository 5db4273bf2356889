/*
 * Screen for the single stored device. onCreate loads the device from the database, fills the ID,
 * name and version fields, and sends a firmware query with the device id and both versions.
 * setData handles the reply and keeps the offered firmware only when VersionUtil.checkVersion
 * accepts it against the installed version. That saved firmware is the state the update button
 * depends on, and the button hands it to DeviceUpgradeActivity. The delete button asks for
 * confirmation, removes type-50 device records and posts a removal event.
 */
package com.drasara.ya50.app.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.BaseAppCompatActivity;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.Deviceinfor;
import com.drasara.baseapp.entity.FirmwareVersion;
import com.drasara.baseapp.frame.net.NetRequest;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.login.dialog.Witer2BottomBtnTitleDialog3;
import com.drasara.ya50.AppEventBus.AppEventBus;
import com.drasara.ya50.R;
import com.drasara.ya50.app.sync.ya50.parse.VersionUtil;
import com.drasara.ya50.databinding.ActivityDeviceManageBinding;

import java.util.HashMap;

/**
 * 设备管理: 设备ID, 名称, 固件和硬件版本, 删除设备, 有新固件时提供固件更新
 */
public class DeviceManageActivity extends BaseAppCompatActivity implements View.OnClickListener, NetResponseImpl {

    private ActivityDeviceManageBinding binding;
    private Deviceinfor deviceInfor;
    /**
     * Stays null until a reply offers firmware that passes the version check. Until then, the
     * update click does nothing.
     */
    private FirmwareVersion firmwareVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleContentBack(R.string.sbgl);
        // A device record must exist here, because a null result would throw on the next line.
        deviceInfor = AppDatabase.getInstance(mContext).getDeviceInfoDao().getDeviceInfor();
        binding.text2.setText(deviceInfor.getName());
        binding.textViewsbid.setText(deviceInfor.getDeviceId());
        binding.textViewgjbb.setText(deviceInfor.getFwVersion());
        binding.textViewyjbb.setText(deviceInfor.getHwVersions());
        binding.gjgx.setOnClickListener(this);
        binding.scsb.setOnClickListener(this);

        // 查询最新固件
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceid", deviceInfor.getDeviceId());
        map.put("hdVersion", deviceInfor.getHwVersions());
        map.put("fwVersion", deviceInfor.getFwVersion());
        // setCla names the class the result is parsed into, which setData casts back. The request
        // goes out after the views are filled, so setData only changes updateText.
        new NetRequest.Builder(mContext).setUrl(Constants.UrlPost.URL_FIRMWARE_VERSION).setParment(map)
                .setCla(FirmwareVersion.class).setNetResponseImpl(this).build().request();
    }

    @Override
    public void setData(ResultData data) {
        // A recode of 1 is taken as success. Any other code, or a null result, falls through to
        // the up-to-date message.
        FirmwareVersion version = data.getRecode() == 1 ? (FirmwareVersion) data.getResult() : null;
        if (version != null && VersionUtil.checkVersion(version.getFirmwareVersion(), deviceInfor.getFwVersion())) {
            firmwareVersion = version;
            // The offered version string fills the yxbb format string.
            binding.updateText.setText(getString(R.string.yxbb, version.getFirmwareVersion()));
        } else {
            binding.updateText.setText(R.string.yszxbb);
        }
    }

    /**
     * Cached responses are ignored, so the update text comes only from a live reply.
     */
    @Override
    public void setDataCatch(ResultData data) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gjgx:
                if (firmwareVersion != null) {
                    Intent intent = new Intent(mContext, DeviceUpgradeActivity.class);
                    // FirmwareVersion is Parcelable, which lets it travel in the intent extras.
                    intent.putExtra("obj", firmwareVersion);
                    intent.putExtra("id", deviceInfor.getDeviceId());
                    startActivity(intent);
                    // Closing this screen means that leaving the upgrade screen does not come back
                    // here.
                    finish();
                }
                break;
            case R.id.scsb:
                new Witer2BottomBtnTitleDialog3.Builder(mContext)
                        .setTitleText(R.string.scsb)
                        .setContextText(R.string.cczhqcsjhapp)
                        .setLeftBtnText(R.string.quxiao)
                        .setRightBtnText(R.string.delete)
                        .setOnClickListener(new Witer2BottomBtnTitleDialog3.Builder.OnClickListener() {
                            @Override
                            public void onLeftClickListener(View v, Witer2BottomBtnTitleDialog3 dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onrightClickListener(View v, Witer2BottomBtnTitleDialog3 dialog) {
                                // Removes stored device records by type 50, not by the displayed
                                // device id.
                                AppDatabase.getInstance(mContext).getDeviceInfoDao().deleteOfType(50);
                                // Posted after the database delete, so a listener that rereads the
                                // database no longer finds the record.
                                AppEventBus.post("YA50broadcase.remove.device");
                                dialog.dismiss();
                                // The dialog is dismissed before finish so it is not left attached
                                // to a closing window.
                                finish();
                            }
                        }).builder().show();
                break;
        }
    }
}
