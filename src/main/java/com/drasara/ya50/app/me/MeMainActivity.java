/*
 * Runs the personal centre screen. It shows the nickname, UID and avatar of CurrentApp.user,
 * loading the user from the Room database when that static field is null. It routes clicks to
 * feedback, about, FAQ, profile and account screens, and redraws on EventBus profile-change events
 * while resumed. At creation it also starts location, asking for coarse location permission when
 * needed.
 */
package com.drasara.ya50.app.me;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.drasara.baseapp.Constants;
import com.drasara.baseapp.activity.WebTitleH5Activity;
import com.drasara.baseapp.app.BaseAppCompatActivity;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.utils.BitmapUtils;
import com.drasara.ya50.R;
import com.drasara.ya50.eventbus.EventBusUserInforChange;
import com.drasara.ya50.loacation.LocationSystem;
import com.drasara.ya50.view.RoundImageButtonView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class MeMainActivity extends BaseAppCompatActivity {
    /**
     * Request code checked in onRequestPermissionsResult to restart location after a grant.
     */
    public final int REQUESTCODEPERMISSIONS = 101;
    private TextView nameText;
    private TextView UIDText;
    private RoundImageButtonView roundImageButtonView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_main);
        setTitleBack();
        startLocation();
    }

    /**
     * Registering here and unregistering in onPause means profile events arrive only while the
     * screen is in the foreground. Views and data are reloaded on every resume, so edits made on
     * other screens show on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        initView();
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Initialize all views
     */
    private void initView() {

        nameText = (TextView) findViewById(R.id.textView);
        UIDText = (TextView) findViewById(R.id.textView4);
        roundImageButtonView = (RoundImageButtonView) findViewById(R.id.roundImageButtonView2);
        roundImageButtonView.setHasBorder(false);
        roundImageButtonView.setImageResource(R.drawable.myortrait);

    }

    /**
     * 加载数据
     */
    private void init() {
        // Loads the stored user only when the shared field is empty; setHead repeats this guard
        // because events can call it directly.
        if (CurrentApp.user == null) {
            AppDatabase instance = AppDatabase.getInstance(mContext);
            CurrentApp.user = instance.getUserDao().getUser();
        }
        AppUser appUser = CurrentApp.user;
        TextView textView = (TextView) findViewById(R.id.textView);
        UIDText.setText("UID:" + CurrentApp.user.getId());
        textView.setText(appUser.getNickname());

        setHead();
    }


    /**
     * 处理点击事件
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yjfk://意见反馈
                startActivity(new Intent(mContext, MeFeedbackActivity.class));
                break;
            case R.id.gywm://关于我们
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case R.id.cjwt://常见问题
                // The FAQ page opens in WebTitleH5Activity with the H5 URL, and the title is
                // passed as a string resource id rather than text.
                Intent intent = new Intent(mContext, WebTitleH5Activity.class);
                intent.putExtra("url", Constants.UrlGet.H5_QA);
                intent.putExtra("title", R.string.chang2jian4wen4ti2);
                startActivity(intent);
                break;
            case R.id.roundImageButtonView2://头像
                startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
            case R.id.zhgl:
                startActivity(new Intent(mContext, AccountManagerActivity.class));
                break;
            case R.id.textView4://复制ID
                // Copying the UID to the clipboard only happens on API 23+; on older versions the
                // click does nothing.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(mContext.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("HSFAppDemoClip", CurrentApp.user.getId() + "");
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    showText(R.string.yzfIDfzcg940b);
                }
                break;
            default:
                // Any other view id wired to this handler only shows an "in development" toast.
                showText("开发中....");
                break;
        }
    }

    /**
     * Delivered on the main thread with priority 70. A head change redraws only the avatar; a
     * general info change also refreshes the nickname, and the head flag wins if both are set.
     */
    @Subscribe(priority = 70, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUserInforChange change) {
        if (change.isHeadChange()) {
            setHead();
        } else if (change.isUserinforChange()) {
            setHead();
            nameText.setText(CurrentApp.user.getNickname());
        }
    }

    private void setHead() {
        if (CurrentApp.user == null) {
            AppDatabase instance = AppDatabase.getInstance(mContext);
            CurrentApp.user = instance.getUserDao().getUser();
        }
        String headUrl = CurrentApp.user.getPhotoUrl();
        // With no photo URL, the default portrait set in initView stays in place.
        if (!TextUtils.isEmpty(headUrl)) {
            Glide.with(mContext).load(headUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .fitCenter()
                    .placeholder(R.drawable.myortrait)
                    .error(R.drawable.myortrait)
                    .fallback(R.drawable.myortrait).into(new ViewTarget<RoundImageButtonView, GlideDrawable>(roundImageButtonView) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    roundImageButtonView.setImageBitmap(BitmapUtils.drawableToBitamp(resource));
                }
            });
        }
    }

    private void startLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Without coarse location permission, this calls LocationSystem.request(0, 0) and then
            // asks for permission; with permission, or below API 23, it calls systemLoaction
            // directly.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                LocationSystem locationSystem = new LocationSystem(mContext);
                locationSystem.request(0, 0);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUESTCODEPERMISSIONS);
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            } else {
                LocationSystem locationSystem = new LocationSystem(mContext);
                locationSystem.systemLoaction();
            }
        } else {
            LocationSystem locationSystem = new LocationSystem(mContext);
            locationSystem.systemLoaction();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //如果用户取消，grantResults可能为空.
        if (requestCode == REQUESTCODEPERMISSIONS) {
            // After a grant, startLocation runs again and now takes the systemLoaction branch.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            }
        }
    }
}
