/*
 * A year-and-month picker with two wheels inside the shared bottom sheet: years 1900 to 2017 and
 * months 01 to 12. Both wheels start at the strings passed in. When the right button is pressed
 * the dialog closes and both selected strings go to the listener.
 */
package com.drasara.ya50.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.drasara.baseapp.view.WheelView;
import com.drasara.ya50.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class UserInfoBirthDialog extends UserInfoBaseBottomDialog {

	private OnCompleListener onCompleListener;
	private WheelView mWheelView;
	private WheelView mWheelViewMonth;
	/**
	 * The same offset value is given to both wheels.
	 */
	private int index = 2;
	private String year;
	private String month;

	public interface OnCompleListener {
		public void onComple(String year, String month);
	}

	public UserInfoBirthDialog(Context context, OnCompleListener onCompleListener, String year, String month) {
		super(context);
		this.onCompleListener = onCompleListener;
		this.year = year;
		this.month = month;
	}

	/**
	 * Both wheels are set up in setView, so this works only after the dialog has been shown, and
	 * the dialog is dismissed before the listener is called.
	 */
	@Override
	public void onClickRight(View v) {
		dismiss();
		if (onCompleListener != null) {
			onCompleListener.onComple(mWheelView.getSeletedValue(), mWheelViewMonth.getSeletedValue());
		}

	}

	@Override
	protected View setView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.userinfo_birth_dialog, null);
		mWheelViewMonth = (WheelView) view.findViewById(R.id.wheelviewmonth);
		mWheelViewMonth.setOffset(index);
		mWheelView = (WheelView) view.findViewById(R.id.wheelviewyear);
		mWheelView.setOffset(index);
		List<String> years = new ArrayList<String>();
		// This gives 118 year entries, "1900" through "2017".
		for (int i = 1900; i <= 2017; i++) {
			years.add(i + "");
		}
		mWheelView.setItems(years);
		// Appending "" turns a null year into the text "null".
		mWheelView.setValue(year + "");

		List<String> months = new ArrayList<String>();
		// The "00" pattern pads to two digits, so 3 becomes "03" and 12 stays "12", and the
		// initial month should be passed padded to match an item.
		DecimalFormat decimalFormat = new DecimalFormat("00");
		for (int i = 1; i <= 12; i++) {
			months.add(decimalFormat.format(i));
		}
		mWheelViewMonth.setItems(months);
		mWheelViewMonth.setValue(month + "");

		titleText.setText(R.string.height);
		return view;
	}

}
