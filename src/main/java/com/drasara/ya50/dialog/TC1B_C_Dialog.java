/*
 * Shows a compact, content-sized dialog near the bottom of the screen with a title, a message and
 * one button, built on WiterBaseDialog. Builder collects resource ids, an optional message string,
 * cancel flags and a listener, and builder() copies them onto a new dialog. setView builds the
 * content from those fields. The single button is routed to onClick, which hands the tapped view
 * and the dialog to the listener.
 */
package com.drasara.ya50.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.drasara.login.dialog.WiterBaseDialog;
import com.drasara.ya50.R;
import com.drasara.baseapp.utils.ScreenUtil;

public class TC1B_C_Dialog extends WiterBaseDialog {

	public TC1B_C_Dialog(Context context) {
		super(context, R.style.del_dialog);
		init(context);
	}

	public TC1B_C_Dialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	protected TC1B_C_Dialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}

	/**
	 * context is a field inherited from WiterBaseDialog, and all three constructors fill it so
	 * onCreate can convert dp and setView can inflate.
	 */
	private void init(Context context) {
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		// Only the bottom padding is set, 16 dp turned into pixels for the screen density by
		// ScreenUtil, which lifts the dialog off the bottom edge. The width stays WRAP_CONTENT, so
		// the dialog does not span the screen.
		window.getDecorView().setPadding(0, 0, 0, ScreenUtil.dp2px(context, 16));
		LayoutParams params = window.getAttributes();
		params.width = LayoutParams.WRAP_CONTENT;
		params.height = LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		window.setAttributes(params);
	}

	/**
	 * @param titleText
	 *            设置标题
	 */
	private int titleText;
	/**
	 * @param contextText
	 *            设置显示的内容
	 */
	private int contextText;
	/**
	 * The message as plain text, and when it is non-empty it takes precedence over the contextText
	 * resource id.
	 */
	private String contextTextStr;

	/**
	 * @param rightBtnText
	 *            设置按钮的文字
	 */
	private int BtnText;

	/**
	 * Resource ids of 0 and an empty string leave the layout's own text in place.
	 */
	@Override
	protected View setView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.witertitledialog, null);
		if (titleText != 0) {
			((TextView) view.findViewById(R.id.titleText)).setText(titleText);
		}
		if (contextText != 0) {
			((TextView) view.findViewById(R.id.contentText)).setText(contextText);
		}
		// This check runs after the id check, so when both are set the string wins: an id plus the
		// text "Done" shows "Done".
		if (!TextUtils.isEmpty(this.contextTextStr)) {
			((TextView) view.findViewById(R.id.contentText)).setText(contextTextStr);
		}

		// Only btn_right1 gets this dialog as its click listener, which is why onClick checks for
		// that single id.
		Button button = (Button) view.findViewById(R.id.btn_right1);
		button.setOnClickListener(this);
		if (BtnText != 0) {
			button.setText(BtnText);
		}

		return view;
	}

	private Builder.OnClickListener onClickListener;

	public static final class Builder {
		private Context mContext;
		private TC1B_C_Dialog dialog;
		private OnClickListener onClickListener;
		/**
		 * @param titleText
		 *            设置标题
		 */
		private int titleText;
		/**
		 * @param contextText
		 *            设置显示的内容
		 */
		private int contextText;

		private String contextTextStr;
		/**
		 * @param rightBtnText
		 *            设置按钮的文字
		 */
		private int btnText;
		/**
		 * @param Cancelable
		 *            点击手机返回键是否可取消对话框
		 */
		private boolean Cancelable;
		/**
		 * @param CanceledOnTouchOutside
		 *            点击外部是否可取消对话框
		 */
		private boolean CanceledOnTouchOutside;

		public Builder(Context context) {
			this.mContext = context;
		}

		/**
		 * Each call makes a new dialog, and the string message goes through setcontextText, the
		 * lowercase setter, while the id goes through setContextText.
		 */
		public TC1B_C_Dialog builder() {
			dialog = new TC1B_C_Dialog(mContext);
			dialog.setCancelable(Cancelable);
			dialog.setCanceledOnTouchOutside(CanceledOnTouchOutside);
			dialog.setContextText(contextText);
			dialog.setcontextText(contextTextStr);
			dialog.setTitleText(titleText);
			dialog.setBtnText(btnText);
			dialog.setOnClickListener(onClickListener);
			return dialog;
		}

		public Builder setContextText(int contextText) {
			this.contextText = contextText;
			return this;
		}

		/**
		 * This overload keeps the string apart from the int id, so a builder can carry both, and
		 * the dialog then shows the string.
		 */
		public Builder setContextText(String contextText) {
			this.contextTextStr = contextText;
			return this;
		}

		public Builder setBtnText(int rightBtnText) {
			this.btnText = rightBtnText;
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

		public Builder setOnClickListener(OnClickListener onClickListener) {
			this.onClickListener = onClickListener;
			return this;
		}

		public Builder setTitleText(int titleText) {
			this.titleText = titleText;
			return this;
		}

		public interface OnClickListener {
			public void onBtnClickListener(View view, TC1B_C_Dialog dialog);
		}

	}

	public void setContextText(int contextText) {
		this.contextText = contextText;
	}

	public void setcontextText(String contextText) {
		this.contextTextStr = contextText;
	}

	public void setBtnText(int doubleText) {
		this.BtnText = doubleText;
	}

	public void setOnClickListener(Builder.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public void setTitleText(int titleText) {
		this.titleText = titleText;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, a tap does nothing, and the dialog is not dismissed here in either
		// case.
		if (v.getId() == R.id.btn_right1) {
			if (onClickListener != null)
				onClickListener.onBtnClickListener(v, this);
		}
	}

}
