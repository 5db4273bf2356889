/*
 * Lets the user pick a URL from preset buttons into a text field, then writes it into the shared
 * H5_MAIN setting while keeping that setting's part after '#', and clears stored Bluetooth data
 * for the device read from the database. Every button click goes to the one onClick switch, and
 * btn_menu clicks are handed on to an optional outside listener. The binding exists only between
 * onCreateView and onDestroyView, so onClick relies on clicks coming while the view is alive.
 */
package com.drasara.ya50.app.main.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.BaseFragment;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.ya50.R;
import com.drasara.ya50.app.sp.SP_H5AppLocalData;
import com.drasara.ya50.databinding.FragmentGalleryBinding;

public class GalleryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView and nulled in onDestroyView; the click cases that read editUrl depend on
     * it being non-null.
     */
    private FragmentGalleryBinding binding;
 

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        GalleryViewModel galleryViewModel =
                new ViewModelProvider(this).get(GalleryViewModel.class);

        binding = FragmentGalleryBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // The fragment itself is the listener for every button, so onClick tells them apart by
        // view id.
        binding.button2.setOnClickListener(this);
        binding.button3.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        binding.button4.setOnClickListener(this);
        binding.button5.setOnClickListener(this);
        binding.button6.setOnClickListener(this);
        binding.button9.setOnClickListener(this);
        binding.queren.setOnClickListener(this);



        return root;
    }


    /**
     * Null unless the one-argument constructor was used.
     */
    View.OnClickListener onClickListener;

    /**
     * When the framework rebuilds this fragment through the no-argument constructor, the listener
     * is not restored.
     */
    public GalleryFragment() {
        super();
    }

    public GalleryFragment(View.OnClickListener onClickListener) {
        super();
        this.onClickListener = onClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_menu:
                // The null check keeps btn_menu clicks harmless on instances built with the
                // no-argument constructor.
                if (onClickListener!=null){
                    onClickListener.onClick(view);
                }
                break;

            case R.id.button2:
            case R.id.button4:
            case R.id.button9:
                // Each preset button's label is the URL itself, so copying its text fills the
                // field; the cast assumes these ids belong to Button views.
                String urlS=((Button)view).getText().toString();
                binding.editUrl.setText(urlS);
                break;
            case R.id.queren:
                Constants.UrlGet.H5_MAIN= binding.editUrl.getText().toString()+"#"+Constants.UrlGet.H5_MAIN.split("#")[1];
                break;
            case R.id.button:
                //清除蓝牙设备
                SP_H5AppLocalData.deletBluetoothDevice(mContext,
                        AppDatabase.getInstance().getDeviceInfoDao().getDeviceInfor().getDeviceId());
                break;
            // Sets the stored connect password to an empty string, keyed by the device's header
            // MAC rather than its device id.
            case R.id.button3:

                SP_H5AppLocalData.saveConnectPassword(mContext,
                         AppDatabase.getInstance().getDeviceInfoDao().getDeviceInfor().getHerderMac(),"");
                break;
            case R.id.button6:
                //清除蓝牙设备
                SP_H5AppLocalData.deletBluetoothDevice2(mContext,
                        AppDatabase.getInstance().getDeviceInfoDao().getDeviceInfor().getDeviceId());
                break;
        }
    }
}
