/*
 * Shows a dialog at the bottom of the screen with an optional title, a message and two buttons,
 * and passes each button click, together with the dialog itself, to a listener the caller
 * supplies. Callers usually fill the nested Builder, whose builder() creates a new dialog and
 * copies every stored value into it. The values stay in fields until the base class calls setView
 * during onCreate, so they must be set before the dialog is first shown. onCreate then fixes the
 * window at the bottom centre with wrap-content size.
 */
package com.drasara.ya50.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.drasara.ya50.R;
import com.drasara.ya50.utils.ScreenUtil;

public class Witer2BottomBtnTitleDialog extends WiterBaseDialog {
    /**
     * The texts are string resource IDs, and 0 means unset, in which case setView keeps the text
     * the layout already defines.
     */
    private int titleText, contextText, leftBtnText, rightBtnText;
    private String contextTextStr;

    private boolean Cancelable, CanceledOnTouchOutside;
    private Builder.OnClickListener onClickListener;


    /**
     * Uses the del_dialog theme instead of the Full_width theme that the base class's one-argument
     * constructor would pick.
     */
    public Witer2BottomBtnTitleDialog(Context context) {
        super(context, R.style.del_dialog);
        init(context);
    }

    public Witer2BottomBtnTitleDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected Witer2BottomBtnTitleDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * The base class's theme and cancel-listener constructors leave its context field unset, so
     * every constructor here fills it; refreshView passes it to setView, and onCreate needs it for
     * the dp conversion.
     */
    private void init(Context context) {
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first: it sets the container layout and adds the view from
        // setView, so the window settings below act on a window that already has content.
        super.onCreate(savedInstanceState);
        Window dialogWindow = this.getWindow();
        // Adds 16 dp of bottom padding so the dialog sits above the lower screen edge instead of
        // touching it.
        dialogWindow.getDecorView().setPadding(0, 0, 0, ScreenUtil.dp2px(context, 16));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度

        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The attributes object is changed in place, and setAttributes is what makes the new width
        // and height reach the window.
        dialogWindow.setAttributes(lp);
    }
    @Override
    protected View setView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.witerbottom2titledialog, null);
        if (titleText != 0) {
            TextView text = view.findViewById(R.id.titleText);
            text.setText(titleText);
        }
        if (contextText != 0) {
            TextView textview = view.findViewById(R.id.contentText);
            textview.setText(contextText);
        }
        // Runs after the resource check, so a non-empty string wins: with contextText set to a
        // string resource and contextTextStr set to "Delete?", the view ends up showing "Delete?".
        // A null or empty string leaves the resource text in place.
        if (!TextUtils.isEmpty(contextTextStr)){
            TextView textview = view.findViewById(R.id.contentText);
            textview.setText(contextTextStr);
        }
        Button button1 = view.findViewById(R.id.btn_left);
        // Both buttons route to this dialog's onClick, which picks the callback by view ID.
        button1.setOnClickListener(this);
        if (leftBtnText != 0) {
            button1.setText(leftBtnText);
        }
        Button button = view.findViewById(R.id.btn_right1);
        button.setOnClickListener(this);
        if (rightBtnText != 0) {
            button.setText(rightBtnText);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // With no listener, a click does nothing, dismissing included; the callback receives the
        // dialog so it can close it.
        if (v.getId() == R.id.btn_left) {
            if (onClickListener != null) {
                onClickListener.onLeftClickListener(v, this);
            }
        }
        if (v.getId() == R.id.btn_right1) {
            if (onClickListener != null) {
                onClickListener.onrightClickListener(v, this);
            }
        }
    }

    public void setContextText(int contextText) {
        this.contextText = contextText;
    }

    public void setLeftBtnText(int leftBtnText) {
        this.leftBtnText = leftBtnText;
    }

    public void setRightBtnText(int rightBtnText) {
        this.rightBtnText = rightBtnText;
    }

    public void setcontextText(String contextText) {
        this.contextTextStr = contextText;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Recorded, then forwarded so the platform dialog actually applies the setting.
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

    public void setTitleText(int titleText) {
        this.titleText = titleText;
    }


    public static final class Builder {
        private Context mContext;
        private boolean Cancelable, CanceledOnTouchOutside;
        private int titleText, contextText, leftBtnText, rightBtnText;
        private String contextTextStr;

        private OnClickListener onClickListener;
        private Witer2BottomBtnTitleDialog dialog;

        public Builder(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * Each call makes a new dialog and copies every stored value, so one Builder can produce
         * several dialogs; the field keeps only the latest. Flags never set stay false, so the
         * back key and outside touches then don't cancel the dialog.
         */
        public Witer2BottomBtnTitleDialog builder() {
            dialog = new Witer2BottomBtnTitleDialog(mContext);
            dialog.setCancelable(Cancelable);
            dialog.setCanceledOnTouchOutside(CanceledOnTouchOutside);
            dialog.setContextText(contextText);
            dialog.setcontextText(contextTextStr);
            dialog.setTitleText(titleText);
            dialog.setLeftBtnText(leftBtnText);
            dialog.setRightBtnText(rightBtnText);
            dialog.setOnClickListener(onClickListener);
            return dialog;
        }

        public Builder setContextText(int contextText) {
            this.contextText = contextText;
            return this;
        }

        /**
         * Kept apart from the int version and handed to the dialog's setcontextText; when both are
         * set, the string is shown.
         */
        public Builder setContextText(String textStr) {
            this.contextTextStr = textStr;
            return this;
        }

        public Builder setLeftBtnText(int leftBtnText) {
            this.leftBtnText = leftBtnText;
            return this;
        }

        public Builder setRightBtnText(int rightBtnText) {
            this.rightBtnText = rightBtnText;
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
            public void onLeftClickListener(View v, Witer2BottomBtnTitleDialog dialog);

            public void onrightClickListener(View v, Witer2BottomBtnTitleDialog dialog);
        }
    }
}
