/*
 * Shows a bottom-anchored, full-width consent dialog whose body is built by setView inside the
 * base dialog's container. The body holds a checkbox, a linked text line and two buttons. The
 * cancel button closes the dialog and reports through onClickCancle. The confirm button reports
 * through onClick only while the checkbox is ticked; otherwise it shows a short toast and leaves
 * the dialog open. The caller's listener receives the dialog itself and decides whether to dismiss
 * it after a confirm.
 */
package com.drasara.login.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.utils.AppUtil;
import com.drasara.login.R;
import com.drasara.login.utils.TextLinkUtils;

/**
 * 个人信息授权弹窗
 */
public class PersonalInfoDialog extends WiterBaseDialog {

    CheckBox checkBox;
    private TextView yhxyText;
    /**
     * Set only by the constructor that takes a listener, and the button handlers call it without a
     * null check, so a dialog that shows these buttons must be created through that constructor.
     */
    private onClickListener onClickListener;

    public PersonalInfoDialog(Context context, onClickListener onClickListener) {
        super(context, R.style.personal_dialog);
        this.onClickListener = onClickListener;
        init(context);
    }

    public PersonalInfoDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected PersonalInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * The base constructors that take a theme or a cancel listener do not store the context, so
     * every constructor ends here; setView and the toast read this field.
     */
    private void init(Context context) {
        this.context = context;
    }

    /**
     * Runs after the base onCreate has inflated the content. It removes the decor padding so the
     * layout reaches the screen edges, stretches the window to full width with content height, and
     * pins it to the bottom center.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setAttributes(lp);
    }

    /**
     * Called by the base class's refreshView during onCreate; the view is inflated without a
     * parent because the base adds it to its own container.
     */
    @Override
    protected View setView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.witerpersonalinfodialog, null);
        TextView mText = view.findViewById(R.id.text3);
        TextView text = view.findViewById(R.id.text2);

        // When CurrentApp.is注册 is set, the second text view's layout text is replaced by another
        // string resource; otherwise the layout's own text stays.
        if (CurrentApp.is注册) {
            text.setText(R.string.grxxbhzy22);
        }


        checkBox = view.findViewById(R.id.checkbox1);
        yhxyText = view.findViewById(R.id.yhxy);
        // Setting up the yhxy text is handed to TextLinkUtils, which receives only the context and
        // the view.
        TextLinkUtils.setTextLink(context, yhxyText);

        // Both buttons are routed to this class's onClick override, not to the base class's
        // forwarding listener.
        view.findViewById(R.id.btn_left).setOnClickListener(this);
        view.findViewById(R.id.btn_right1).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // dismiss runs before the callback, so the listener gets a dialog that is already closing.
        if (id == R.id.btn_left) {
            dismiss();
            onClickListener.onClickCancle(this);
        } else if (id == R.id.btn_right1) {
            // The confirm path does not dismiss, so the listener must close the dialog itself;
            // with the box unchecked only the toast appears.
            if (checkBox.isChecked()) {
                onClickListener.onClick(this);
            } else {
                Toast.makeText(context, R.string.qgxymxy, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private int[] getIndexOflanguage(Context context) {
        int language = AppUtil.getLanguage2(context);
        int index1 = 0;
        int index2 = 0;
        int index3 = 0;
        int index4 = 0;
        switch (language) {
            case 2:
                index1 = 8;
                index2 = 14;
                index3 = 15;
                index4 = 21;
                break;
            case 3:
                index1 = 0;
                index2 = 8;
                index3 = 9;
                index4 = 21;
                break;
            case 4:
                index1 = 0;
                index2 = 11;
                index3 = 12;
                index4 = 24;
                break;
            case 5:
                index1 = 8;
                index2 = 14;
                index3 = 15;
                index4 = 21;
                break;
            case 6:
                index1 = 19;
                index2 = 39;
                index3 = 45;
                index4 = 69;
                break;
            case 8:
                index1 = 31;
                index2 = 60;
                index3 = 63;
                index4 = 92;
                break;
            default:
                index1 = 37;
                index2 = 53;
                index3 = 57;
                index4 = 74;
                break;
        }
        return new int[]{index1, index2, index3, index4};
    }

    /**
     * The button callbacks; onClick and onClickCancle receive the dialog so the caller can dismiss
     * or inspect it.
     */
    public static interface onClickListener {
        public void onClick(PersonalInfoDialog dialog);

        public void onClickYSTK();

        public void onClickYHXY();

        public void onClickCancle(PersonalInfoDialog dialog);
    }
}
