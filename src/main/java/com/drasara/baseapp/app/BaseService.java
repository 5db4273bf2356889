/*
 * Base Service that stores itself as mContext once onCreate has run and does not support binding.
 */
package com.drasara.baseapp.app;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * 服务基类
 */
public class BaseService extends Service {

    protected Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes bindService connections get no binder, so subclasses are meant to
        // be used as started services.
        return null;
    }
}
