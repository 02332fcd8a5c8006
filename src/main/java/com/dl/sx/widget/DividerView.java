/*
 * View that strokes one grey dashed line through the middle of its padded area, horizontal when
 * the area is at least as wide as tall and vertical otherwise.
 */
package com.dl.sx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分割线：沿较长的一边画一条居中的虚线
 */
public class DividerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width and dash lengths scale with density: at density 3 the dashes are 12 px on
        // and 9 px off, with a 3 px stroke.
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.parseColor("#E5E5E5"));
        paint.setStyle(Paint.Style.STROKE);
        // Never thinner than 1 px, even at densities below 1.
        paint.setStrokeWidth(Math.max(1, density));
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
        // 虚线需要关闭硬件加速才能画出
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the area inside the padding is used, so padding insets the line from both ends.
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // A square area, where w equals h, draws a horizontal line.
        if (w >= h) {
            // Half a stroke lies on each side of y, so a view whose height is only the stroke
            // width keeps the whole dash visible.
            float y = getPaddingTop() + h / 2f;
            canvas.drawLine(getPaddingLeft(), y, getPaddingLeft() + w, y, paint);
        } else {
            float x = getPaddingLeft() + w / 2f;
            canvas.drawLine(x, getPaddingTop(), x, getPaddingTop() + h, paint);
        }
    }
}
