/*
 * Builds a full-width bottom sheet with three buttons whose labels and cancel behaviour are set
 * before it is shown. Builder collects string resource ids, two cancel flags and a listener, and
 * builder() copies them onto a new dialog. The dialog keeps them in its own fields until onCreate
 * inflates the layout and applies them. Only button2 reaches the listener, button3 closes the
 * dialog and button1 does nothing.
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

public class ClearBottomDialog extends Dialog implements View.OnClickListener {

	private Context mContext;

	public ClearBottomDialog(Context context) {
		super(context, R.style.Full_width);
		this.mContext = context;
	}

	public ClearBottomDialog(Context context, int theme) {
		super(context, theme);
	}

	protected ClearBottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * These hold string resource ids, and 0 means keep the text already in the layout.
	 */
	private int titleText;
	private int contextText;
	private int BottomText;

	public void setTitleText(int titleText) {
		this.titleText = titleText;
	}

	public void setContextText(int contextText) {
		this.contextText = contextText;
	}

	public void setBtnText(int doubleText) {
		this.BottomText = doubleText;
	}

	/**
	 * This override only stores the flag, and onCreate later forwards it to Dialog, so a value set
	 * after onCreate has run is kept but not applied. Both flags start as false, so a dialog built
	 * without setting them can't be cancelled by the back key or by an outside touch.
	 */
	public void setCancelable(boolean cancelable) {
		Cancelable = cancelable;
	}

	public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
		CanceledOnTouchOutside = canceledOnTouchOutside;
	}

	private boolean Cancelable;
	private boolean CanceledOnTouchOutside;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clearbottomdialog);
		Button button = (Button) findViewById(R.id.button1);
		button.setOnClickListener(this);
		// The title id labels button1, the content id labels button2 and the bottom id labels
		// button3.
		if (titleText != 0)
			button.setText(titleText);

		Button button2 = (Button) findViewById(R.id.button2);
		button2.setOnClickListener(this);
		if (contextText != 0)
			button2.setText(contextText);

		Button button3 = (Button) findViewById(R.id.button3);
		button3.setOnClickListener(this);
		if (BottomText != 0)
			button3.setText(BottomText);

		// The stored values are passed to the Dialog from here.
		super.setCancelable(Cancelable);
		super.setCanceledOnTouchOutside(CanceledOnTouchOutside);
		Window window = getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		LayoutParams params = window.getAttributes();
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		window.setAttributes(params);
	}

	/**
	 * The listener type is declared inside Builder, and it may be left null because onClick checks
	 * for it.
	 */
	public void setOnClickListener(Builder.OnCompleListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	private Builder.OnCompleListener onClickListener;

	public static final class Builder {
		private Context mContext;

		private boolean Cancelable;
		private boolean CanceledOnTouchOutside;

		private ClearBottomDialog dialog;

		private int titleText;
		private int contextText;
		private int BottomText2;

		private OnCompleListener onClickListener;

		public Builder(Context context) {
			this.mContext = context;
		}

		/**
		 * Each call makes a new dialog from the builder's current values, so one Builder can
		 * produce several dialogs, and any value never set arrives as 0, false or null.
		 */
		public ClearBottomDialog builder() {
			dialog = new ClearBottomDialog(mContext);
			dialog.setCancelable(Cancelable);
			dialog.setCanceledOnTouchOutside(CanceledOnTouchOutside);
			dialog.setContextText(contextText);
			dialog.setTitleText(titleText);
			dialog.setBtnText(BottomText2);
			dialog.setOnClickListener(onClickListener);
			return dialog;
		}

		public Builder setTitleText(int titleText) {
			this.titleText = titleText;
			return this;
		}

		public Builder setContextText(int contextText) {
			this.contextText = contextText;
			return this;
		}

		public Builder setBottomText(int bottomText) {
			this.BottomText2 = bottomText;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			Cancelable = cancelable;
			return this;
		}

		public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
			CanceledOnTouchOutside = canceledOnTouchOutside;
			return this;
		}

		public Builder setOnClickListener(OnCompleListener onClickListener) {
			this.onClickListener = onClickListener;
			return this;
		}

		public interface OnCompleListener {
			public void onComple(ClearBottomDialog dialog);
		}

	}

	/**
	 * A tap on button2 calls the listener without dismissing, so the listener must close the
	 * dialog if needed. button3 and any other id dismiss, and button1 fails the first check and is
	 * ignored.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() != R.id.button1) {
			if (v.getId() == R.id.button2) {
				if (onClickListener != null)
					onClickListener.onComple(this);
			} else {
				dismiss();
			}
		}

	}

}
