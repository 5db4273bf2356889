/*
 * Shows app information, mainly the installed app version read from the package manager, under a
 * title with a back action. The device id passed in the "obj" extra is stored in a field, and a
 * click opens the wearing step screen and closes this one.
 */
package com.drasara.ya50.app.me;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drasara.baseapp.app.BaseAppCompatActivity;
import com.drasara.ya50.R;
import com.drasara.ya50.app.bound.WearYA50Step2Activity;

/**
 * APP相关信息
 */
public class AppInfoActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private TextView nameText, bindtext, statetext,textViewxh,textViewrjmc,textViewfbbb,textViewwzbb;
    private String deviceId;

    private TextView zhqdText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);
        Intent intent = getIntent();
        deviceId = intent.getStringExtra("obj");

        initView();
        setTitleContentBack(R.string.g6y53a2p1p);
    }


    private void initView() {
        textViewrjmc = rootView.findViewById(R.id.textViewrjmc);

        textViewxh = rootView.findViewById(R.id.textViewxh);
        textViewfbbb = rootView.findViewById(R.id.textViewfbbb);
        textViewwzbb = rootView.findViewById(R.id.textViewwzbb);
        String packName = getPackageName();
        try {
            // Looks up this app's own package and shows the version with a V prefix, for example
            // 2.1.0 becomes V2.1.0; if the lookup fails, the label keeps its layout text.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packName, PackageManager.GET_PROVIDERS);
            String versionName  = packageInfo.versionName;
            textViewwzbb.setText("V"+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onClick(View view) {
        // Finishing right after the start removes this screen from the back stack, so going back
        // from the next screen skips it.
        startActivity(new Intent(mContext, WearYA50Step2Activity.class));
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

}
