/*
 * Shows a centered dialog with a title, a content line and two buttons. Each text can be
 * overridden by a string resource id, and the content also by a plain string. Builder gathers the
 * settings, and builder() copies them into the dialog through its setters. The texts are read only
 * when the base onCreate calls setView, so they must be set before the dialog is first shown.
 * Button taps go to the nested OnClickListener, which gets the view and the dialog and is
 * responsible for dismissing it.
 */
package com.drasara.login.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.drasara.baseapp.utils.ScreenUtil;
import com.drasara.login.R;

public class Witer2BottomBtnTitleDialog3 extends WiterBaseDialog {

    /**
     * Uses the Builder's two-method interface and hides the base class's View.OnClickListener
     * field of the same name.
     */
    private Builder.OnClickListener onClickListener;

    /**
     * Resource ids for the texts; 0 means no override, so the layout's own text is kept.
     */
    private int titleText;


    /**
     * A non-empty string here wins over contextText, because setView applies it after the resource
     * id.
     */
    private String contextTextStr;
    private int contextText;
    private int leftBtnText;
    private int rightBtnText;

    public Witer2BottomBtnTitleDialog3(Context context) {
        super(context, R.style.del_dialog);
        init(context);
    }

    public Witer2BottomBtnTitleDialog3(Context context, int theme) {
        super(context,
                theme);
        init(context);
    }

    protected Witer2BottomBtnTitleDialog3(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * The theme-taking base constructors do not store the context, and onCreate needs it for the
     * dp conversion and for setView.
     */
    private void init(Context context) {
        this.context = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The 6 dp bottom padding is converted to pixels for the screen density, for example 18 px
        // at density 3.
        window.getDecorView().setPadding(0, 0, 0, ScreenUtil.dp2px(context, 6));
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度
        // Wrap-content size with center gravity keeps the dialog at its content size in the middle
        // of the screen.
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
    }

    @Override
    protected View setView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.witerbottom2titledialog3, null);
        if (titleText != 0) {
            TextView beginText = view.findViewById(R.id.titleText);
            beginText.setText(titleText);
        }
        if (contextText != 0) {
            TextView beginText = view.findViewById(R.id.contentText);
            beginText.setText(contextText);
        }

        // Example: with contextText set to a resource and contextTextStr set to "abc", the view
        // shows "abc"; a null or empty string leaves the resource text in place.
        if (!TextUtils.isEmpty(contextTextStr)) {
            TextView beginText = view.findViewById(R.id.contentText);
            beginText.setText(contextTextStr);
        }

        Button leftBtn = view.findViewById(R.id.btn_left);
        leftBtn.setOnClickListener(this);
        if (leftBtnText != 0) {
            leftBtn.setText(leftBtnText);
        }
        Button rightBtn = view.findViewById(R.id.btn_right1);
        rightBtn.setOnClickListener(this);
        if (rightBtnText != 0) {
            rightBtn.setText(rightBtnText);
        }
        return view;
    }

    /**
     * Each button reports only when a listener is set, and neither path dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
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

    /**
     * Lower-case setter for the plain-string content, separate from setContextText, which takes a
     * resource id.
     */
    public void setcontextText(String contextTextStr) {
        this.contextTextStr = contextTextStr;
    }

    public void setOnClickListener(Builder.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public void setTitleText(int titleText) {
        this.titleText = titleText;
    }



    /**
     * Every setter returns the builder for chaining and checks nothing; ids left unset stay 0, so
     * the layout defaults remain.
     */
    public final static class Builder {
        private Context mContext;
        private Witer2BottomBtnTitleDialog3 dialog;
        private OnClickListener onClickListener;

        private int titleText;

        private String contextTextStr;
        private int contextText;
        private int leftBtnText;
        private int rightBtnText;
        private boolean Cancelable;
        private boolean CanceledOnTouchOutside;


        public interface OnClickListener {
            void onLeftClickListener(View v, Witer2BottomBtnTitleDialog3 dialog);

            void onrightClickListener(View v, Witer2BottomBtnTitleDialog3 dialog);

        }


        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Creates a new dialog with the del_dialog theme on every call and also keeps it in the
         * dialog field; the cancel flags go straight to the base Dialog, while the texts and
         * listener wait for setView.
         */
        public Witer2BottomBtnTitleDialog3 builder() {
            dialog = new Witer2BottomBtnTitleDialog3(mContext);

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


        public Builder setContextText(String contextTextStr) {
            this.contextTextStr = contextTextStr;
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


        public Builder setCancelable(boolean flag) {
            this.Cancelable = flag;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean flag) {
            this.CanceledOnTouchOutside = flag;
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



    }
}
