/*
 * Runs the login screen for the Chinese market: QQ, WeChat, phone and guest login, behind a
 * privacy-consent dialog and a device self-check. The QQ path is a chain of callbacks that share
 * fields. loginIUiListener stores the token and openId on mTencent and asks for the profile.
 * iUiListener fills map and asks graph.qq.com for the unionid. setData parses that reply and posts
 * map to URL_THIRDPARTYLOGIN2, and that answer either opens BindingPhoneActivity or logs the user
 * in. Every request sets this activity as its NetResponseImpl, so setData tells the replies apart
 * by URL.
 */
package com.drasara.login.actvity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.BaseActivity;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.frame.net.NetRequest;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.baseapp.utils.AppUtil;
import com.drasara.login.R;
import com.drasara.login.dialog.PersonalInfoDialog;
import com.drasara.login.dialog.WaitingDialog;
import com.drasara.login.dialog.Witer2BottomBtnTitleDialog3;
import com.drasara.login.utils.LoginUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginChinaMainActivity extends BaseActivity implements View.OnClickListener, NetResponseImpl {

    private static final String TAG = "LoginChinaMainActivity";

    /**
     * Built on the first QQ profile callback and reused after that; any URL_THIRDPARTYLOGIN2 reply
     * in setData dismisses it.
     */
    WaitingDialog dialog;
    String unioid;
    private TextView yhxyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate and unregistered in onDestroy. EventBus throws on
        // register unless the class has a @Subscribe method, and onEvent is that method.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginmainactivity);
        // Passes false to AppUtil.setPersonalInfo before isShowPersonalDialog reads
        // AppUtil.isPersonalInfo. When the consent dialog shows, check runs only from its accept
        // button.
        AppUtil.setPersonalInfo(mContext, false);
        if (!isShowPersonalDialog()) {
            check();
        }


    }

    /**
     * Set by loginIUiListener after a fresh authorization. If the session was already valid,
     * iUiListener reads it from mTencent's QQToken instead.
     */
    String token;

    @Override
    public void setData(ResultData data) {
        // The first branch handles guest login and the second handles third-party login. The last
        // branch gets every other reply, which here is the graph.qq.com unionid lookup requested
        // as a String.
        if (data.getUrl().equals(Constants.UrlPost.URL_GUIDE_LOGIN)) {
            if (data.getRecode() == 1) {
                AppUser appUser = (AppUser) data.getResult();
                LoginUtils.userUpdate(mContext, appUser);
                AppUtil.startMainActivity(mContext);
                finish();
            }
        } else if (data.getUrl().equals(Constants.UrlPost.URL_THIRDPARTYLOGIN2)) {
            // Recode 1 means the account still needs a phone: the callback is the map attached
            // through setCallback, passed to BindingPhoneActivity as extra obj. Recode 2 is a
            // finished login, and only that case finishes this screen.
            if (data.getRecode() == 1) {
                HashMap h = (HashMap) data.getCallback();
                Intent intent = new Intent(mContext, BindingPhoneActivity.class);
                intent.putExtra("obj", h);
                startActivity(intent);
            } else if (data.getRecode() == 2) {
                AppUser appUser = (AppUser) data.getResult();
                LoginUtils.userUpdate(mContext, appUser);
                AppUtil.startMainActivity(mContext);
                finish();
            }
            // Runs after every third-party reply, whatever the recode.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } else {
            try {
                // Takes the unionid by position: the third comma-separated piece, the text after
                // its first colon, then the text between the first two quotes. For a body like
                // {"client_id":"a","openid":"b","unionid":"c"} this gives "unionid":"c"} then "c"}
                // then c. A shorter body throws, and the catch falls back to openId alone.
                unioid = data.getJSON().split(",")[2].split("\\:")[1].split("\"")[1];
                if (!TextUtils.isEmpty(unioid)) {
                    map.put("unionid", unioid);
                }
            } catch (Exception e) {
                //unionid解析失败时仍用openId登录
            } finally {
                // finally runs whether or not parsing worked. It posts the login once per lookup
                // reply, as long as iUiListener has stored an openId. map is also the callback, so
                // a recode 1 reply can pass it on.
                if (map != null && !TextUtils.isEmpty(map.get("openId"))) {
                    new NetRequest.Builder(mContext).setUrl(Constants.UrlPost.URL_THIRDPARTYLOGIN2).
                            setParment(map).setCla(AppUser.class).setCallback(map).setNetResponseImpl(this).build().request();
                }
            }
        }
    }

    @Override
    public void setDataCatch(ResultData data) {

    }

    Tencent mTencent;

    /**
     * Gets the QQ authorization result, which onActivityResult routes in.
     */
    IUiListener loginIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            Log.i(TAG, "onComplete ");
            try {
                // getString throws JSONException when a key is missing, and the catch then ends
                // the attempt without a message. All three values must be non-empty before they
                // are stored and the profile is requested.
                JSONObject jsonObject = (JSONObject) o;
                token = jsonObject.getString("access_token");
                String endate = jsonObject.getString("expires_in");
                String openId = jsonObject.getString("openid");
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(endate) && !TextUtils.isEmpty(openId)) {
                    mTencent.setAccessToken(token, endate);
                    mTencent.setOpenId(openId);
                    UserInfo info = new UserInfo(LoginChinaMainActivity.this, mTencent.getQQToken());
                    info.getUserInfo(iUiListener);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            Log.i(TAG, "onError ");
            showText(R.string.qu3xiao1deng1lu4);
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "onCancel ");
            showText(R.string.qu3xiao1deng1lu4);
        }

        @Override
        public void onWarning(int i) {

        }
    };

    /**
     * Parameters shared across the QQ chain: iUiListener fills the profile fields, setData adds
     * unionid, and the whole map is posted. Because it is a field, keys from an earlier attempt
     * stay until they are overwritten.
     */
    HashMap<String, String> map = new HashMap<>();


    IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            JSONObject response = (JSONObject) o;
            try {
                if (dialog == null) {
                    dialog = new WaitingDialog.Builder(mContext).setText(R.string.deng1lu4zhong1).builder();
                }
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                map.put("language", AppUtil.getLanguage2(mContext) + "");
                map.put("type", "2");
                map.put("openId", mTencent.getOpenId());
                map.put("nickname", response.getString("nickname"));
                map.put("photoUrl", response.getString("figureurl_qq_2"));
                // Only the literal 男 maps to 1; any other gender value maps to 0.
                map.put("gender", response.getString("gender").toString().equals("男") ? "1" : "0");
                map.put("appType", "5");
                map.put("clientType", "1");
                map.put("bindType", "0");
                map.put("userBindType", "2");
                // When a valid session skipped authorization, loginIUiListener never ran and token
                // is still null.
                if (TextUtils.isEmpty(token)) {
                    token = mTencent.getQQToken().getAccessToken();
                }
                if (!TextUtils.isEmpty(token)) {
                    // The reply goes to the last branch of setData, which then posts the
                    // third-party login.
                    String url = "https://graph.qq.com/oauth2.0/me?access_token=" + token + "&unionid=1";
                    new NetRequest.Builder(mContext).setUrl(url).setCla(String.class)
                            .setNetResponseImpl(LoginChinaMainActivity.this).build().request();
                } else {
                    // With no token, the login is posted at once, with no unionid and no callback
                    // object.
                    new NetRequest.Builder(mContext).setUrl(Constants.UrlPost.URL_THIRDPARTYLOGIN2).
                            setCla(AppUser.class).
                            setParment(map).setNetResponseImpl(LoginChinaMainActivity.this).build().request();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            showText(R.string.qu3xiao1deng1lu4);
        }

        @Override
        public void onCancel() {
            showText(R.string.qu3xiao1deng1lu4);
        }

        @Override
        public void onWarning(int i) {

        }
    };

    @Override
    public void onClick(View v) {
        // The consent dialog comes first; while it is showing, the click is dropped and must be
        // repeated after accepting.
        if (isShowPersonalDialog()) return;
        int id = v.getId();
        if (id == R.id.qq) {
            //QQ登录
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
            if (!mTencent.isSessionValid()) {
                int statue = mTencent.login(LoginChinaMainActivity.this, "get_simple_userinfo", loginIUiListener);
                Log.i(TAG, "statue=" + statue);
            } else {
                UserInfo info = new UserInfo(this, mTencent.getQQToken());
                info.getUserInfo(iUiListener);
            }
        } else if (id == R.id.wechat) {
            //微信登录
            IWXAPI api2 = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            // sendReq returning false triggers the package lookup, and the message appears only
            // when com.tencent.mm is not found.
            boolean b = api2.sendReq(req);
            if (!b) {
                PackageInfo pInfo = null;
                try {
                    pInfo = getPackageManager().getPackageInfo("com.tencent.mm", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                //如果没有安装微信应该有的提示
                if (pInfo == null) {
                    showText("微信没有安装");
                    System.out.println("微信没有安装");
                }
            }
        } else if (id == R.id.phone) {
            //进入手机号登录界面
            startActivity(new Intent(mContext, LoginPhoneActivity.class));
        } else if (id == R.id.buttonguide) {
            HashMap<String, String> h = new HashMap<>();
            h.put("language", AppUtil.getLanguage2(mContext) + "");
            // Guest login sends only language and appType 5; setData logs in only on recode 1.
            h.put("appType", 5 + "");
            new NetRequest.Builder(mContext).setUrl(Constants.UrlPost.URL_GUIDE_LOGIN).
                    setCla(AppUser.class).setParment(h).setNetResponseImpl(this).build().request();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to the Tencent SDK so that loginIUiListener receives the authorization
        // outcome.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginIUiListener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 是否显示隐私权限弹窗
     *
     * @return 是否显示 true 是 false 否
     */
    public boolean isShowPersonalDialog() {
        // Shows a new dialog on every call while consent is missing. Accepting stores consent and
        // runs check; cancelling finishes the activity.
        if (!AppUtil.isPersonalInfo(mContext)) {
            new PersonalInfoDialog(mContext, new PersonalInfoDialog.onClickListener() {
                @Override
                public void onClick(PersonalInfoDialog dialog) {
                    dialog.dismiss();
                    AppUtil.setPersonalInfo(mContext, true);
                    check();
                }

                @Override
                public void onClickYHXY() {

                }

                @Override
                public void onClickYSTK() {

                }

                @Override
                public void onClickCancle(PersonalInfoDialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            }).show();
            return true;
        }
        return false;
    }

    /**
     * Scores three conditions as 0 for pass or -1 for fail: SDK at least M, a default Bluetooth
     * adapter, and AppUtil.isOnline.
     */
    private void check() {
        /* 1.系统版本检测
         * 2.蓝牙检测
         * 3.网络检测
         * 最多一项不满足时给出提示
         * */
        int permission;
        /*1 6.0以上 */
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permission = 0;
        } else {
            permission = -1;
        }

        /*2 蓝牙检测 */
        int bluetooth;
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            bluetooth = 0;
        } else {
            bluetooth = -1;
        }
        /*3 网络检测 */
        int network;
        if (AppUtil.isOnline(mContext)) {
            network = 0;
        } else {
            network = -1;
        }

        // The sum is at least -1 only when no more than one check failed. The first failure in the
        // order version, Bluetooth, network then gets a dialog. Example: on M, online, with no
        // adapter, 0 + -1 + 0 = -1 shows the Bluetooth dialog. A sum of -2 or less shows nothing.
        if (permission + bluetooth + network >= -1) {
            /*1 系统版本 */
            if (permission == -1) {
                Witer2BottomBtnTitleDialog3 Witer2BottomBtnTitleDialog = new Witer2BottomBtnTitleDialog3.Builder(mContext)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false).setTitleText(R.string.aqtx).setContextText(getString(R.string.xtdy6yx))
                        .setLeftBtnText(R.string.zbsy)
                        .setRightBtnText(R.string.jxsy)
                        .setOnClickListener(new Witer2BottomBtnTitleDialog3.Builder.OnClickListener() {
                            @Override
                            public void onLeftClickListener(View view, Witer2BottomBtnTitleDialog3 dialog) {
                                // In each self-check dialog, the left button closes the screen and
                                // the right button only dismisses the dialog.
                                dialog.dismiss();
                                finish();
                            }

                            @Override
                            public void onrightClickListener(View view, Witer2BottomBtnTitleDialog3 dialog) {
                                dialog.dismiss();
                            }
                        }).builder();
                Witer2BottomBtnTitleDialog.show();
            } else if (bluetooth == -1) {
                Witer2BottomBtnTitleDialog3 Witer2BottomBtnTitleDialog = new Witer2BottomBtnTitleDialog3.Builder(mContext).setCancelable(false)
                        .setCanceledOnTouchOutside(false).setTitleText(R.string.aqtx).setContextText(R.string.lybbgd)
                        .setLeftBtnText(R.string.zbsy)
                        .setRightBtnText(R.string.jxsy)
                        .setOnClickListener(new Witer2BottomBtnTitleDialog3.Builder.OnClickListener() {
                            @Override
                            public void onLeftClickListener(View view, Witer2BottomBtnTitleDialog3 dialog) {
                                dialog.dismiss();
                                finish();
                            }

                            @Override
                            public void onrightClickListener(View view, Witer2BottomBtnTitleDialog3 dialog) {
                                dialog.dismiss();
                            }
                        }).builder();
                Witer2BottomBtnTitleDialog.show();
            } else if (network == -1) {
                Witer2BottomBtnTitleDialog3 Witer2BottomBtnTitleDialog = new Witer2BottomBtnTitleDialog3.Builder(mContext).setCancelable(false)
                        .setCanceledOnTouchOutside(false).setTitleText(R.string.aqtx).setContextText(R.string.wlwlj)
                        .setLeftBtnText(R.string.zbsy)
                        .setRightBtnText(R.string.jxsy)
                        .setOnClickListener(new Witer2BottomBtnTitleDialog3.Builder.OnClickListener() {
                            @Override
                            public void onLeftClickListener(View view, Witer2BottomBtnTitleDialog3 dialog) {
                                dialog.dismiss();
                                finish();
                            }

                            @Override
                            public void onrightClickListener(View view, Witer2BottomBtnTitleDialog3 dialog) {
                                dialog.dismiss();
                            }
                        }).builder();
                Witer2BottomBtnTitleDialog.show();
            } else {
                Log.i(TAG, "自检符合");
            }
        }

    }

    /**
     * Empty, but its annotation lets the register call in onCreate succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String s) {
    }

}
