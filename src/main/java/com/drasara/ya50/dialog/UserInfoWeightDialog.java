/*
 * Lets the user pick a whole number from 5 to 750 on a wheel inside the shared bottom sheet,
 * starting at the whole part of the string passed in. setView fills the wheel when the base
 * onCreate runs. The right button reaches onClickRight, which closes the dialog and reports the
 * selected string.
 */
package com.drasara.ya50.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.drasara.baseapp.view.WheelView;
import com.drasara.ya50.R;

import java.util.ArrayList;
import java.util.List;

public class UserInfoWeightDialog extends UserInfoBaseBottomDialog {

	OnCompleListener onCompleListener;
	WheelView mWheelViewweight;
	private String weight;

	public UserInfoWeightDialog(Context context, OnCompleListener onCompleListener, String weight) {
		super(context);
		this.onCompleListener = onCompleListener;
		this.weight = weight;
	}

	public interface OnCompleListener {
		public void onComple(String weight);
	}

	/**
	 * The wheel exists only after setView has run during onCreate, and the dialog is dismissed
	 * before the listener is called.
	 */
	@Override
	public void onClickRight(View v) {
		dismiss();
		if (onCompleListener != null) {
			onCompleListener.onComple(mWheelViewweight.getSeletedValue());
		}
	}

	@Override
	protected View setView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.userinfo_weight_dialog, null);
		mWheelViewweight = (WheelView) view.findViewById(R.id.wheelviewweight);
		mWheelViewweight.setOffset(2);
		List<String> items = new ArrayList<String>();
		// This gives 746 items, "5" through "750", all whole numbers.
		for (int i = 5; i <= 750; i++) {
			items.add(i + "");
		}
		mWheelViewweight.setItems(items);
		// Only the part before the first dot is used, so "65.5" starts the wheel at "65" and "70"
		// stays "70". weight must not be null, since split is called on it.
		mWheelViewweight.setValue(weight.split("\\.")[0]);

		titleText.setText(R.string.tizhong);
		return view;
	}

}
