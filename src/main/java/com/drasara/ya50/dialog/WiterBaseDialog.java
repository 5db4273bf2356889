/*
 * Gives its subclasses a shared shell: onCreate sets a fixed container layout and fills it with
 * the view each subclass builds in setView. Clicks on views wired to the dialog can be forwarded
 * to a stored listener.
 */
package com.drasara.ya50.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.drasara.ya50.R;

public abstract class WiterBaseDialog extends Dialog implements View.OnClickListener {
    protected LinearLayout layout;
    protected Context context;
    protected View.OnClickListener onClickListener;


    public WiterBaseDialog(Context context) {
        // Only this constructor stores the context, so subclasses using the others must set it
        // before onCreate.
        super(context, R.style.Full_width);
        this.context = context;
    }

    public WiterBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected WiterBaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.witerbasedialog);
        layout = findViewById(R.id.layout);
        refreshView();
    }

    @Override
    public void onClick(View v) {
        onClickListener.onClick(v);
    }

    /**
     * Clears the container before adding a newly built view, so calling it again after changing
     * subclass fields redraws the content instead of stacking copies. Before onCreate the
     * container is null and nothing happens.
     */
    protected void refreshView() {
        if (layout != null) {
            layout.removeAllViews();
            layout.addView(setView(context));
        }
    }


    protected abstract View setView(Context context);

}
