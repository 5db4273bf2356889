/*
 * Second step of the wearing guide: a click opens step three and finishes this screen. The type
 * read from "obj" (default 50) is kept only in this instance.
 */
package com.drasara.ya50.app.bound;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasara.baseapp.app.BaseAppCompatActivity;
import com.drasara.ya50.R;

public class WearYA50Step2Activity extends BaseAppCompatActivity implements View.OnClickListener {
    private int DEVICE_TYPE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wear_ya50_step2);
        DEVICE_TYPE = getIntent().getIntExtra("obj", 50);
        initView();
        setTitleContentBack(R.string.pdzy);
    }

    private void initView() {
    }

    @Override
    public void onClick(View v) {
        // Calling finish right after the start keeps only one guide step on the back stack.
        Intent intent = new Intent(mContext, WearYA50Step3Activity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
