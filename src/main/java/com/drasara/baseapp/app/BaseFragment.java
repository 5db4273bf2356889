/*
 * Base fragment that builds a title bar around the subclass's root view and forwards its button
 * clicks to overridable no-op hooks. The title bar exists only after onCreateView runs, so
 * subclasses must assign rootView before calling super.onCreateView and may use the setTitle
 * family only afterwards. It also keeps the attaching context for toasts and for finish, which
 * sends a back press to the host activity, and it reports back presses as handled.
 */
package com.drasara.baseapp.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.drasara.baseapp.view.MyToast;

/**
 * 界面基类
 *
 *
 */
public class BaseFragment extends Fragment implements FragmentBackHandler {

    /**
     * Assigned only in onCreateView; every title method dereferences it, so calling them earlier
     * throws NullPointerException.
     */
    private TitleBar title;
    protected final int NULL = -1;
    private Bundle bundle;

    protected Context mContext;
    protected View rootView;

    @Override
    public void onAttach(Context context) {
        // Captured here; onCreateView, the toast helpers and finish all read this context.
        this.mContext = context;
        super.onAttach(context);
    }

    /**
     * 创建标题栏，使用子类中的rootView
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // TitleBar receives rootView as it is at this moment, so a subclass must have inflated and
        // assigned it before this call.
        title = new TitleBar(mContext, rootView, new TitleBtnOnClickListener() {
            @Override
            public void onRightBtnOnClick(View v) {
                // Each listener method delegates to the same-named hook below, letting subclasses
                // override clicks without touching TitleBar.
                BaseFragment.this.onRightBtnOnClick(v);
            }

            @Override
            public void onRightBtnOnClick1(View v) {
                BaseFragment.this.onRightBtnOnClick1(v);
            }

            @Override
            public void onLeftBtnOnClick(View v) {
                BaseFragment.this.onLeftBtnOnClick(v);
            }

            @Override
            public void onContentBtnOnClick(View v) {
                BaseFragment.this.onContentBtnOnClick(v);
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 设置标题
     *
     * @param leftDrawableId  左侧按钮的图片id
     * @param leftTextId      左侧按钮的文本id
     *
     * @param contentTextId     中间的标题
     *
     * @param rightDrawableId 右侧按钮的图片id
     * @param rightTextId     右侧按钮的文本id
     *
     */
    protected void setTitle(int leftDrawableId, int leftTextId, String contentTextId, int contentDrawableId, int rightDrawableId, int rightTextId,
                            int rightDrawableId1, int rightTextId1) {
        title.setTitle(leftDrawableId, leftTextId, contentTextId, contentDrawableId, rightDrawableId, rightTextId, rightDrawableId1, rightTextId1);
    }
    /**
     * 设置标题
     *
     * @param leftDrawableId  左侧按钮的图片id
     * @param leftTextId      左侧按钮的文本id
     *
     * @param contentTextId     中间的标题
     *
     * @param rightDrawableId 右侧按钮的图片id
     * @param rightTextId     右侧按钮的文本id
     *
     */
    protected void setTitle(int leftDrawableId, int leftTextId, int contentTextId, int contentDrawableId, int rightDrawableId, int rightTextId,
                            int rightDrawableId1, int rightTextId1) {
        title.setTitle(leftDrawableId, leftTextId, contentTextId, contentDrawableId, rightDrawableId, rightTextId, rightDrawableId1, rightTextId1);
    }
    /**
     * 设置中间标题
     */
    protected void setTitleContent(int contentTextId) {
        title.setTitleContent(contentTextId);
    }

    /**
     * 设置中间标题
     */
    protected void setTitleContentBack(int contentTextId) {
        title.setTitleContentBack(contentTextId);
    }

    protected void setTitleBack() {
        title.setTitleBack();
    }

    /**
     * 隐藏标题栏
     */
    protected void setGoneTile() {
        title.setGoneTile();
    }

    /**
     * 显示标题栏
     */
    protected void setVisibleTile() {
        title.setVisibleTile();
    }
    protected void showGuid(int id) {

    }


    /**
     * findViewById
     */
    protected <T> T f(View roorView, int id) {
        // Unchecked cast: the caller's target type decides the result type, and a mismatch fails
        // with ClassCastException where the result is assigned.
        return (T) roorView.findViewById(id);
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Requires the host context to be an Activity; it goes through the activity's back handling
     * rather than finishing the activity directly.
     */
    protected void finish() {
        ((Activity) mContext).onBackPressed();
    }

    protected void showText(String msg) {
        MyToast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showText(int resId) {
        MyToast.makeText(mContext, getString(resId), Toast.LENGTH_SHORT).show();
    }

    public void onContentBtnOnClick(View v) {
    }
    public void onLeftBtnOnClick(View v) {
    }

    public void onRightBtnOnClick(View v) {

    }

    public void onRightBtnOnClick1(View v) {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        return title.getStatusBarHeight();
    }


    /**
     * Returning true tells the caller, per FragmentBackHandler, that the back press needs no
     * further handling; subclasses override this to change that.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }
}
