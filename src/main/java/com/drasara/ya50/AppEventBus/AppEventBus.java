/*
 * Logs each message's text, then posts it to the default EventBus; a null message throws first.
 */
package com.drasara.ya50.AppEventBus;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;

public class AppEventBus {

    private static final String TAG = "EventBus";

    public static void post(Object message){
        Log.i(TAG,message.toString());
        EventBus.getDefault().post(message);
    }

}
