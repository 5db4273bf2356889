/*
 * Shows a dialog with an optional title and message and two buttons, one at the top and one at the
 * bottom. Each button click is reported, together with the dialog, to a listener the caller
 * supplies. It extends the base dialog from the login module's dialog package and overrides its
 * setView hook to build the content from the witerguidelogindialog layout. The nested Builder
 * collects the values, and builder() copies them into a new dialog. The fields are read only when
 * setView runs, so they must be set before the content is built.
 */
package com.drasara.ya50.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drasara.login.dialog.WiterBaseDialog;
import com.drasara.ya50.R;

public class WiterGuideLoginDialog extends WiterBaseDialog {
    private Context mContext;
    /**
     * String resource IDs, with 0 meaning that setView keeps the layout's own text.
     */
    private int titleText, contextText, topBtnText, bottomBtnText;
    private Context context;
    private boolean Cancelable, CanceledOnTouchOutside;
    private Builder.OnClickListener onClickListener;



    public WiterGuideLoginDialog(Context context) {
        super(context);
        init(context);
    }

    public WiterGuideLoginDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected WiterGuideLoginDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Fills this class's own private context field; setView works from its parameter instead.
     */
    private void init(Context context) {
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View setView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.witerguidelogindialog, null);
        // Re-applies the flags last recorded by the overrides below each time the content is
        // built.
        setCancelable(Cancelable);
        setCanceledOnTouchOutside(CanceledOnTouchOutside);
        if (titleText != 0) {
            TextView text = view.findViewById(R.id.titleText);
            text.setText(titleText);
        }
        if (contextText != 0) {
            TextView textview = view.findViewById(R.id.contentText);
            textview.setText(contextText);
        }

        Button button1 = view.findViewById(R.id.button1);
        // Both buttons are wired to this dialog's onClick, which selects the callback by view ID.
        button1.setOnClickListener(this);
        if (topBtnText != 0) {
            button1.setText(topBtnText);
        }

        Button button = view.findViewById(R.id.bottomBtn);
        button.setOnClickListener(this);
        if (bottomBtnText != 0) {
            button.setText(bottomBtnText);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // Without a listener neither button does anything, dismissing included; the dialog is
        // passed so the callback can close it.
        if (v.getId() == R.id.button1) {
            if (onClickListener != null) {
                onClickListener.onTopClickListener(v, this);
            }
        }

        if (v.getId() == R.id.bottomBtn) {
            if (onClickListener != null) {
                onClickListener.onBottomClickListener(v, this);
            }
        }
    }

    public void setTitleText(int titleText) {
        this.titleText = titleText;
    }

    public void setContextText(int contextText) {
        this.contextText = contextText;
    }

    public void setTopBtnText(int topBtnText) {
        this.topBtnText = topBtnText;
    }

    public void setBottomBtnText(int bottomBtnText) {
        this.bottomBtnText = bottomBtnText;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Stored so setView can re-apply it, then forwarded to the platform dialog.
        Cancelable = cancelable;
        super.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        CanceledOnTouchOutside = canceledOnTouchOutside;
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setOnClickListener(Builder.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public static final class Builder {
        private Context mContext;
        private int titleText, contextText, topBtnText, bottomBtnText;

        private boolean Cancelable, CanceledOnTouchOutside;
        private OnClickListener onClickListener;
        private WiterGuideLoginDialog dialog;

        public Builder(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * Every call builds a new dialog with all stored values, and the field keeps only the last
         * one. Flags never set stay false, so the back key and outside touches don't cancel it.
         * IDs never set stay 0, so the layout's default texts show.
         */
        public WiterGuideLoginDialog builder() {
            dialog = new WiterGuideLoginDialog(mContext);
            dialog.setCancelable(Cancelable);
            dialog.setCanceledOnTouchOutside(CanceledOnTouchOutside);
            dialog.setContextText(contextText);
            dialog.setTitleText(titleText);
            dialog.setTopBtnText(topBtnText);
            dialog.setBottomBtnText(bottomBtnText);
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

        public Builder setTopBtnText(int topBtnText) {
            this.topBtnText = topBtnText;
            return this;
        }

        public Builder setBottomBtnText(int bottomBtnText) {
            this.bottomBtnText = bottomBtnText;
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

        /**
         * Callbacks for the two buttons, each given the clicked view and the dialog that contains
         * it.
         */
        public interface OnClickListener {
            public void onTopClickListener(View v, WiterGuideLoginDialog dialog);

            public void onBottomClickListener(View v, WiterGuideLoginDialog dialog);
        }
    }
}
