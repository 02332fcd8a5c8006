/*
 * Stand-in for com.bm.library.PhotoView (the PhotoView zoomable image view, not served on Maven
 * Central). A small working replacement with only the members this project calls: an ImageView
 * that, once enable() is called, shows its picture fitted to the view and lets the user zoom it
 * (pinch, or double tap between 1x and 2x) and pan it while zoomed. Taps and long presses still
 * reach the click listeners. animaFrom / animaTo animate the view between the place an Info
 * describes (a thumbnail on the previous screen) and its own place.
 */
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;
    private static final long ANIMA_DURATION = 300;

    private boolean zoomEnabled = false;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scale > 1f) {
                    zoomBy(1f / scale, e.getX(), e.getY());
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f && !scaleDetector.isInProgress()) {
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }
        });
    }

    /**
     * Turns zooming on.
     */
    public void enable() {
        zoomEnabled = true;
        setScaleType(ScaleType.MATRIX);
        resetMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomEnabled) {
            resetMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (zoomEnabled) {
            resetMatrix();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Base matrix fits the drawable inside the view, centred; zoom and pan go on top of it.
     */
    private void resetMatrix() {
        Drawable drawable = getDrawable();
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || w <= 0 || h <= 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            return;
        }
        float s = Math.min((float) w / dw, (float) h / dh);
        baseMatrix.setScale(s, s);
        baseMatrix.postTranslate((w - dw * s) / 2f, (h - dh * s) / 2f);
        suppMatrix.reset();
        scale = 1f;
        applyMatrix();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        if (target == 1f) {
            suppMatrix.reset();
        } else {
            float real = target / scale;
            suppMatrix.postScale(real, real, focusX, focusY);
        }
        scale = target;
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * Starts at the place info describes and grows into this view.
     */
    public void animaFrom(Info info) {
        float[] t = transformTo(info);
        if (t == null) {
            return;
        }
        setPivotX(0);
        setPivotY(0);
        setScaleX(t[0]);
        setScaleY(t[1]);
        setTranslationX(t[2]);
        setTranslationY(t[3]);
        animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
                .setDuration(ANIMA_DURATION).start();
    }

    /**
     * Shrinks back to the place info describes, then runs completeCallBack.
     */
    public void animaTo(Info info, Runnable completeCallBack) {
        float[] t = transformTo(info);
        if (t == null) {
            completeCallBack.run();
            return;
        }
        setPivotX(0);
        setPivotY(0);
        animate().scaleX(t[0]).scaleY(t[1]).translationX(t[2]).translationY(t[3])
                .setDuration(ANIMA_DURATION)
                .withEndAction(completeCallBack)
                .start();
    }

    /**
     * scaleX, scaleY, translationX, translationY that put the drawn image onto info's rect, or
     * null when either side has no size yet.
     */
    private float[] transformTo(Info info) {
        Drawable drawable = getDrawable();
        if (info == null || drawable == null || getWidth() == 0 || getHeight() == 0
                || info.rect.width() <= 0 || info.rect.height() <= 0) {
            return null;
        }
        RectF drawn = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        matrix.mapRect(drawn);
        if (drawn.width() <= 0 || drawn.height() <= 0) {
            return null;
        }
        float[] location = location();
        float sx = info.rect.width() / drawn.width();
        float sy = info.rect.height() / drawn.height();
        float tx = info.rect.left - location[0] - drawn.left * sx;
        float ty = info.rect.top - location[1] - drawn.top * sy;
        return new float[]{sx, sy, tx, ty};
    }

    /**
     * This view's offset from the content root (or the top of its window), the same frame that
     * Info rects are measured in.
     */
    private float[] location() {
        float x = getLeft();
        float y = getTop();
        ViewParent parent = getParent();
        while (parent instanceof View) {
            View p = (View) parent;
            if (p.getId() == android.R.id.content) {
                break;
            }
            x += p.getLeft() - p.getScrollX();
            y += p.getTop() - p.getScrollY();
            parent = p.getParent();
        }
        return new float[]{x, y};
    }
}
