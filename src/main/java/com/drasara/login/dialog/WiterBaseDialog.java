/*
 * Abstract base dialog that inflates a shared container layout in onCreate and fills its
 * LinearLayout with the view returned by the subclass's setView. Clicks go to onClick, which
 * forwards them to onClickListener unless a subclass overrides it.
 */
package com.drasara.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.drasara.login.R;

public abstract class WiterBaseDialog extends Dialog implements View.OnClickListener {

	protected Context context;
	protected LinearLayout layout_2;
	protected View.OnClickListener onClickListener;

	protected void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	/**
	 * Only this constructor stores the context and picks the Full_width theme; the other two leave
	 * context null for subclasses to set.
	 */
	public WiterBaseDialog(Context context) {
		super(context, R.style.Full_width);
		this.context = context;
	}

	public WiterBaseDialog(Context context, int theme) {
		super(context, theme);
	}

	protected WiterBaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.witerbasedialog);
		layout_2 = (LinearLayout) findViewById(R.id.layout);
		refreshView();
	}

	@Override
	public void onClick(View view) {
		onClickListener.onClick(view);
	}

	// 用子类提供的内容视图替换容器内容
	protected void refreshView() {
		// Before onCreate the container is null and nothing happens; after it, each call discards
		// the old content and builds a fresh view.
		if (layout_2 != null) {
			layout_2.removeAllViews();
			layout_2.addView(setView(context));
		}
	}

	protected abstract View setView(Context context);

}
