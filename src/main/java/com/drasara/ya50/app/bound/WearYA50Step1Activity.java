/*
 * First step of the wearing guide: a click opens step two and closes this screen. The "obj" type
 * read in onCreate (default 50) is not passed on to the next step.
 */
package com.drasara.ya50.app.bound;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasara.baseapp.app.BaseAppCompatActivity;
import com.drasara.ya50.R;

public class WearYA50Step1Activity extends BaseAppCompatActivity implements View.OnClickListener {
    private int DEVICE_TYPE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wear_ya50_step1);
        DEVICE_TYPE = getIntent().getIntExtra("obj", 50);
        initView();
        setTitleContentBack(R.string.pdzy);
    }

    private void initView() {
    }

    @Override
    public void onClick(View v) {
        // Starts step two without extras, so it falls back to its own default type.
        Intent intent = new Intent(mContext, WearYA50Step2Activity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
