/*
 * Last step of the wearing guide: a click hands control to AppUtil.startMainActivity and finishes
 * this screen. The type read from "obj" (default 50) is stored but not used here.
 */
package com.drasara.ya50.app.bound;

import android.os.Bundle;
import android.view.View;

import com.drasara.baseapp.app.BaseAppCompatActivity;
import com.drasara.baseapp.utils.AppUtil;
import com.drasara.ya50.R;

public class WearYA50Step3Activity extends BaseAppCompatActivity implements View.OnClickListener {
    private int DEVICE_TYPE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wear_ya50_step3);
        DEVICE_TYPE = getIntent().getIntExtra("obj", 50);
        initView();
        setTitleContentBack(R.string.pdzy);
    }

    private void initView() {
    }

    @Override
    public void onClick(View v) {
        // finish follows so that pressing back from the main screen does not return to this guide
        // step.
        AppUtil.startMainActivity(mContext);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
