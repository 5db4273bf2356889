/*
 * Opening screen of the wearing guide: it reads the "obj" type (50 when absent) and passes it to
 * the first step when clicked. It finishes itself as it leaves, and onStop dismisses the waiting
 * dialog if one was created.
 */
package com.drasara.ya50.app.bound;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.drasara.baseapp.app.BaseAppCompatActivity;
import com.drasara.login.dialog.WaitingDialog;
import com.drasara.ya50.R;

public class WearDeviceActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private ImageView imageView;
    private int DEVICE_TYPE;
    private WaitingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wear_device);
        DEVICE_TYPE = getIntent().getIntExtra("obj", 50);
        initView();
        setTitleContentBack(R.string.pdzy);
    }

    private void initView() {

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, WearYA50Step1Activity.class);
        // Forwarding the type keeps it available to WearYA50Step1Activity under the same "obj"
        // key.
        intent.putExtra("obj", DEVICE_TYPE);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // dialog is only dismissed when it exists, because nothing in this class creates it.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
