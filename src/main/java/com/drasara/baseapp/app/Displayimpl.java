/*
 * Contract for a header-bar helper, covering typed view lookup, title and button setup, toast
 * messages and button click hooks; DisplayBase implements it.
 */
package com.drasara.baseapp.app;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 设置HeardBar 的简单操作
 *
 *
 */
public interface Displayimpl {

    /**
     * The generic return lets callers assign the found view without a cast, and the implementation
     * casts unchecked.
     */
    public <T> T f(int id);

    public <T> T f(View roorView, int id);

    /**
     * 设置中间标题
     *
     * @param contentTextId
     */
    public void setTitleStyle(int contentTextId);


    /**
     * 设置左侧按钮背景和文字
     *
     * @param left
     * @param leftText
     */
    public void setLeftBtn(Drawable left, String leftText);

    /**
     * 设置右侧按钮背景和文字
     *
     * @param right
     * @param rightText
     */
    public void setRightBtn(Drawable right, String rightText);

    public void showText(String msg);

    public void showText(int msg);

    public void onLeftBtnOnCkick(View v);

    public void onRightBtnOnCkick(View v);

    public void showGuid(int id);
}
