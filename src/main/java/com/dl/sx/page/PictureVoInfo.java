/*
 * Records where an ImageView's picture sits on screen, so PhotoView can animate between that spot
 * and the full-screen viewer. setPhotoViewInfo measures the view and its drawable and stores the
 * results as plain floats, which lets the object be Serializable and travel inside a Bundle.
 * getPhotoViewInfo rebuilds RectFs from those floats into a PhotoView Info. setPhotoViewInfo must
 * run on a laid-out view before getPhotoViewInfo gives useful values; otherwise all rectangle
 * fields stay 0.
 */
package com.dl.sx.page;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.bm.library.Info;

import java.io.Serializable;

public class PictureVoInfo implements Serializable {

    private float rectLeft;
    private float rectTop;
    private float rectRight;
    private float rectBottom;
    private float imgRectLeft;
    private float imgRectTop;
    private float imgRectRight;
    private float imgRectBottom;
    private float widgetRectLeft;
    private float widgetRectTop;
    private float widgetRectRight;
    private float widgetRectBottom;

    private float scale = 1f;
    private float degrees = 0f;

    public void setPhotoViewInfo(ImageView view) {

        int[] local = new int[2];
        {
            getLocation(view, local);
        }

        RectF rect;
        {
            // rect is the drawable's intrinsic box mapped through the image matrix, which is where
            // the picture is drawn inside the view; without a drawable it falls back to the whole
            // view. Example: a 400x300 drawable scaled by 0.5 and shifted down 25 px maps to (0,
            // 25, 200, 175).
            Drawable drawable = view.getDrawable();
            int w = view.getWidth();
            int h = view.getHeight();
            rect = new RectF(0, 0, w, h);
            if (drawable != null) {
                Matrix matrix = view.getImageMatrix();
                w = getDrawableWidth(drawable);
                h = getDrawableHeight(drawable);
                rect = new RectF(0, 0, w, h);
                matrix.mapRect(rect);
            } else {
                Log.d("photo info", "drawable null");
            }

            // imgRect keeps the unscaled drawable size, or the view size when there is no
            // drawable.
            imgRectLeft = 0;
            imgRectTop = 0;
            imgRectRight = w;
            imgRectBottom = h;

            int left = local[0];
            int top = local[1];

            // Offsetting by the view's position turns rect into content-area coordinates. With the
            // view at (10, 100), the example above becomes (10, 125, 210, 275).
            rectLeft = left + rect.left;
            rectTop = top + rect.top;
            rectRight = left + rect.right;
            rectBottom = top + rect.bottom;

        }

        {
            widgetRectLeft = 0;
            widgetRectTop = 0;
            widgetRectRight = view.getWidth();
            widgetRectBottom = view.getHeight();
        }
    }

    public Info getPhotoViewInfo() {
        // The Info is rebuilt with the widget rectangle as its base rectangle, the widget's centre
        // as the screen centre, scale 1, rotation 0 and CENTER_CROP, whatever the source view
        // used.
        RectF imgRect = new RectF(0, 0, imgRectRight, imgRectBottom);
        RectF rect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
        RectF widgetRect = new RectF(0, 0, widgetRectRight, widgetRectBottom);
        RectF baseRect = new RectF(widgetRect);
        PointF screenCenter = new PointF(widgetRect.width() / 2f, widgetRect.height() / 2f);
        return new Info(rect, imgRect, widgetRect, baseRect, screenCenter, 1f, 0f, ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Adds up left and top offsets from the view through each ancestor, subtracting each
     * ancestor's scroll. It stops before adding the offset of the android.R.id.content view
     * itself, so the result is relative to the content area. local must start at 0,0.
     */
    private void getLocation(View view, int[] local) {
        local[0] += view.getLeft();
        local[1] += view.getTop();

        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            final View p = (View) parent;
            if (p.getId() == android.R.id.content) {
                return;
            }
            local[0] -= p.getScrollX();
            local[1] -= p.getScrollY();

            // 视图树左边
            local[0] += p.getLeft();
            // 视图树顶边
            local[1] += p.getTop();

            parent = p.getParent();
        }

        // 四舍五入取整
        local[0] = (int) (local[0] + 0.5f);
        local[1] = (int) (local[1] + 0.5f);
    }

    private static int getDrawableWidth(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        if (w <= 0) w = drawable.getMinimumWidth();
        if (w <= 0) w = drawable.getBounds().width();
        return w;
    }

    private static int getDrawableHeight(Drawable drawable) {
        int h = drawable.getIntrinsicHeight();
        if (h <= 0) h = drawable.getMinimumHeight();
        if (h <= 0) h = drawable.getBounds().height();
        return h;
    }

}
