/*
 * Launcher screen that decides, from the stored login, whether to open the main screen or the
 * login screen. onCreate starts the upload service and reads the user saved in AppDatabase. With
 * no saved user it opens login and finishes at once. With one, it copies the user and its login
 * key into CurrentApp and sends a key-login request with this activity as the callback. setData
 * then reads the response code, updating or deleting the saved user before switching screens.
 */
package com.drasara.ya50.app.luancher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.BaseActivity;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.entity.AppVersion;
import com.drasara.baseapp.frame.net.NetRequest;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.baseapp.utils.AppUtil;
import com.drasara.ya50.R;
import com.drasara.ya50.app.main.MainActivity;
import com.drasara.ya50.app.upload.UpLoadService;
import com.drasara.ya50.update.NullActivity;

import java.util.HashMap;

/**
 * Implements NetResponseImpl so the network layer hands responses for this screen's own requests
 * back to setData.
 */
public class WelComeActivity extends BaseActivity implements
        NetResponseImpl {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcomeactivity);
        AppUtil.getKeyHash(mContext);
        // Started before the stored-user check, so the upload service runs whether or not the user
        // must log in again.
        updateDetails();
        AppUtil.IsFirstGuide(mContext);
        // A null result means no stored login; otherwise the stored key is reused to log in
        // automatically.
        AppUser user = AppDatabase.getInstance(mContext).getUserDao().getUser();
        if (user != null) {
            // CurrentApp is filled before the request, so the recode-2 branch in setData can
            // delete this same user and clear the key.
            CurrentApp.user = user;
            CurrentApp.KEY = user.getLoginKey();
            HashMap<String, String> parment = new HashMap<>();
            parment.put("key", CurrentApp.KEY);
            parment.put("language", "" + AppUtil.getLanguage2(mContext));
            // The reply comes back through setData, which tells this request apart by comparing
            // the response URL with URL_KEY_LOGIN.
            NetRequest.Builder builder = new NetRequest.Builder(mContext).setUrl(Constants.UrlPost.URL_KEY_LOGIN)
                    .setCla(AppUser.class).setParment(parment)
                    .setTime(3000).setNetResponseImpl(this);
            builder.build().request();
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                }
            });
        } else {
            // Finishing here removes the welcome screen from the back stack once login has been
            // started.
            AppUtil.startLoginActivity(mContext);
            finish();
        }
    }


    @Override
    public void setDataCatch(ResultData data) {
    }

    /**
     * Routes each response by its URL; only the key-login branch opens another screen.
     */
    @Override
    public void setData(ResultData data) {
        String url = data.getUrl();
        if (Constants.UrlPost.URL_USERINFOR_ATTACH.equals(url)) {
            data.getRecode();
        } else if (Constants.UrlPost.URL_KEY_LOGIN.equals(url)) {
            Intent intent = new Intent();
            int recode = data.getRecode();
            // Recode 1 saves any returned user and opens MainActivity; 2 deletes the stored login
            // and opens the login screen; every other value, e.g. 0 or -1, still opens
            // MainActivity.
            switch (recode) {
                case 1:
                    // 1,登陆成功,
                    if (data.getResult() != null) {
                        AppUser user = (AppUser) data.getResult();
                        AppDatabase.getInstance(mContext).getUserDao().insert(user);
                    }
                    intent.setClass(mContext, MainActivity.class);
                    break;
                case 2:
                    // 2密钥ID不存在，需要注册
                    AppDatabase.getInstance(mContext).getUserDao().delete(CurrentApp.user);
                    CurrentApp.user = null;
                    CurrentApp.KEY = "";
                    AppUtil.startLoginActivity(mContext);
                    // Returns before the startActivity and finish below, because the login screen
                    // has already been started.
                    return;
                default:
                    // 其他情况同样进入主界面
                    intent.setClass(mContext, MainActivity.class);
                    break;
            }
            startActivity(intent);
            finish();
        } else if (data.getUrl().equals(Constants.UrlPost.URL_GETUPDATE)) {
            if (data.getRecode() == 1) {
                AppVersion version = (AppVersion) data.getResult();
            }
        }
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be called on a
     * thread that has one; after 1000 ms it opens NullActivity with the version under the "obj"
     * extra, in a new task.
     */
    public void showUpdateVersionDialog(final AppVersion version) {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Intent intent = new Intent(mContext, NullActivity.class);
                intent.putExtra("obj", version);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * 检查版本更新
     */
    private void requstCheckedVersion() {
        HashMap<String, String> parment = new HashMap<>();
        // substring(1) drops the first character of the app info string; an empty string would
        // throw StringIndexOutOfBoundsException.
        parment.put("version", AppUtil.getAppInfor(mContext).substring(1));
        parment.put("clientType", "1");
        parment.put("language", "" + AppUtil.getLanguage2(mContext));
    }

    /**
     * 启动上传服务
     */
    private void updateDetails() {
        Intent in = new Intent(mContext, UpLoadService.class);
        in.setAction("YA50upload.updatesnoredata");
        startService(in);
    }

}
