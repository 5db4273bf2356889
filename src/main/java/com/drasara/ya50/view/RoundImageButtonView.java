/*
 * Draws the image clipped to a circle inscribed in the view, then optionally strokes a white ring
 * over its edge. The constructor configures the ring paint once. setHasBorder toggles the ring and
 * invalidates the view, so onDraw repaints with the new setting.
 */
package com.drasara.ya50.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像按钮: 图片裁成圆形, 可带白色边框
 */
public class RoundImageButtonView extends AppCompatImageView {

    private boolean hasBorder = true;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();

    public RoundImageButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // Three density-independent pixels converted to pixels, e.g. 9 px at density 3.
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    public void setHasBorder(boolean hasBorder) {
        this.hasBorder = hasBorder;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius follows the shorter side, so a 100 by 60 view gets r = 30 and the circle fits
        // inside.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        // save and restore confine the clip to the image, so the ring drawn afterwards is not
        // clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (hasBorder) {
            // Inset by half the stroke so the whole ring stays inside the circle; with r = 30 and
            // a 9 px stroke the ring's centre line lies at 25.5.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r - borderPaint.getStrokeWidth() / 2, borderPaint);
        }
    }
}
