/*
 * A two-item picker with the localized female and male labels inside the shared bottom sheet. It
 * turns the int code it receives into the starting label. On the right button it closes and
 * reports a code together with the selected label.
 */
package com.drasara.ya50.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.drasara.baseapp.view.WheelView;
import com.drasara.ya50.R;

import java.util.ArrayList;
import java.util.List;

public class UserInfoSexDialog extends UserInfoBaseBottomDialog {

	private OnCompleListener onCompleListener;
	private WheelView mWheelView;
	int sex;

	public interface OnCompleListener {
		public void onComple(int sex, String sexText);
	}

	public UserInfoSexDialog(Context context, OnCompleListener onCompleListener, int sex) {
		super(context);
		this.onCompleListener = onCompleListener;
		this.sex = sex;
	}

	@Override
	protected void onClickRight(View v) {
		dismiss();
		if (onCompleListener != null) {
			String seletedValue = mWheelView.getSeletedValue();
			// The result depends on the string resources: the label equal to R.string.female gives
			// 0, and any other label gives 1.
			int sex_ = !seletedValue.equals(context.getString(R.string.female)) ? 1 : 0;
			onCompleListener.onComple(sex_, mWheelView.getSeletedValue());
		}

	}

	@Override
	protected View setView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.userinfo_sex_dialog, null);
		mWheelView = (WheelView) view.findViewById(R.id.wheelviewweight);
		List<String> values = new ArrayList<String>();

		// Female is added first and male second, so they sit at positions 0 and 1 on the wheel.
		values.add(context.getString(R.string.female));
		values.add(context.getString(R.string.male));

		mWheelView.setItems(values);

		// Only 0 starts on female, and any other code, such as 1 or 2, starts on male.
		mWheelView.setValue(sex == 0 ? context.getString(R.string.female) : context.getString(R.string.male));

		titleText.setText(R.string.xingbie);
		return view;
	}

}
