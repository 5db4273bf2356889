/*
 * Shows the add-device layout under the Adddevice title string and starts ScanDeviceActivity when
 * button4 is tapped. No obj extra is passed, and this activity does not finish, so back returns
 * here.
 */
package com.drasara.ya50.app.bound;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasara.baseapp.app.BaseAppCompatActivity;
import com.drasara.ya50.R;

/**绑定设备
 *
 */
public class AddDeviceActivity extends BaseAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);

        setTitleContentBack(R.string.Adddevice);

        findViewById(R.id.button4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, ScanDeviceActivity.class));
            }
        });

    }
}
