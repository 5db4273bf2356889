/*
 * Base Activity that stores itself as mContext, attaches a TitleBar to every content view and
 * shows short toasts through MyToast. Of the title bar's buttons, only the left one is forwarded,
 * to the overridable onLeftBtnOnClick.
 */
package com.drasara.baseapp.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.drasara.baseapp.view.MyToast;

/**
 * 界面基类 (Activity), 标题栏同 BaseFragment
 */
public class BaseActivity extends Activity {

    private TitleBar title;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so mContext is already non-null when subclass code after
        // their own super call runs.
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent routes the layout-id overload through setContentView(View),
        // so both paths create the TitleBar.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // title is only created here, so setTitleContentBack before setContentView would throw a
        // NullPointerException.
        title = new TitleBar(this, view, new TitleBtnOnClickListener() {
            @Override
            public void onRightBtnOnClick(View v) {
            }

            @Override
            public void onRightBtnOnClick1(View v) {
            }

            @Override
            public void onLeftBtnOnClick(View v) {
                BaseActivity.this.onLeftBtnOnClick(v);
            }

            @Override
            public void onContentBtnOnClick(View v) {
            }
        });
    }

    /**
     * 设置中间标题和返回键
     */
    protected void setTitleContentBack(int contentTextId) {
        // Requires setContentView to have run first; see the title field's assignment.
        title.setTitleContentBack(contentTextId);
    }

    protected void showText(String msg) {
        MyToast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showText(int resId) {
        MyToast.makeText(mContext, getString(resId), Toast.LENGTH_SHORT).show();
    }

    protected void onLeftBtnOnClick(View v) {
    }
}
