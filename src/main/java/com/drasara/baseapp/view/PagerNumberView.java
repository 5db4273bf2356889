/*
 * Row of indicator images for a pager. The styled attributes give the selected and normal
 * drawables, the dot count and the gap between dots. Each change of count or current position
 * rebuilds every child ImageView, so only the child at the current index shows the selected
 * drawable.
 */
package com.drasara.baseapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drasara.baseapp.R;

/**
 * Viewpager下的指示点
 */
public class PagerNumberView extends LinearLayout {
    private Drawable selectdrawable, normaldrawable;
    private int mPossion;
    private int size,interval;

    public PagerNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.PagerNumberView);  //加入自定属性文件
       selectdrawable=typedArray.getDrawable(R.styleable.PagerNumberView_selectdrawable);
       normaldrawable=typedArray.getDrawable(R.styleable.PagerNumberView_nomerdrawable);
        // The count defaults to 0, so no dots appear until the layout attribute or setSize
        // supplies one.
        size=typedArray.getInt(R.styleable.PagerNumberView_size,0);
        // The gap defaults to 2 pixels when the attribute is absent.
        interval=typedArray.getDimensionPixelSize(R.styleable.PagerNumberView_interval,2);
        initView();
    }

    /**
     * 设置PagerView 数量
     * @param size
     */
    public void setSize(int size){
        this.size=size;
        initView();
    }
    /**
     * 设置当前位置
     */
    public void setCurrItem(int possion){
        mPossion=possion;
        initView();
    }

    private void initView(){
        // Old dots are removed first; without this, each rebuild would append a full new set after
        // the previous one.
        if (getChildCount()>0) {
            removeAllViews();
        }
        for (int i = 0; i < size; i++) {
            ImageView view = new ImageView(getContext());
            // If the position lies outside 0..size-1, every dot gets the normal drawable.
            if (mPossion == i) {
                view.setImageDrawable(selectdrawable);
            } else {
                view.setImageDrawable(normaldrawable);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The margin goes on the right of every dot, including the last one.
            lp.rightMargin = interval;
            addView(view, lp); //添加指示点
        }
    }

    public int getInterval() {
        return interval;
    }

    /**
     * This does not rebuild the row, so the new gap only shows after the next setSize or
     * setCurrItem call.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }
}
