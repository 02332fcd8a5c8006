/*
 * Stand-in for com.isseiaoki.simplecropview.CropImageView (the SimpleCropView cropping view, not
 * served on Maven Central). A small working replacement with only the members this project calls:
 * an ImageView that shows the picture fitted to the view with a crop frame over it. The frame
 * starts at initialFrameScale of the shown image, centred. In FREE mode the user drags inside the
 * frame to move it and drags a corner to resize it to any aspect ratio. getCroppedBitmap cuts the
 * frame's area out of the picture at the picture's own resolution.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a picture with a single free crop mode: the frame is dragged by its inside or resized by
 * its corners within the fitted picture, and the crop is mapped back through the image matrix to
 * bitmap pixels. Unlike SimpleCropView, it has no fixed-ratio or circle frames, no rotation, no
 * guide lines and no setters for handle or frame colours.
 */
public class CropImageView extends ImageView {

    public enum CropMode {
        FREE
    }

    private static final int HANDLE_NONE = 0;
    private static final int HANDLE_MOVE = 1;
    private static final int HANDLE_LEFT_TOP = 2;
    private static final int HANDLE_RIGHT_TOP = 3;
    private static final int HANDLE_LEFT_BOTTOM = 4;
    private static final int HANDLE_RIGHT_BOTTOM = 5;

    /**
     * Only stored, and no code here reads it, so the frame always resizes to any aspect ratio; in
     * SimpleCropView the other modes fix the frame's ratio or shape.
     */
    private CropMode cropMode = CropMode.FREE;
    private float initialFrameScale = 1f;
    private final RectF imageRect = new RectF();
    private final RectF frameRect = new RectF();
    private boolean frameReady = false;
    private int handle = HANDLE_NONE;
    private float lastX;
    private float lastY;
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path overlayPath = new Path();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        overlayPaint.setColor(Color.parseColor("#AA000000"));
        overlayPaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(dp(2));
    }

    public void setCropMode(CropMode cropMode) {
        this.cropMode = cropMode;
        invalidate();
    }

    /**
     * 0.0 - 1.0 of the shown image; applied when the frame is next laid out.
     */
    public void setInitialFrameScale(float initialFrameScale) {
        this.initialFrameScale = Math.max(0.01f, Math.min(1f, initialFrameScale));
        frameReady = false;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        frameReady = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        frameReady = false;
    }

    /**
     * Where the drawable is drawn in view coordinates.
     */
    private boolean updateImageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        matrix.mapRect(imageRect);
        return true;
    }

    private void ensureFrame() {
        if (frameReady) {
            return;
        }
        if (!updateImageRect()) {
            return;
        }
        float w = imageRect.width() * initialFrameScale;
        float h = imageRect.height() * initialFrameScale;
        float cx = imageRect.centerX();
        float cy = imageRect.centerY();
        frameRect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        frameReady = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ensureFrame();
        if (!frameReady) {
            return;
        }
        overlayPath.reset();
        overlayPath.setFillType(Path.FillType.EVEN_ODD);
        overlayPath.addRect(imageRect, Path.Direction.CW);
        overlayPath.addRect(frameRect, Path.Direction.CW);
        canvas.drawPath(overlayPath, overlayPaint);
        canvas.drawRect(frameRect, framePaint);
        float r = dp(6);
        canvas.drawCircle(frameRect.left, frameRect.top, r, framePaint);
        canvas.drawCircle(frameRect.right, frameRect.top, r, framePaint);
        canvas.drawCircle(frameRect.left, frameRect.bottom, r, framePaint);
        canvas.drawCircle(frameRect.right, frameRect.bottom, r, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ensureFrame();
        if (!frameReady) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handle = findHandle(x, y);
                lastX = x;
                lastY = y;
                return handle != HANDLE_NONE;
            case MotionEvent.ACTION_MOVE:
                if (handle == HANDLE_NONE) {
                    return false;
                }
                moveHandle(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle = HANDLE_NONE;
                return true;
            default:
                return true;
        }
    }

    private int findHandle(float x, float y) {
        float slop = dp(24);
        if (near(x, y, frameRect.left, frameRect.top, slop)) return HANDLE_LEFT_TOP;
        if (near(x, y, frameRect.right, frameRect.top, slop)) return HANDLE_RIGHT_TOP;
        if (near(x, y, frameRect.left, frameRect.bottom, slop)) return HANDLE_LEFT_BOTTOM;
        if (near(x, y, frameRect.right, frameRect.bottom, slop)) return HANDLE_RIGHT_BOTTOM;
        if (frameRect.contains(x, y)) return HANDLE_MOVE;
        return HANDLE_NONE;
    }

    private boolean near(float x, float y, float px, float py, float slop) {
        return Math.abs(x - px) <= slop && Math.abs(y - py) <= slop;
    }

    private void moveHandle(float dx, float dy) {
        float min = dp(32);
        switch (handle) {
            case HANDLE_MOVE:
                dx = Math.max(imageRect.left - frameRect.left, Math.min(imageRect.right - frameRect.right, dx));
                dy = Math.max(imageRect.top - frameRect.top, Math.min(imageRect.bottom - frameRect.bottom, dy));
                frameRect.offset(dx, dy);
                break;
            case HANDLE_LEFT_TOP:
                frameRect.left = clamp(frameRect.left + dx, imageRect.left, frameRect.right - min);
                frameRect.top = clamp(frameRect.top + dy, imageRect.top, frameRect.bottom - min);
                break;
            case HANDLE_RIGHT_TOP:
                frameRect.right = clamp(frameRect.right + dx, frameRect.left + min, imageRect.right);
                frameRect.top = clamp(frameRect.top + dy, imageRect.top, frameRect.bottom - min);
                break;
            case HANDLE_LEFT_BOTTOM:
                frameRect.left = clamp(frameRect.left + dx, imageRect.left, frameRect.right - min);
                frameRect.bottom = clamp(frameRect.bottom + dy, frameRect.top + min, imageRect.bottom);
                break;
            case HANDLE_RIGHT_BOTTOM:
                frameRect.right = clamp(frameRect.right + dx, frameRect.left + min, imageRect.right);
                frameRect.bottom = clamp(frameRect.bottom + dy, frameRect.top + min, imageRect.bottom);
                break;
            default:
                break;
        }
    }

    private float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * The frame's area of the source bitmap at the bitmap's own size; the whole bitmap when the
     * view has not been laid out yet, null when there is no bitmap.
     */
    public Bitmap getCroppedBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        ensureFrame();
        if (!frameReady) {
            return source.copy(Bitmap.Config.ARGB_8888, true);
        }
        // view -> drawable coordinates -> bitmap pixels
        RectF crop = new RectF(frameRect);
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        inverse.mapRect(crop);
        float sx = (float) source.getWidth() / drawable.getIntrinsicWidth();
        float sy = (float) source.getHeight() / drawable.getIntrinsicHeight();
        int left = Math.max(0, Math.round(crop.left * sx));
        int top = Math.max(0, Math.round(crop.top * sy));
        int right = Math.min(source.getWidth(), Math.round(crop.right * sx));
        int bottom = Math.min(source.getHeight(), Math.round(crop.bottom * sy));
        return Bitmap.createBitmap(source, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
