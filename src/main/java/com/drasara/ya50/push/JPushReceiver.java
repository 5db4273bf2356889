/*
 * Broadcast receiver that, on each broadcast, looks up the notification manager the first time and
 * keeps it in a field. It then reads the intent's extras without using them.
 */
package com.drasara.ya50.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.drasara.baseapp.entity.Notify;

public class JPushReceiver extends BroadcastReceiver {
	private static final String TAG = "TalkReceiver";
	private NotificationManager nm;
	private Notify notify;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The lazy lookup keeps the same manager for later broadcasts to this instance.
		if (nm == null){
			nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		intent.getExtras();
	}

	private void processCustomMessage(Context context, Bundle bundle) {
	}

	private void receivingNotification(Context context, Bundle bundle) {
	}
}
