/*
 * Builds the home list: a card for the bound device, or a prompt to add one, always followed by a
 * description card. Clicks open other activities, and the device card's menu shows a popup with
 * device actions. Deleting the device removes its database rows and posts an event; onEvengt
 * receives it through EventBus and rebuilds the list. EventBus registration follows the fragment's
 * life rather than its view: it registers in the constructor and unregisters in onDestroy.
 */
package com.drasara.ya50.app.main.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;

import com.drasara.baseapp.app.BaseFragment;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.ya50.AppEventBus.AppEventBus;
import com.drasara.ya50.R;
import com.drasara.ya50.app.bound.AddDeviceActivityVM;
import com.drasara.ya50.app.bound.ScanDeviceActivity;
import com.drasara.ya50.app.device.DeviceManageActivity;
import com.drasara.ya50.app.main.H5MainActivity;
import com.drasara.ya50.app.main.H5Test_OnlineActivity;
import com.drasara.ya50.databinding.FragmentHomeBinding;
import com.drasara.login.dialog.Witer2BottomBtnTitleDialog3;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private FragmentHomeBinding binding;
    /**
     * Replaced on each refresh that finds a bound device.
     */
    ViewGroup ya50View;
    /**
     * Created on the first menu tap and reused afterwards, so its content and listeners are set up
     * only once.
     */
    PopupWindow popupMenu;

    public HomeFragment() {
        // Registers in the constructor and unregisters in onDestroy, so events reach the instance
        // across view recreations.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        AddDeviceActivityVM homeViewModel =
                new ViewModelProvider(this).get(AddDeviceActivityVM.class);
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // Must run after binding is assigned, because refreshView fills binding.mainlayout.
        refreshView();
        return root;
    }


    private void refreshView() {
        // Clears the earlier cards first, so repeated refreshes replace the list instead of
        // stacking duplicates.
        binding.mainlayout.removeAllViews();

        if (AppDatabase.getInstance(mContext).getDeviceInfoDao().getIsBindDevice()) {

            ya50View = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_main_ya50, null);
            binding.mainlayout.addView(ya50View);
            // this::onClick sends these clicks to the same switch as the fragment's own onClick.
            ya50View.findViewById(R.id.ya50layout).setOnClickListener(this::onClick);
            ya50View.findViewById(R.id.menu).setOnClickListener(this::onClick);

        } else {
            View motto_View = LayoutInflater.from(mContext).inflate(R.layout.item_main_ya50_motto, null);
            binding.mainlayout.addView(motto_View);
            motto_View.findViewById(R.id.button4).setOnClickListener(this::onClick);


        }

        // Added after either branch, so the description card always sits last.
        View des_View = LayoutInflater.from(mContext).inflate(R.layout.item_main_ya50_des, null);
        binding.mainlayout.addView(des_View);
        des_View.findViewById(R.id.button1).setOnClickListener(this::onClick);


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it rebuilds views; an event after onDestroyView is skipped,
     * since onCreateView rebuilds the list anyway.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvengt(String event) {
        // Any other String event is ignored; the remove event posted by this fragment's own delete
        // dialog lands here too, so the list updates after a delete.
        if (binding != null && (event.equals("YA50broadcase.remove.device") || event.equals("YA50connectcomplete"))) {
            refreshView();
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.button1:
                showText("开发中....");
                break;
            case R.id.button2:
                startActivity(new Intent(mContext, H5Test_OnlineActivity.class));
                break;
            case R.id.button4:
                startActivity(new Intent(mContext, ScanDeviceActivity.class));
                break;
            case R.id.ya50layout:
                startActivity(new Intent(mContext, H5MainActivity.class)
                        .putExtra("obj", AppDatabase.getInstance(mContext).getDeviceInfoDao().getDeviceInfor().getDeviceId()));
                break;

            case R.id.menu:
                // The first tap builds the popup; later taps only toggle whether it is shown.
                if (popupMenu == null) {
                    popupMenu = new PopupWindow(mContext);
                    //加此行，外点可取消显示
                    popupMenu.setBackgroundDrawable(getResources().getDrawable(R.drawable.sharewitershape));

                    View contentview = getLayoutInflater().inflate(R.layout.item_device_menu, null);

                    contentview.findViewById(R.id.sbgl).setOnClickListener(ya50Onclick);
                    contentview.findViewById(R.id.pdsz).setOnClickListener(ya50Onclick);
                    contentview.findViewById(R.id.scsb).setOnClickListener(ya50Onclick);

                    // Passing 0 for both specs means MeasureSpec.UNSPECIFIED, so the content takes
                    // its natural size; that measured width is then used as the x offset when
                    // showing.
                    contentview.measure(0, 0);
                    popupMenu.setContentView(contentview);
                    popupMenu.setOutsideTouchable(true);
                    popupMenu.setClippingEnabled(false);
                }

                if (!popupMenu.isShowing()) {
                    // Offsets the popup left by its content's measured width and down by 10 pixels
                    // from the menu anchor; a tap while it is showing closes it instead.
                    popupMenu.showAsDropDown(view, -popupMenu.getContentView().getMeasuredWidth(), 10, 5);
                } else {
                    popupMenu.dismiss();
                }

                break;
        }
    }


    /**
     * Handles the three popup menu items; each branch closes the popup first, so no menu is left
     * open over a new screen or dialog.
     */
    View.OnClickListener ya50Onclick = view -> {
        switch (view.getId()) {
            case R.id.sbgl:
                if (popupMenu != null) {
                    popupMenu.dismiss();
                }
                startActivity(new Intent(mContext, DeviceManageActivity.class));
                break;
            case R.id.pdsz:
                if (popupMenu != null) {
                    popupMenu.dismiss();
                }
                // This item only closes the menu.
                break;
            case R.id.scsb:
                if (popupMenu != null) {
                    popupMenu.dismiss();
                }


                // The delete dialog appears only if the DAO reports a bound device for 50;
                // otherwise tapping the item does nothing more.
                if (AppDatabase.getInstance(mContext).getDeviceInfoDao().getIsBindDevice(50)) {

                    // Neither back nor an outside tap closes this dialog, so the user must choose
                    // cancel or delete.
                    new Witer2BottomBtnTitleDialog3.Builder(mContext)
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setTitleText(R.string.scsb)
                            .setContextText(R.string.cczhqcsjhapp)
                            .setLeftBtnText(R.string.quxiao)
                            .setRightBtnText(R.string.delete)
                            .setOnClickListener(new Witer2BottomBtnTitleDialog3.Builder.OnClickListener() {
                                @Override
                                public void onLeftClickListener(View v, Witer2BottomBtnTitleDialog3 dialog2) {
                                    dialog2.dismiss();
                                }

                                @Override
                                public void onrightClickListener(View v, Witer2BottomBtnTitleDialog3 dialog2) {
                                    // The rows are deleted before the event is posted, so the
                                    // refresh triggered in onEvengt reads the updated table and
                                    // can fall back to the add-device card.
                                    AppDatabase.getInstance(mContext).getDeviceInfoDao().deleteOfType(50);
                                    AppEventBus.post("YA50broadcase.remove.device");
                                    dialog2.dismiss();
                                }
                            }).builder().show();

                }

                break;
        }
    };
}
