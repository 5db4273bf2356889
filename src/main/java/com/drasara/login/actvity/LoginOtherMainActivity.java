/*
 * Offers three ways into the app from one screen: a Facebook login, a jump to the email login
 * screen, and a guest login. Every tap first passes through isShowPersonalDialog, which blocks any
 * action while the personal-information dialog has not been accepted. Facebook and guest logins
 * end in a NetRequest whose reply comes back through setData, which tells the two apart by request
 * URL. The Facebook result reaches the SDK through onActivityResult, which forwards it to
 * callbackManager. The EventBus registration made in onCreate is released in onDestroy.
 */
package com.drasara.login.actvity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.BaseActivity;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.frame.net.NetRequest;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.baseapp.utils.AppUtil;
import com.drasara.login.R;
import com.drasara.login.dialog.PersonalInfoDialog;
import com.drasara.ya50.eventbus.EventBusUserInforChange;
import com.drasara.login.utils.LoginUtils;

import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginOtherMainActivity extends BaseActivity implements View.OnClickListener, NetResponseImpl {
    /**
     * Created on each Facebook tap and null until then, which is why onActivityResult checks it
     * before use.
     */
    private CallbackManager callbackManager;
    private final static String TAG_TW = "Twitter";
    private final static String TAG_FB = "FaceBook";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.loginothermainactivity);
        AppUtil.setPersonalInfo(mContext, false);
        // The return value is ignored here; the call is made only so the dialog appears when the
        // setting is not accepted.
        isShowPersonalDialog();
    }


    @Override
    public void onClick(View v) {
        // A true result means the dialog was just shown, so the tap is dropped until the user
        // accepts.
        if (isShowPersonalDialog()) return;
        int id = v.getId();
        if (id == R.id.wechat) {//facebook登录
            // The SDK is initialized on demand at the Facebook tap, then login is requested with
            // the profile and email permissions.
            FacebookSdk.setAutoLogAppEventsEnabled(true);
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.fullyInitialize();
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
            // The login result arrives later through onActivityResult, which feeds this
            // callbackManager, so the callback registered here still receives it.
            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    AccessToken accessToken = loginResult.getAccessToken();
                    String userId = accessToken.getUserId();
                    Log.i(TAG_FB, accessToken.toString());
                    Profile profile = Profile.getCurrentProfile();

                    // Fixed codes describe a Facebook login to the server; openId is the Facebook
                    // user id, and nickname falls back to an empty string when no current Profile
                    // is loaded.
                    HashMap maps = new HashMap();
                    maps.put("language", AppUtil.getLanguage2(mContext) + "");
                    maps.put("type", "4");
                    maps.put("openId", accessToken.getUserId());
                    if(profile!=null) {
                        maps.put("nickname", profile.getName());
                    }else {
                        maps.put("nickname", "");
                    }
                    maps.put("photoUrl", "");
                    maps.put("appType", "5");
                    maps.put("clientType", "1");
                    maps.put("bindType", "-1");
                    maps.put("userBindType", "4");
                    NetRequest.Builder builder = new NetRequest.Builder(mContext);
                    NetRequest build = builder.setParment(maps).setUrl(Constants.UrlPost.URL_THIRDPARTYLOGIN2)
                            .setCla(AppUser.class).setNetResponseImpl(LoginOtherMainActivity.this).setCallback(maps).build();
                    build.request();
                }

                @Override
                public void onCancel() {
                    showText(R.string.qu3xiao1deng1lu4);
                }

                @Override
                public void onError(FacebookException e) {
                    // An authorization error while a token is still held is handled by logging out
                    // and starting the login again; with no token, or for any other error, the
                    // user only sees the cancel message.
                    if (e instanceof FacebookAuthorizationException) {
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut();
                            LoginManager.getInstance().logInWithReadPermissions(LoginOtherMainActivity.this, Arrays.asList("public_profile", "email"));
                        } else {
                            e.printStackTrace();
                            showText(R.string.qu3xiao1deng1lu4);
                        }
                    } else {
                        showText(R.string.qu3xiao1deng1lu4);
                    }
                }
            });
        } else if (id == R.id.phone) {//邮箱登录
            startActivity(new Intent(mContext,LoginEmailActivity.class));
        } else if (id == R.id.buttonguide) {//游客登录
            // Guest login sends only language and appType; the reply is handled in the
            // URL_GUIDE_LOGIN branch of setData.
            HashMap maparam = new HashMap();
            maparam.put("language", AppUtil.getLanguage2(mContext) + "");
            maparam.put("appType", "5");
            NetRequest.Builder builder = new NetRequest.Builder(mContext);
            NetRequest build = builder.setParment(maparam).setUrl(Constants.UrlPost.URL_GUIDE_LOGIN)
                    .setCla(AppUser.class).setNetResponseImpl(this).build();
            build.request();
        }
    }

    @Override
    public void setData(ResultData resultData) {
        // Replies are matched by request URL because both login requests use this activity as
        // their response handler; recodes other than those tested are ignored.
        if (resultData.getUrl().equals(Constants.UrlPost.URL_GUIDE_LOGIN)) {//游客登录
            if (resultData.getRecode() == 1) {
                // Recode 1 means success: the user is saved to the database and set as the current
                // user and key before the main screen starts and subscribers are told the user
                // changed.
                AppUser appUser = (AppUser) resultData.getResult();
                AppDatabase.getInstance(mContext).getUserDao().insert(appUser);
                CurrentApp.user = appUser;
                CurrentApp.KEY=appUser.getLoginKey();
                AppUtil.startMainActivity(mContext);
                EventBus.getDefault().post(new EventBusUserInforChange().setUserinforChange(true));
                finish();
            }

        }else if (resultData.getUrl().equals(Constants.UrlPost.URL_THIRDPARTYLOGIN2)) {
            // Recode 1 opens BindEmailActivity with the original request parameters under "obj";
            // recode 2 returns a user that is stored through LoginUtils before the main screen
            // opens.
            if(resultData.getRecode()==1){
                HashMap map1=(HashMap)resultData.getCallback();
                Intent intent = new Intent(mContext, BindEmailActivity.class);
                intent.putExtra("obj", map1);
                startActivity(intent);
            } else if (resultData.getRecode() == 2) {
                AppUser mAppUser = (AppUser) resultData.getResult();
                LoginUtils.userUpdate(mContext, mAppUser);
                AppUtil.startMainActivity(mContext);
                finish();
            }
        }
    }

    @Override
    public void setDataCatch(ResultData resultData) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // callbackManager is null unless the Facebook button was tapped, so other results go
        // straight to the superclass.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String str) {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Returns true after showing the dialog when the personal-info setting is not accepted,
     * otherwise false. Accepting stores true so later calls return false; cancelling closes the
     * whole activity.
     */
    public boolean isShowPersonalDialog() {
        if (!AppUtil.isPersonalInfo(mContext)) {
            new PersonalInfoDialog(mContext, new PersonalInfoDialog.onClickListener() {
                @Override
                public void onClick(PersonalInfoDialog mPersonalInfoDialog) {
                    mPersonalInfoDialog.dismiss();
                    AppUtil.setPersonalInfo(mContext, true);
                }

                @Override
                public void onClickCancle(PersonalInfoDialog mPersonalInfoDialog) {
                    mPersonalInfoDialog.dismiss();
                    finish();
                }

                @Override
                public void onClickYSTK() {

                }

                @Override
                public void onClickYHXY() {

                }
            }).show();
            return true;
        }
        return false;
    }
}
