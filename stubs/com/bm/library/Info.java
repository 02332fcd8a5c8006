/*
 * Stand-in for com.bm.library.Info of the PhotoView library (com.bm.library, not served on Maven
 * Central). Holds where an image was shown on screen (its rect and its view's rect) so that a
 * PhotoView can animate from and back to that place; only the constructor this project calls.
 */
package com.bm.library;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

public class Info {

    /** the image's drawn rect on screen */
    final RectF rect = new RectF();
    /** the image's own size */
    final RectF imgRect = new RectF();
    /** the view's rect */
    final RectF widgetRect = new RectF();
    final RectF baseRect = new RectF();
    final PointF screenCenter = new PointF();
    final float scale;
    final float degrees;
    final ImageView.ScaleType scaleType;

    public Info(RectF rect, RectF imgRect, RectF widgetRect, RectF baseRect, PointF screenCenter,
                float scale, float degrees, ImageView.ScaleType scaleType) {
        this.rect.set(rect);
        this.imgRect.set(imgRect);
        this.widgetRect.set(widgetRect);
        this.baseRect.set(baseRect);
        this.screenCenter.set(screenCenter);
        this.scale = scale;
        this.degrees = degrees;
        this.scaleType = scaleType;
    }
}
