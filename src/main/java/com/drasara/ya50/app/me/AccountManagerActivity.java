/*
 * Shows which sign-in accounts (phone, email, WeChat, QQ, Facebook) are linked to the current
 * user, and lets the user link or unlink each one. Each time the screen resumes, it reads the bind
 * list from the server again into userBindInfo. The click handlers check that array to choose
 * between an unlink dialog and a provider sign-in flow. Provider sign-ins come back through
 * onActivityResult or SDK callbacks and end in a bind request. Every network reply goes to
 * setData, which refreshes the labels. The QQ flow spans three asynchronous steps that share map2,
 * token and mTencent, so their order matters.
 */
package com.drasara.ya50.app.me;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.BaseAppCompatActivity;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.entity.UserBindInfo;
import com.drasara.baseapp.frame.net.NetRequest;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.baseapp.utils.AppUtil;
import com.drasara.login.actvity.ReplacePhoneActivity;
import com.drasara.login.dialog.WaitingDialog;
import com.drasara.login.utils.LoginUtils;
import com.drasara.ya50.R;
import com.drasara.login.dialog.Witer2BottomBtnTitleDialog3;
import com.drasara.ya50.eventbus.EventBusUserInforChange;

import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号管理
 */
public class AccountManagerActivity extends BaseAppCompatActivity implements NetResponseImpl, View.OnClickListener {
    private static final String TAG_FB = "FaceBook";
    private static final String TAG_TW = "Twitter";
    private static final String TAG = "AccountActivity";


