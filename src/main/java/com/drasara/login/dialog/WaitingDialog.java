/*
 * Shows a progress indicator with optional text, set up through Builder, and can close itself
 * after a delay. Builder copies its values into the dialog's fields. onCreate then applies the
 * cancel flags to the base Dialog, sets the content view, binds the text and schedules the
 * auto-dismiss.
 */
package com.drasara.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drasara.login.R;

public class WaitingDialog extends Dialog {

		private int text;
		private boolean Cancelable;
		private boolean CanceledOnTouchOutside;
		private long delayTime;
	
		// 属性
		private ProgressBar progressBar;
		private TextView textView;

		// 延时关闭弹窗
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				try{
					dismiss();
				}catch (Exception ignored){ }

			}
		};

	private WaitingDialog(Builder builder) {
		super(builder.mContext,R.style.add_dialog);
		this.text = builder.text;
		this.Cancelable = builder.Cancelable;
		this.CanceledOnTouchOutside = builder.CanceledOnTouchOutside;
		this.delayTime = builder.delayTime;
	}
	
	
	// 设置TextView属性
	public void setTextView(int text) {
		this.textView.setText(text);
	}

	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
			CanceledOnTouchOutside=cancel;
	}

	@Override
	public void setCancelable(boolean flag) {
	Cancelable=flag;
	}

	/**
	 * A positive delay in milliseconds queues a close, for example 2000 closes about two seconds
	 * later; zero or a negative value schedules nothing.
	 */
	public void setDismiss( long delayTime) {
		this.delayTime = delayTime;
		if(delayTime>0){
			handler.sendEmptyMessageDelayed(0, delayTime);
		}
	}

	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setCancelable(Cancelable);
		super.setCanceledOnTouchOutside(CanceledOnTouchOutside);
		// 定制Dialog风格
		setContentView(R.layout.progressdialog);
		progressBar = findViewById(R.id.progress);
		textView = findViewById(R.id.button1);
		// If no text was set in the builder, text is 0 and the layout's own text is kept.
		if (text != 0) {
			setTextView(text);
		}
		 setDismiss(delayTime);
	}






		public static final class Builder {
			private Context mContext;
			private WaitingDialog dialog;
			private int text;
			private boolean Cancelable;
			private boolean CanceledOnTouchOutside;
			private long delayTime;
	
			 public Builder(Context context) {
				    this.mContext = context;
			}
	
			public Builder setText(int text) {
				this.text=text;
				return this;
			}
	
			public Builder setCanceledOnTouchOutside (boolean cancel) {
				this.CanceledOnTouchOutside=cancel;
				return this;
			}
	
			public Builder setCancelable(boolean flag) {
				this.Cancelable=flag;
				return this;
			}
	
			public Builder setDismiss(long delayTime) {
				this.delayTime=delayTime;
				return this;
			}


			public WaitingDialog builder() {
				dialog = new WaitingDialog(this);
			return dialog;
		}
	}
}
