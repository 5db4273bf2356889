/*
 * Shows a full-width sheet at the bottom of the screen with three buttons, and reports which one
 * was tapped to an OnCompleListener as one of three int codes. The constructor that takes the
 * listener is the one that fills both the context and listener fields. onCreate inflates the
 * layout, routes all three buttons to onClick and stretches the window along the bottom edge. The
 * dialog never dismisses itself, so the listener decides when to close it.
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

import com.drasara.ya50.R;

public class CameraBottomDialog extends Dialog implements View.OnClickListener {

	protected Context context;
	protected Button btn;
	protected OnCompleListener onCompleListener;

	public CameraBottomDialog(Context context, OnCompleListener onCompleListener) {
		super(context, R.style.Full_width3);
		this.context = context;
		this.onCompleListener = onCompleListener;
	}

	public CameraBottomDialog(Context context, int theme) {
		super(context, theme);
	}

	protected CameraBottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camerabottomdialog);
		findViewById(R.id.button1).setOnClickListener(this);
		findViewById(R.id.button2).setOnClickListener(this);
		findViewById(R.id.button3).setOnClickListener(this);
		setCancelable(true);
		Window window = getWindow();
		// Clearing the decor view's padding lets the MATCH_PARENT width reach both screen edges.
		window.getDecorView().setPadding(0, 0, 0, 0);
		LayoutParams params = window.getAttributes();
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		// setAttributes pushes the edited width and height back to the window, which applies them
		// together with the bottom gravity.
		window.setAttributes(params);
	}

	public interface OnCompleListener {
		public void onComple(CameraBottomDialog dialog, int type);
	}

	public static final int TYPE_CAMERA = 0;
	public static final int TYPE_PHOTO = 1;
	public static final int TYPE_CANCLE = 2;

	/**
	 * button1 maps to TYPE_CAMERA and button2 to TYPE_PHOTO; button3 and any other id fall to
	 * TYPE_CANCLE. The listener is called without a null check, so the dialog must be created
	 * through the constructor that receives it.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.button1) {
			onCompleListener.onComple(this, TYPE_CAMERA);
		} else if (v.getId() == R.id.button2) {
			onCompleListener.onComple(this, TYPE_PHOTO);
		} else {
			onCompleListener.onComple(this, TYPE_CANCLE);
		}
	}

}
