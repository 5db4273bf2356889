/*
 * Shared frame for the user-info picker dialogs: a full-width bottom sheet with a title, a left
 * and a right button, and a container that subclasses fill. onCreate inflates the frame, looks up
 * its views, then appends the view returned by setView. The left button dismisses the dialog, and
 * the right button calls onClickRight, which subclasses override to report their value.
 */
package com.drasara.ya50.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasara.ya50.R;

public abstract class UserInfoBaseBottomDialog extends Dialog implements View.OnClickListener {

	protected Context context;
	protected LinearLayout layout;
	protected Button btn_left;
	protected Button btn_right;
	protected TextView titleText;

	/**
	 * This constructor stores context, which onCreate passes to setView and which subclasses also
	 * use for string lookups.
	 */
	public UserInfoBaseBottomDialog(Context context) {
		super(context, R.style.Full_width3);
		this.context = context;
	}

	public UserInfoBaseBottomDialog(Context context, int theme) {
		super(context, theme);
	}

	protected UserInfoBaseBottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.witerbottomdialog);
		layout = (LinearLayout) findViewById(R.id.layout);
		titleText = (TextView) findViewById(R.id.titleText);
		btn_left = (Button) findViewById(R.id.btn_left);
		btn_left.setOnClickListener(this);
		btn_right = (Button) findViewById(R.id.btn_right);
		btn_right.setOnClickListener(this);
		// setView runs only after titleText and both buttons have been looked up, so a subclass
		// may use them inside setView.
		layout.addView(setView(context));
		setCancelable(true);
		Window window = getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		LayoutParams params = window.getAttributes();
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		window.setAttributes(params);
	}

	/** 对话框布局 **/
	protected abstract View setView(Context context);

	/**
	 * The default does nothing, so the right button has no effect unless a subclass overrides
	 * this.
	 */
	protected void onClickRight(View v) {

	};

	@Override
	public void onClick(View v) {
		// Taps on any other view are ignored.
		if (v.getId() == R.id.btn_left) {
			dismiss();
		} else if (v.getId() == R.id.btn_right) {
			onClickRight(v);
		}
	}

}
