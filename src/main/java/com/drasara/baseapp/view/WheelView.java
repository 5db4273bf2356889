/*
 * A ScrollView whose single LinearLayout child holds one fixed-height TextView per item, plus
 * offset blank rows above and below, so even the first or last item can sit in the middle.
 * setItems and setOffset rebuild the rows through refresh. select recolours the rows and scrolls
 * so the chosen item lands in the middle. Lifting a finger starts settle, which polls until
 * scrolling stops and then snaps to the nearest item.
 */
package com.drasara.baseapp.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: 竖向滚动的文字列表, 中间一行为选中项, 上下各留 offset 行; 松手后对齐到最近一项, 点击某项即选中它
 */
public class WheelView extends ScrollView {
    private final LinearLayout views;
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selected;
    /**
     * 40dp in pixels, fixed at construction. Every scroll target is a multiple of it.
     */
    private final int itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
        refresh();
    }

    public void setItems(List<String> list) {
        // Copied so later changes to the caller's list do not touch the rows. The selection
        // returns to the first item.
        items = new ArrayList<>(list);
        selected = 0;
        refresh();
    }

    public void setValue(String value) {
        int index = items.indexOf(value);
        if (index >= 0) {
            select(index);
        }
    }

    public String getSeletedValue() {
        // Returns null for an empty list.
        return items.isEmpty() ? null : items.get(selected);
    }

    private void refresh() {
        views.removeAllViews();
        // Runs from -offset to size+offset-1. The first and last offset rows are blank and not
        // clickable, so a child's position minus offset equals its item index.
        for (int i = -offset; i < items.size() + offset; i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(18);
            tv.setText(i >= 0 && i < items.size() ? items.get(i) : "");
            if (i >= 0 && i < items.size()) {
                tv.setOnClickListener(v -> select(index));
            }
            views.addView(tv, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
        // Clamps the old selection into range; for example, selected 5 after the list shrinks to 3
        // items becomes 2. An empty list selects 0.
        select(Math.min(selected, Math.max(items.size() - 1, 0)));
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i - offset == index ? Color.BLACK : Color.GRAY);
        }
        // A scroll Y of index*itemHeight puts item index in the middle row, because offset blank
        // rows come before it. Posting waits until the new rows are laid out.
        post(() -> smoothScrollTo(0, index * itemHeight));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the height to exactly 2*offset+1 rows whatever the parent allows; for example,
        // offset 1 shows 3 rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // A fling may still be running when the finger lifts, so settle starts after a short
            // delay and keeps waiting.
            postDelayed(this::settle, 100);
        }
        return super.onTouchEvent(ev);
    }

    /** 滚动停下后对齐到最近一项 */
    private void settle() {
        final int y = getScrollY();
        postDelayed(() -> {
            // Compares the scroll position 50 ms apart and repeats until it stops changing.
            if (y != getScrollY()) {
                settle();
            } else if (!items.isEmpty()) {
                // Rounds to the nearest row; for example, scroll 100 with 80px rows is 1.25, which
                // selects item 1. Overscroll past the end is clamped to the last item.
                select(Math.min(Math.round(y / (float) itemHeight), items.size() - 1));
            }
        }, 50);
    }
}
