/*
 * Lays out six equal-width TextView cells in a row and draws a line under each one in
 * dispatchDraw. The size of the values list is the shared state: notifyDataChanged uses it to
 * choose which cells show a dot, and dispatchDraw uses it to choose which line is drawn darker.
 * Until notifyDataChanged runs, the cells keep showing the state from the previous call.
 */
package com.dl.sx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 六位密码输入框：每一位下面一条横线，已输入的位显示圆点。
 * typeIn / backspace / clear 只改数据，notifyDataChanged 后刷新显示
 */
public class PasswordLineLayout extends LinearLayout {
    private static final int LENGTH = 6;

    /**
     * Entries in input order, holding between 0 and LENGTH items; its size is both the number of
     * dots shown and the index of the darker line.
     */
    private final List<String> values = new ArrayList<>();
    private final List<TextView> cells = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activeLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordLineLayout(Context context) {
        this(context, null);
    }

    public PasswordLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#CCCCCC"));
        // Keeps lines at least 1 px thick; at density 3 the normal line is 3 px and the active
        // line is 4.5 px.
        linePaint.setStrokeWidth(Math.max(1, density));
        activeLinePaint.setColor(Color.parseColor("#333333"));
        activeLinePaint.setStrokeWidth(Math.max(1, density * 1.5f));
        int cellHeight = (int) (44 * density);
        int gap = (int) (8 * density);
        for (int i = 0; i < LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tv.setTextColor(Color.parseColor("#333333"));
            // Width 0 with weight 1 makes the six cells share equally whatever width is left after
            // the five gaps; the first cell has no left margin.
            LayoutParams params = new LayoutParams(0, cellHeight, 1);
            if (i > 0) {
                params.leftMargin = gap;
            }
            addView(tv, params);
            cells.add(tv);
        }
    }

    /**
     * 输入一位，满六位后不再接收
     */
    public void typeIn(String value) {
        // Calls after the sixth entry are dropped without notice, and any string passed in counts
        // as one position.
        if (values.size() < LENGTH) {
            values.add(value);
        }
    }

    /**
     * 删除最后一位
     */
    public void backspace() {
        if (values.size() > 0) {
            values.remove(values.size() - 1);
        }
    }

    public void clear() {
        values.clear();
    }

    /**
     * Returns the same list the layout reads, so changes made through it appear on the next
     * notifyDataChanged.
     */
    public List<String> getValues() {
        return values;
    }

    public void notifyDataChanged() {
        for (int i = 0; i < cells.size(); i++) {
            cells.get(i).setText(i < values.size() ? "●" : "");
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 每一位下面的横线，下一位待输入的横线加深
        for (int i = 0; i < cells.size(); i++) {
            View cell = cells.get(i);
            // With two entries, cell 2's line is darker; with all six, index 6 matches no cell, so
            // every line uses the normal paint.
            Paint paint = i == values.size() ? activeLinePaint : linePaint;
            // The stroke is centred on y, so raising it by half its width keeps the whole line
            // above the cell's bottom edge.
            float y = cell.getBottom() - paint.getStrokeWidth() / 2;
            canvas.drawLine(cell.getLeft(), y, cell.getRight(), y, paint);
        }
    }
}
