/*
 * Shows two buttons: one opens the login screen, the other runs a write-then-read round trip on
 * the user and device tables. The binding is valid only between onCreateView and onDestroyView.
 */
package com.drasara.ya50.app.main.ui.slideshow;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.drasara.baseapp.app.BaseFragment;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.entity.Deviceinfor;
import com.drasara.login.actvity.LoginChinaMainActivity;
import com.drasara.ya50.R;
import com.drasara.ya50.databinding.FragmentSlideshowBinding;

/**
 * Screen whose onClick handles login navigation and a database round trip; onCreateView registers
 * it as the listener of both buttons.
 */
public class SlideshowFragment extends BaseFragment implements View.OnClickListener{

    private FragmentSlideshowBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        SlideshowViewModel slideshowViewModel =
                new ViewModelProvider(this).get(SlideshowViewModel.class);

        binding = FragmentSlideshowBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        binding.button2.setOnClickListener(this);
        binding.button5.setOnClickListener(this);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.button2:
                startActivity(new Intent(mContext, LoginChinaMainActivity.class));
                break;
            case R.id.button5:
                // Inserts a new user named "111" and reads a user back through getUser; whether
                // that is the same row depends on the DAO's query. The work runs on the main
                // thread inside the click.
                AppUser user =new AppUser();
                user.setNickname("111");
                AppDatabase.getInstance().getUserDao().insert(user);
                String nickName=AppDatabase.getInstance().getUserDao().getUser().getNickname();


                // Fetches the stored device row, renames it, and inserts it again; the DAO's
                // insert conflict rule decides whether that replaces the row or adds a copy, and
                // the read that follows shows which name getDeviceInfor returns.
                Deviceinfor deviceInfor=AppDatabase.getInstance().getDeviceInfoDao().getDeviceInfor();

                deviceInfor.setName("cccc");
                AppDatabase.getInstance().getDeviceInfoDao().insert(deviceInfor);
                String nickName2=AppDatabase.getInstance().getDeviceInfoDao().getDeviceInfor().getName();

                break;
        }
    }
}
