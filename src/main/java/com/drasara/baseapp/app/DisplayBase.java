/*
 * Header-bar helper bound to an Activity context: it finds the title text and left button in the
 * activity's layout, sets the title, and makes the left button finish the activity. Views are
 * looked up on each call rather than at construction, so the activity's layout must be set before
 * setTitleStyle runs.
 */
package com.drasara.baseapp.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.drasara.baseapp.R;
import com.drasara.baseapp.view.MyToast;

/**
 * 设置HeardBar 的简单操作
 *
 *
 */
public class DisplayBase implements Displayimpl {
    private TextView tv_Title;
    protected View Rtitle_bar;
    public Button btn_Left, btn_Right;
    Context mContext;

    public DisplayBase(Context mcontext) {
        mContext = mcontext;
    }


    /**
     * findViewById
     */
    public <T> T f(int id) {
        // Casts the context to Activity, so this overload requires an Activity context and
        // searches its content view.
        return (T) ((Activity) mContext).findViewById(id);
    }

    public <T> T f(View roorView, int id) {
        return (T) roorView.findViewById(id);
    }

    @Override
    public void setTitleStyle(int contentTextId) {
        // Order matters: the title is set first, while btn_Left may still be null on a first call,
        // so nothing is hidden; setLeftBtnShow then finds and shows the left button.
        setTitleContent(contentTextId);
        setLeftBtnShow();
        btn_Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only when the context is an Activity; otherwise the click does nothing.
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            }
        });
    }

    protected final void setTitleContent(int contentTextId) {
        setTitleContent(mContext.getResources().getString(contentTextId));
    }

    protected final void setTitleContent(CharSequence title) {
        tv_Title = f(R.id.text_title);
        tv_Title.setText(title);
        //隐藏可见的左侧按钮，否则隐藏可见的右侧按钮
        if (btn_Left != null && btn_Left.getVisibility() == View.VISIBLE) {
            btn_Left.setVisibility(View.INVISIBLE);
        } else if (btn_Right != null && btn_Right.getVisibility() == View.VISIBLE) {
            btn_Right.setVisibility(View.INVISIBLE);
        }
    }

    private void setLeftBtnShow() {
        btn_Left = (Button) f(R.id.btn_left);
        if (btn_Left.getVisibility() != View.VISIBLE) {
            btn_Left.setVisibility(View.VISIBLE);
        }
    }

    public void onLeftBtnOnCkick(View v) {

    }

    public void onRightBtnOnCkick(View v) {

    }

    @Override
    public void setLeftBtn(Drawable left, String leftText) {

    }

    @Override
    public void setRightBtn(Drawable right, String rightText) {

    }

    @Override
    public void showText(String msg) {
        MyToast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showText(int msg) {
        MyToast.makeText(mContext, mContext.getResources().getString(msg), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGuid(int id) {

    }
}
