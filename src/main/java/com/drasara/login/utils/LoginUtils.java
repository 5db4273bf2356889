/*
 * Records a logged-in user in three steps. It saves the user through the database user DAO, makes
 * it the app-wide current user and login key in CurrentApp, then posts an EventBus event that
 * flags a user-info change.
 */
package com.drasara.login.utils;

import android.content.Context;

import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.ya50.eventbus.EventBusUserInforChange;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录成功后保存用户
 */
public class LoginUtils {

    /**
     * 存入数据库, 设为当前用户和KEY, 通知用户信息已变
     */
    public static void userUpdate(Context context, AppUser appUser) {
        AppDatabase.getInstance(context).getUserDao().insert(appUser);
        CurrentApp.user = appUser;
        CurrentApp.KEY = appUser.getLoginKey();
        // Posted last, so subscribers that read CurrentApp see the new user and key.
        EventBus.getDefault().post(new EventBusUserInforChange().setUserinforChange(true));
    }
}
