/*
 * Shows the home fragment in the content2 container and handles the drawer's three clickable
 * views. The avatar and add-device entries each open their own activity. The test entry swaps a
 * GalleryFragment into the same container. onCreate registers this activity as the one click
 * listener for all three views, so onClick has to match each registered id.
 */
package com.drasara.ya50.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasara.baseapp.app.BaseAppCompatActivity;
import com.drasara.ya50.R;
import com.drasara.ya50.app.bound.ScanDeviceActivity;
import com.drasara.ya50.app.main.ui.gallery.GalleryFragment;
import com.drasara.ya50.app.main.ui.home.HomeFragment;
import com.drasara.ya50.app.me.MeMainActivity;
import com.drasara.ya50.databinding.DrawerMainBinding;

/**
 * 主界面: 首页设备卡片 (content2) 和抽屉 (头像, 添加设备, 调试页)
 */
public class MainActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private DrawerMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DrawerMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.roundImageButtonView2.setOnClickListener(this);
        binding.tjsb.setOnClickListener(this);
        binding.navTest.setOnClickListener(this);
        // This replace adds no back-stack entry, so Back from the home fragment leaves the
        // activity instead of emptying the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.content2, new HomeFragment()).commit();
    }

    @Override
    public void onClick(View v) {
        // The drawer is shut on every click, including ids with no case, before the next screen or
        // fragment appears.
        binding.drawerLayout.closeDrawers();
        switch (v.getId()) {
            case R.id.roundImageButtonView2://头像
                startActivity(new Intent(mContext, MeMainActivity.class));
                break;
            case R.id.tjsb://添加设备
                startActivity(new Intent(mContext, ScanDeviceActivity.class));
                break;
            case R.id.nav_test://调试页
                // This one goes onto the back stack, so Back returns to the home fragment;
                // GalleryFragment gets this activity through its constructor.
                getSupportFragmentManager().beginTransaction().replace(R.id.content2, new GalleryFragment(this))
                        .addToBackStack(null).commit();
                break;
        }
    }
}
