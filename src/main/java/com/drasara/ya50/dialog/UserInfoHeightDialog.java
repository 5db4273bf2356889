/*
 * Lets the user pick a whole number from 30 to 270 on a wheel inside the shared bottom sheet,
 * starting at the string passed in. setView fills the wheel when the base onCreate runs. The right
 * button reaches onClickRight, which closes the dialog and reports the selected string.
 */
package com.drasara.ya50.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.drasara.baseapp.view.WheelView;
import com.drasara.ya50.R;

import java.util.ArrayList;
import java.util.List;

public class UserInfoHeightDialog extends UserInfoBaseBottomDialog {

	OnCompleListener onCompleListener;
	WheelView mWheelViewheight;
	private String height;

	public UserInfoHeightDialog(Context context, OnCompleListener onCompleListener, String height) {
		super(context);
		this.onCompleListener = onCompleListener;
		this.height = height;
	}

	public interface OnCompleListener {
		public void onComple(String height);
	}

	/**
	 * The wheel exists only after setView has run during onCreate, and the dialog is dismissed
	 * before the listener is called.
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
		View view = LayoutInflater.from(context).inflate(R.layout.userinfo_height_dialog, null);
		mWheelViewheight = (WheelView) view.findViewById(R.id.wheelviewheight);
		mWheelViewheight.setOffset(2);
		List<String> items = new ArrayList<String>();
		// This gives 241 items, "30" through "270", so the initial value should be a whole-number
		// string in that range to match one.
		for (int i = 30; i <= 270; i++) {
			items.add(i + "");
		}
		mWheelViewheight.setItems(items);
		mWheelViewheight.setValue(height);

		titleText.setText(R.string.shengao);
		return view;
	}

}
