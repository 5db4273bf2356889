/*
 * AppCompatActivity base that stores itself as mContext, keeps the content view as rootView and
 * builds a TitleBar over it on each setContentView. Left, right and second-right title clicks are
 * forwarded to overridable hooks that do nothing by default; content clicks are ignored. The title
 * setters delegate to the TitleBar, so they work only after setContentView.
 */
package com.drasara.baseapp.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drasara.baseapp.view.MyToast;

/**
 * 界面基类 (AppCompatActivity), 标题栏同 BaseFragment
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    private TitleBar title;
    protected Context mContext;
    protected View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so it is set for all later subclass code.
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with a null parent and delegates, so the View overload always runs and the
        // title bar is always rebuilt.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // rootView and title are replaced on every setContentView call, so they always refer to
        // the latest content view.
        rootView = view;
        title = new TitleBar(this, rootView, new TitleBtnOnClickListener() {
            @Override
            public void onRightBtnOnClick(View v) {
                BaseAppCompatActivity.this.onRightBtnOnClick(v);
            }

            @Override
            public void onRightBtnOnClick1(View v) {
                BaseAppCompatActivity.this.onRightBtnOnClick1(v);
            }

            @Override
            public void onLeftBtnOnClick(View v) {
                BaseAppCompatActivity.this.onLeftBtnOnClick(v);
            }

            @Override
            public void onContentBtnOnClick(View v) {
            }
        });
    }

    /**
     * 设置标题, 参数同 TitleBar.setTitle, -1 为无
     */
    protected void setTitle(int leftDrawableId, int leftTextId, int contentTextId, int contentDrawableId, int rightDrawableId, int rightTextId,
                            int rightDrawableId1, int rightTextId1) {
        // All eight ids are passed straight through; -1 marks a slot with nothing to show.
        title.setTitle(leftDrawableId, leftTextId, contentTextId, contentDrawableId, rightDrawableId, rightTextId, rightDrawableId1, rightTextId1);
    }

    /**
     * 设置中间标题和返回键
     */
    protected void setTitleContentBack(int contentTextId) {
        title.setTitleContentBack(contentTextId);
    }

    protected void setTitleBack() {
        title.setTitleBack();
    }

    protected void showText(String msg) {
        MyToast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showText(int resId) {
        MyToast.makeText(mContext, getString(resId), Toast.LENGTH_SHORT).show();
    }

    protected void onLeftBtnOnClick(View v) {
    }

    protected void onRightBtnOnClick(View v) {
    }

    protected void onRightBtnOnClick1(View v) {
    }
}
