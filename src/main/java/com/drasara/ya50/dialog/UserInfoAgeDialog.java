/*
 * Lets the user pick a whole number from 0 to 100 on a wheel inside the shared bottom sheet,
 * starting at the string passed in, and reports the pick as a string. setView fills the wheel when
 * the base onCreate runs, and onClickRight, reached through the right button, closes the dialog
 * and hands the selected value to the listener.
 */
package com.drasara.ya50.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.drasara.baseapp.view.WheelView;
import com.drasara.ya50.R;

import java.util.ArrayList;
import java.util.List;

public class UserInfoAgeDialog extends UserInfoBaseBottomDialog {

	OnCompleListener onCompleListener;
	WheelView mWheelViewheight;
	private String height;

	public UserInfoAgeDialog(Context context, OnCompleListener onCompleListener, String height) {
		super(context);
		this.onCompleListener = onCompleListener;
		this.height = height;
	}

	public interface OnCompleListener {
		public void onComple(String height);
	}

	/**
	 * mWheelViewheight is assigned in setView, which runs from the base onCreate, so this is
	 * reached only after the dialog has been shown. The dialog is dismissed before the listener is
	 * called.
	 */
	@Override
	public void onClickRight(View v) {
		dismiss();
		if (onCompleListener != null) {
			onCompleListener.onComple(mWheelViewheight.getSeletedValue());
		}
	}

	@Override
	protected View setView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.userinfo_age_dialog, null);
		mWheelViewheight = (WheelView) view.findViewById(R.id.wheelviewheight);
		mWheelViewheight.setOffset(2);
		List<String> items = new ArrayList<String>();
		// This gives 101 items, "0" through "100", so the initial value should be a plain integer
		// string to match one of them.
		for (int i = 0; i <= 100; i++) {
			items.add(i + "");
		}
		mWheelViewheight.setItems(items);
		mWheelViewheight.setValue(height);

		// The base onCreate looks up titleText before it calls setView, so the field is already
		// set here.
		titleText.setText(R.string.age);
		return view;
	}

}