    /**
     * Status labels for each bind type; init() sets each one to either the bind prompt or the
     * bound account name.
     */
    private TextView phoneText, qqText, wechatText, emailText, facebookText, twitterText;
    /**
     * Created only when a Facebook bind starts and null until then, which is why onActivityResult
     * checks it before forwarding.
     */
    private CallbackManager callbackManager;
    WaitingDialog dialog;
    /**
     * Created again on each QQ bind click and read later by both QQ listeners, so a listener
     * callback relies on a click having set it first.
     */
    Tencent mTencent;
    /**
     * QQ access token from the login listener; if it is still empty when the profile arrives, it
     * is taken from the SDK's current token.
     */
    String token;
    /**
     * Union id cut out of the QQ graph reply and added to map2 before the bind request.
     */
    String unioid;
    /**
     * Latest bind list from the server; while it is null, isBindOfType reports nothing bound and
     * every click takes the bind path.
     */
    UserBindInfo[] userBindInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manager);
        setTitleContentBack(R.string.zhgl);
        initView();
        // Loads the stored user when the in-memory one is gone, because the bind and unbind
        // handlers read its phone and email directly.
        if (CurrentApp.user == null) {
            CurrentApp.user = AppDatabase.getInstance(mContext).getUserDao().getUser();
        }
    }

    /**
     * Fetches every binding of the current user as a UserBindInfo array handled in setData;
     * setCatch(true) also lets the reply arrive through setDataCatch.
     */
    private void requestAllBindInfo() {
        NetRequest netRequest = new NetRequest.Builder(mContext)
                .setUrl(Constants.UrlPost.URL_USER_AllBindInfo)
                .setCla(UserBindInfo[].class)
                .setNetResponseImpl(this)
                .setCatch(true)
                .build();
        netRequest.request();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the subscription active only while
        // the screen is in front; EventBus rejects a second register of the same subscriber, so
        // the two calls must stay paired.
        EventBus.getDefault().register(this);
        // Refreshing on every resume picks up changes made in screens started from here, such as
        // ReplacePhoneActivity or CancellationActivity.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        phoneText = (TextView) findViewById(R.id.phonetext);
        wechatText = (TextView) findViewById(R.id.wxtext);
        qqText = (TextView) findViewById(R.id.qqtext);
        emailText = (TextView) findViewById(R.id.emailText);
        facebookText = (TextView) findViewById(R.id.facebookText);

        findViewById(R.id.emaillayout).setOnClickListener(this);
        findViewById(R.id.facebooklayout).setOnClickListener(this);
        findViewById(R.id.wx).setOnClickListener(this);
        findViewById(R.id.qq).setOnClickListener(this);
        findViewById(R.id.sjh).setOnClickListener(this);


    }

    private void initData() {
        int i = AppUtil.getLanguage2(mContext);
        View wx = findViewById(R.id.wx);
        View qq = findViewById(R.id.qq);
        // Language code 2 shows the phone, WeChat and QQ rows and hides email and Facebook; any
        // other code hides phone, WeChat and QQ instead.
        if (i == 2) {
            findViewById(R.id.emaillayout).setVisibility(View.GONE);
            findViewById(R.id.facebooklayout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.sjh).setVisibility(View.GONE);
            wx.setVisibility(View.GONE);
            qq.setVisibility(View.GONE);
        }
        requestAllBindInfo();


    }


    /**
     * Each row toggles: if isBindOfType finds the type in the last fetched list, the unlink dialog
     * opens, otherwise that provider's bind flow starts. The type codes are 0 phone, 1 WeChat, 2
     * QQ, 4 Facebook and -1 email, the same codes init() uses.
     */
    @Override
    public void onClick(View v) {
        PackageInfo packageInfo = null;
        switch (v.getId()) {
            case R.id.emaillayout:
                //邮箱绑定
                if (isBindOfType(-1)) {
                    requestUnbindOfType(-1);
                }
                else showText("开发中");

                break;
            case R.id.facebooklayout:
                if (isBindOfType(4)) {
                    requestUnbindOfType(4);
                } else {//facebook绑定
                    // The login starts before the callback is registered; this works because the
                    // result only arrives later, when onActivityResult passes it to
                    // callbackManager.
                    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
                    callbackManager = CallbackManager.Factory.create();
                    LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            AccessToken accessToken = loginResult.getAccessToken();
                            accessToken.getUserId();
                            Log.i("AccountActivity", accessToken.toString());
                            Profile profile = Profile.getCurrentProfile();
                            // In the bind parameters, bindType 4 marks Facebook and the Facebook
                            // user id becomes openId. The nickname falls back to an empty string
                            // when no profile is cached yet.
                            final HashMap<String, String> map = new HashMap<String, String>();
                            map.put("appType", "5");
                            map.put("language", "" + AppUtil.getLanguage2(mContext));
                            map.put("bindType", "4");
                            map.put("userBindType", "-1");
                            map.put("email", CurrentApp.user.getEmail());


                            map.put("openId", accessToken.getUserId());
                            if (profile != null) {
                                map.put("nickname", profile.getName());
                            } else {
                                map.put("nickname", "");

                            }
                            map.put("photoUrl", "");
                            map.put("clientType", "1");
                            //绑定
                            NetRequest netRequest = new NetRequest.Builder(mContext)
                                    .setParment(map)
                                    .setUrl(Constants.UrlPost.URL_USER_BIND)
                                    .setCla(AppUser.class)
                                    .setNetResponseImpl(AccountManagerActivity.this)
                                    .build();
                            // The reply reaches this activity's setData under URL_USER_BIND, which
                            // updates the stored user and reloads the bind list.
                            netRequest.request();
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onError(FacebookException e) {
                            showBindError();


                            // When authorization fails while an old Facebook token exists, the
                            // code logs out and starts the login again to get a fresh token; the
                            // same registered callback receives the retry.
                            if (e instanceof FacebookAuthorizationException) {
                                if (AccessToken.getCurrentAccessToken() != null) {
                                    LoginManager.getInstance().logOut();
                                    LoginManager.getInstance().logInWithReadPermissions(AccountManagerActivity.this, Arrays.asList("public_profile", "email"));

                                }
                            }
                        }
                    });
                }
                break;
            case R.id.qq://qq
                if (isBindOfType(2)) {
                    requestUnbindOfType(2);
                } else {//qq  绑定
                    // The listeners below read this field, so it must be set before any QQ
                    // callback runs.
                    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                    // Without a valid session the flow continues asynchronously: the login result
                    // goes through onActivityResult to loginIUiListener, which then fetches the
                    // profile. The return skips the direct fetch below.
                    if (!mTencent.isSessionValid()) {
                        int statue = mTencent.login(this, "get_simple_userinfo", loginIUiListener);
                        Log.i(TAG, "statue=" + statue);
                        return;//调用qq登陆回调
                    }
                    // With a valid session the login step is skipped, and the profile is requested
                    // at once; it arrives in iUiListener.
                    UserInfo info = new UserInfo(this, mTencent.getQQToken());
                    info.getUserInfo(iUiListener);

                }
                break;
            case R.id.wx://微信绑定
                if (isBindOfType(1)) {
                    requestUnbindOfType(1);
                } else {//微信绑定
                    // Only the outcome of sendReq is examined here.
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    boolean sendReq = api.sendReq(req);
                    // When sendReq returns false, the package lookup tells whether WeChat is
                    // missing, and only that case gets a message.
                    if (!sendReq) {
                        // 微信未安装
                        try {
                            packageInfo = getPackageManager().getPackageInfo("com.tencent.mm",
                                    0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (packageInfo == null) {
                            showText("微信没有安装");
                            System.out.println("微信没有安装");
                        }
                    }
                }
                break;


            // Logout order: the stored user is deleted while CurrentApp.user still refers to it,
            // then the in-memory user and key are cleared before the screen hands over to the
            // login screen.
            case R.id.tc://退出
                AppDatabase.getInstance(mContext).getUserDao().delete(CurrentApp.user);
                CurrentApp.user = null;
                CurrentApp.KEY = "";
                finish();
                CurrentApp.obtainApp(mContext).outLogin();
                AppUtil.startLoginActivity(mContext);
                break;
            case R.id.zx://注销
                startActivity(new Intent(mContext, CancellationActivity.class));
                break;


            case R.id.sjh://手机
                // For an already bound phone the unlink dialog opens, and its confirm button opens
                // ReplacePhoneActivity instead of unbinding.
                if (isBindOfType(0)) {
                    //解除手机号码
                    requestUnbindOfType(0);
                    break;
                } else {//手机号码  绑定
                    // Request code 101 lets onActivityResult refresh the screen when
                    // BindingPhoneActivity finishes with RESULT_OK.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("appType", "5");
                    map.put("language", "" + AppUtil.getLanguage2(mContext));
                    map.put("bindType", "0");
                    map.put("userBindType", "-2");
                    map.put("clientType", "1");
                    Intent intent = new Intent(mContext, BindingPhoneActivity.class);
                    intent.putExtra("obj", map);
                    startActivityForResult(intent, 101);
                }
                break;
        }
    }

    /**
     * Priority 70 orders this subscriber among others for the same event; a user-info change
     * reapplies row visibility and reloads the bind list.
     */
    @Subscribe(priority = 70, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUserInforChange o) {
        if (o.isUserinforChange()) {
            initData();
        }
    }


    /**
     * Every NetRequest reply from this activity comes here and is dispatched on its request URL.
     * runOnUiThread keeps view updates and follow-up requests on the main thread, whatever thread
     * delivers the reply.
     */
    @Override
    public void setData(final ResultData data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (data.getUrl().equals(Constants.UrlPost.URL_USER_AllBindInfo)) {
                    // Recode 1 is the only success code checked; any other code leaves
                    // userBindInfo and the labels as they were.
                    if (data.getRecode() == 1) {
                        userBindInfo = (UserBindInfo[]) data.getResult();
                        init(userBindInfo);
                    }
                } else if (data.getUrl().equals(Constants.UrlPost.URL_REMOVE_BIND)) {
                    //解绑
                    if (data.getRecode() == 1) {
                        try {
                            AppUser user_toyi = (AppUser) data.getResult();
                            LoginUtils.userUpdate(mContext, user_toyi);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                    // The list is reloaded whether unlinking succeeded or not, so the labels
                    // follow the server either way.
                    requestAllBindInfo();
                } else if (data.getUrl().equals(Constants.UrlPost.URL_USER_BIND)) {
                    //绑定
                    if (data.getRecode() == 1) {
                        AppUser user_toyi = (AppUser) data.getResult();
                        LoginUtils.userUpdate(mContext, user_toyi);
                        initData();

                    } else {
                        // On failure the server's result text is shown, or the bare recode when
                        // there is no result.
                        if (data.getResult() == null) {
                            showText("" + data.getRecode());
                        } else showText(data.getResult().toString());
                    }
                    requestAllBindInfo();
                } else {
                    //qq unionid 获取
                    try {
                        // Any other URL is the QQ graph reply requested in iUiListener. The union
                        // id is cut out by position: the third comma-separated piece, the piece
                        // after its first colon, then the text inside the first pair of quotes.
                        // For example, {"a":"1","b":"2","unionid":"u9"} gives "unionid":"u9"},
                        // then "u9"}, then u9.
                        String json = data.getJSON();
                        unioid = json.split(",")[2].split("\\:")[1].split("\"")[1];
                        if (!TextUtils.isEmpty(unioid)) {
                            map2.put("unionid", unioid);
                        }
                        // map2 already holds the profile fields from iUiListener; the bind is sent
                        // even when no union id was found.
                        NetRequest netRequest = new NetRequest.Builder(mContext)
                                .setUrl(Constants.UrlPost.URL_USER_BIND)
                                .setCla(AppUser.class)
                                .setParment(map2)
                                .setNetResponseImpl(AccountManagerActivity.this)
                                .build();
                        netRequest.request();
                    } catch (Exception e) {
                        // Any parse or index failure, such as a reply with fewer than three
                        // commas, ends in showBindError.
                        showBindError();
                    }
                }
            }
        });

    }

    /**
     * Shared QQ bind parameters: filled by iUiListener and extended with the union id in setData.
     * The same map is also passed to ReplacePhoneActivity when unlinking a phone is confirmed.
     */
    HashMap<String, String> map2 = new HashMap<>();

    public void showBindError() {

    }

    @Override
    public void setDataCatch(ResultData data) {
        // Only the bind-list reply is taken from this path, which requestAllBindInfo enables with
        // setCatch(true); all other replies come through setData.
        if (data.getUrl().equals(Constants.UrlPost.URL_USER_AllBindInfo)) {
            setData(data);
        }

    }

    //解除绑定
    private void requestUnbindOfType(int type) {
        //弹出 对话框
        int title_id = R.string.unbind;
        // Builds the confirm dialog text for each type. Phone and email show a title plus the
        // current value, WeChat, QQ and Facebook use a fixed message, and any other type gets
        // title 0.
        int context_id = 0;
        String array_str = "";
        switch (type) {
            case 0:
                title_id = R.string.ghbdphone;
                String phone = CurrentApp.user.getPhone();
                try {
                    // Masks an 11-digit phone, for example 13812345678 becomes 138****5678; a
                    // number shorter than seven characters throws, the exception is caught, and
                    // the number is shown unmasked.
                    phone = phone.substring(0, 3) + "****" + phone.substring(7);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                array_str = getString(R.string.ybdphone) + "\n" + phone;

                break;
            case 1:
                context_id = R.string.jcbdhjwfsywxzh24456;
                break;
            case 2:
                context_id = R.string.jcbdhjwfsyQQzh242e5;
                break;
            case 4:
                context_id = R.string.jcbdhjwfsyFace30b7f;
                break;
            case -1:
                title_id = R.string.ghemail;
                String email = CurrentApp.user.getEmail();
                array_str = getString(R.string.ybdemailzh) + "\n" + email;
                break;
            default:
                title_id = 0;
                break;

        }

        // Cancel and touch-outside are both disabled, so only the buttons act on the dialog.
        new Witer2BottomBtnTitleDialog3.Builder(mContext).setCancelable(false)
                .setCanceledOnTouchOutside(false)       //是否点击外部可以取消
                //title
                .setTitleText(title_id).setContextText(context_id)
                .setContextText(array_str)
                .setLeftBtnText(R.string.quxiao)
                .setRightBtnText(R.string.qued)
                //监听器
                .setOnClickListener(new Witer2BottomBtnTitleDialog3.Builder.OnClickListener() {
                    @Override
                    public void onLeftClickListener(View view, Witer2BottomBtnTitleDialog3 dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onrightClickListener(View view, Witer2BottomBtnTitleDialog3 dialog) {
                        // type is captured by this listener, so it must stay unassigned in the
                        // method. A phone opens ReplacePhoneActivity with map2, email (-1) takes
                        // neither branch, and any other type posts bindType to URL_REMOVE_BIND,
                        // whose reply setData handles.
                        if (type == 0) {
                            Intent intent = new Intent(mContext, ReplacePhoneActivity.class);
                            intent.putExtra("obj", map2);
                            startActivity(intent);
                        } else if (-1 != type) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("bindType", type + "");
                            NetRequest netRequest = new NetRequest.Builder(mContext)
                                    .setUrl(Constants.UrlPost.URL_REMOVE_BIND)
                                    .setNetResponseImpl(AccountManagerActivity.this)
                                    .setCla(AppUser.class)
                                    .setParment(map)
                                    .setCallback(type)
                                    .build();
                            netRequest.request();
                            dialog.dismiss();
                        }
                    }
                })
                .builder()
                .show();
    }

    //判断绑定的类型
    private boolean isBindOfType(int type) {
        // Returns true as soon as any entry has the type; a null or empty list gives false, and an
        // entry whose getBindType throws is skipped.
        if (userBindInfo != null && userBindInfo.length > 0) {
            for (UserBindInfo user : userBindInfo) {
                try {
                    if (user.getBindType() == type) {
                        return true;
                    }
                } catch (Exception e) {
                }
            }
        }
        return false;
    }

    private void init(UserBindInfo[] obj) {
        //防止 重复添加
        emailText.setText(R.string.bind);
        phoneText.setText(R.string.bind);
        wechatText.setText(R.string.bind);
        qqText.setText(R.string.bind);
        facebookText.setText(R.string.bind);
        if (obj == null) {
            return;
        }

        // Types other than 0, 1, 2, 4 and -1 are ignored.
        for (UserBindInfo user : obj) {
            switch (user.getBindType()) {
                case 0:
                    String phone = getString(R.string.bound);
                    try {
                        // A bound phone is shown masked, for example a name of 13812345678 shows
                        // as 138****5678; if masking throws, the generic bound text stays.
                        phone = user.getName().substring(0, 3) + "****" + user.getName().substring(7);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    phoneText.setText(phone);

                    break;
                case 1:


                    wechatText.setText(user.getName());
                    break;
                case 2:

                    qqText.setText(user.getName());
                    break;
                case -1:
                    emailText.setText(user.getName());

                    break;
                case 4:
                    facebookText.setText(user.getName());
                    break;
            }
        }

    }


    /**
     * First QQ step: receives the OAuth result passed on by onActivityResult, stores the token and
     * openid on mTencent, then asks for the profile through iUiListener. A missing key throws
     * JSONException, which only logs and ends the flow.
     */
    IUiListener loginIUiListener = new IUiListener() {


        @Override
        public void onComplete(Object obj) {
            Log.i(TAG, "onComplete ");

            try {
                JSONObject jsonResponse = (JSONObject) obj;

                token = jsonResponse.getString("access_token");
                String expires = jsonResponse.getString("expires_in");
                String openId = jsonResponse.getString("openid");
                // All three values must be non-empty before the session is set; otherwise nothing
                // further happens.
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                        && !TextUtils.isEmpty(openId)) {

                    //登录成功之后的操作
                    mTencent.setAccessToken(token, expires);
                    mTencent.setOpenId(openId);

                    UserInfo info = new UserInfo(AccountManagerActivity.this, mTencent.getQQToken());
                    info.getUserInfo(iUiListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(UiError uiError) {
            Log.i(TAG, "onError ");

            // Errors and cancellation both show the same cancelled-login message.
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
     * Second QQ step: turns the profile into bind parameters in map2 and requests the union id
     * from graph.qq.com. The reply lands in setData's last branch, which completes the bind.
     */
    IUiListener iUiListener = new IUiListener() {


        @Override
        public void onComplete(Object obj) {
            JSONObject jsonObject = (JSONObject) obj;
            try {

                map2.put("appType", "5");
                map2.put("language", "" + AppUtil.getLanguage2(mContext));
                map2.put("bindType", "2");
                map2.put("userBindType", "0");
                // bindType 2 marks QQ; the current user's phone is sent too, so CurrentApp.user
                // must be set.
                map2.put("phone", CurrentApp.user.getPhone());
                map2.put("photoUrl", jsonObject.getString("figureurl_qq_2"));
                map2.put("nickname", jsonObject.getString("nickname").toString());
                map2.put("openId", mTencent.getOpenId());
                map2.put("clientType", "1");
                // token is empty when the session was already valid and login was skipped, so the
                // SDK's stored token is used then. If both are empty, no request is sent and the
                // bind stops here.
                if (TextUtils.isEmpty(token)) {
                    token = mTencent.getQQToken().getAccessToken();
                }
                if (!TextUtils.isEmpty(token)) {
                    String path = "https://graph.qq.com/oauth2.0/me?access_token=" + token + "&unionid=1";
                    NetRequest netRequest = new NetRequest.Builder(mContext)
                            .setUrl(path)
                            .setCla(String.class)
                            .setNetResponseImpl(AccountManagerActivity.this)
                            .build();
                    netRequest.request();

                }
            } catch (JSONException e) {
                // A missing profile key stops the flow here before any request, leaving map2
                // partly filled.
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


    //activityresult 返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Request 101 is the phone-binding screen, and only its RESULT_OK triggers a refresh.
        // Every other result is offered to both the QQ SDK and the Facebook callback manager,
        // since either may have started it.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            initData();
            requestAllBindInfo();
        } else {
            Tencent.onActivityResultData(requestCode, resultCode, intent, loginIUiListener);
            if (callbackManager != null) callbackManager.onActivityResult(requestCode, resultCode, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

}
