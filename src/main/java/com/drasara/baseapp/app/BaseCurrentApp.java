/*
 * Keeps an in-memory list of live activities in creation order, filled and emptied by lifecycle
 * callbacks registered in onCreate, and counts started activities to log when the app moves
 * between foreground and background. The static context is set in onCreate, so getmContext returns
 * null until then. The public helpers read that list: the last element is treated as the top
 * activity, lookups match exact classes, and outLogin and exit finish every listed activity, with
 * exit then killing the process.
 */
package com.drasara.baseapp.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.multidex.MultiDexApplication;

import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.log.PrintEventLog;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 应用程序入口  Application
 *
 */
public class BaseCurrentApp extends MultiDexApplication {
    private static final String TAG = "BaseCurrentApp";

    /**
     * Number of activities started but not yet stopped; a change from 0 to 1 marks a move to the
     * foreground, and a change back to 0 marks a move to the background.
     */
    private int count = 0;

    /**
     * Ordered oldest to newest, because onActivityCreated appends and onActivityDestroyed removes;
     * getActivity2Top relies on that order.
     */
    private LinkedList<Activity> activities = new LinkedList<Activity>();
    /**
     * Set only on the foreground transition, so it holds the activity that brought the app to the
     * front, not necessarily the current one.
     */
    private Activity mActivity;
    private static Context mContext;

    public BaseCurrentApp() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // 注册Activity生命周期回调
        registerActivityLifecycleCallbacks(callbacks);

        MutableLiveData<Activity> finishEvent = new MutableLiveData<Activity>();

        finishEvent.observeForever(activity -> activity.finish());

    }

    /**
     * Activity 生命周期回调
     */
    Application.ActivityLifecycleCallbacks callbacks = new ActivityLifecycleCallbacks() {

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (mActivity == null)
                    return;
                AppUser user = CurrentApp.user;
            }

        };

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);	//当程序进入新的Avtivity 时 添加之栈中
        }

        @Override
        public void onActivityStarted(final Activity activity) {
            // Example: A starts (count 1), B starts before A stops (count 2), A stops (count 1):
            // no background log, and mActivity stays A, since only the first start sets it.
            if (count == 0) {
                Log.i(TAG, "App切到前台");
                if (activity != null) {
                    PrintEventLog.getInstance().printLogDate(activity, "APP 切到前台");
                }
                mActivity = activity;
            }
            count++;

        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }


        @Override
        public void onActivityStopped(Activity activity) {
            count--;
            if (count == 0) {
                // Drops any pending message with what 0 from the handler above when the app leaves
                // the foreground.
                handler.removeMessages(0);
                PrintEventLog.getInstance().printLogDate(activity, "APP 切到后台");
                Log.i(TAG, "App切到后台");
            }

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }

        // Removal already happens in onActivityDestroyed on every API level, so this is a no-op
        // there.
        @Override
        public void onActivityPostDestroyed(Activity activity) {
            activities.remove(activity);
        }
    };

    /**
     * 打印当前栈中的Activity
     */
    public void addActivity(Activity activity) {
        Log.i(TAG, "当前栈数量:" + activities.size());
        echoAllActivity();
    }

    /**
     * 获取到当前最前方的Activity
     */
    public Activity getActivity2Top() {
        // Newest created activity not yet destroyed, or null when the list is empty.
        if (activities != null && activities.size() > 0)
            return activities.get(activities.size() - 1);
        return null;
    }

    /**
     * 移除一个Activity
     */
    public void removeActivity(Activity activity){
        activities.remove(activity);
        Log.i(TAG, "当前栈数量:" + activities.size());

        echoAllActivity();
    }

    @Deprecated
    private void echoAllActivity() {
        for (Activity activity : activities) {
            Log.i(TAG, "当前栈：" + activity.getClass());
        }
    }

    /**
     * 退出登录，关闭所有Activity
     */
    public void outLogin() {
        for (Activity activity : activities) {
            if (activity == null)
                continue;
            activity.finish();
        }
    }

    /**
     * true:最上层的activity就是传入的activity
     * 否则返回false
     */
    public boolean isActivityLast(Class<?> clz) {
        int size = activities.size();
        if (size > 0) {
            // Exact class comparison: a subclass of clz on top does not count.
            if (activities.get(size - 1) != null && activities.get(size - 1).getClass() == clz) {
                return true;
            }
        }
        return false;
    }

    /*
     * 退出APP
     */
    public void exit() {
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        // Kills the process right after queuing the finish calls, so the whole app ends here.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 返回一个需要的Activity
     */
    public Activity getActivity(Class<?> clz) {
        // Returns the oldest live instance of exactly clz when several exist.
        for (Activity activity : activities) {
            if (activity != null && activity.getClass() == clz) {
                return activity;
            }
        }
        return null;
    }

    public static Context getmContext(){
        return mContext;
    }
}
