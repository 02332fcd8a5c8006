/*
 * Resizes the single compound drawable on one side of a TextView or CheckBox to a size given in
 * dp. It clears the drawables on the other three sides.
 */
package com.dl.sx.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class CompoundDrawableUtil {
    /**
     * The view must be a TextView or a subclass, or the cast throws ClassCastException. Index 1 of
     * getCompoundDrawables is the top slot, and an empty slot leaves the view unchanged.
     */
    public static void drawableTop(View view, int width, int height) {
        TextView tv = (TextView) view;
        Drawable[] drawables = tv.getCompoundDrawables();
        //已经拿到了设置的4张图中的一张
        if (drawables[1] != null) {
            // dp2px turns the dp arguments into pixels. For example, 20 by 20 dp at density 3
            // gives bounds of 60 by 60 px. setCompoundDrawables, unlike the intrinsic-bounds
            // variant, draws using exactly these bounds.
            drawables[1].setBounds(0, 0, DensityUtil.dp2px(width),
                    DensityUtil.dp2px(height));
            // Passing null for the other slots removes any drawables set there.
            tv.setCompoundDrawables(null, drawables[1], null, null);
        }
    }

    /**
     * Index 0 is the left slot, so in a right-to-left layout this resizes the drawable on the left
     * edge, not the start edge.
     */
    public static void drawableStart(View view, int width, int height) {
        TextView tv = (TextView) view;
        Drawable[] drawables = tv.getCompoundDrawables();
        //已经拿到了设置的4张图中的一张
        if (drawables[0] != null) {
            drawables[0].setBounds(0, 0, DensityUtil.dp2px(width),
                    DensityUtil.dp2px(height));
            tv.setCompoundDrawables(drawables[0], null, null, null);
        }
    }

    /**
     * Same as the View overload, but without a cast, for callers that already hold a CheckBox.
     */
    public static void drawableStart(CheckBox cb, int width, int height) {
        Drawable[] drawables = cb.getCompoundDrawables();
        //已经拿到了设置的4张图中的一张
        if (drawables[0] != null) {
            drawables[0].setBounds(0, 0, DensityUtil.dp2px(width),
                    DensityUtil.dp2px(height));
            cb.setCompoundDrawables(drawables[0], null, null, null);
        }
    }
    /**
     * Index 2 is the right slot. Only that drawable is kept.
     */
    public static void drawableEnd(View view, int width, int height) {
        TextView tv = (TextView) view;
        Drawable[] drawables = tv.getCompoundDrawables();
        //已经拿到了设置的4张图中的一张
        if (drawables[2] != null) {
            drawables[2].setBounds(0, 0, DensityUtil.dp2px(width),
                    DensityUtil.dp2px(height));
            tv.setCompoundDrawables(null, null, drawables[2], null);
        }
    }
}
