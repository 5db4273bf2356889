/*
 * Shows the activity_checkerror_device layout and keeps the device type from the obj extra so the
 * retry button can restart ScanDeviceActivity with it. The help link opens PrivacyWebActivity on
 * the bind-help URL.
 */
package com.drasara.ya50.app.bound;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.activity.PrivacyWebActivity;
import com.drasara.baseapp.app.BaseAppCompatActivity;
import com.drasara.ya50.R;

/**校验不通过
 *
 */
public class CheckErrorDeviceActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Shared by all instances because it is static; each onCreate replaces it.
     */
    private static int DEVICE_TYPE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkerror_device);
        setTitleContentBack(R.string.Adddevice);

        // 50 is used when no obj extra was sent.
        DEVICE_TYPE = getIntent().getIntExtra("obj",50);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //重新搜索
            case R.id.button4:
                Intent intentSearch = new Intent(mContext, ScanDeviceActivity.class);
                intentSearch.putExtra("obj",DEVICE_TYPE);
                startActivity(intentSearch);
                finish();
                break;
            //绑定帮助界面跳转
            case R.id.text_help:
                Intent intent = new Intent(mContext, PrivacyWebActivity.class);
                intent.putExtra("url", Constants.UrlGet.H5_BINDDEVICEHELP);
                // The title extra is a string resource id, an int, not the text itself.
                intent.putExtra("title", R.string.chang2jian4wen4ti2);
                mContext.startActivity(intent);
                break;
        }
    }
}
