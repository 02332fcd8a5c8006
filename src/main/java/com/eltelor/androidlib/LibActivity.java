/*
 * Each layer is a full-size FrameLayout appended to the content view, so it draws over the layout
 * and over any layer added before it. It is clickable and focusable, so views beneath it do not
 * receive taps. The fields serve as the shown flags: show methods check them before building, and
 * dismiss methods detach the view and clear the field so the next show builds a new layer. The two
 * layers are independent, and either can be shown while the other is up.
 */
package com.eltelor.androidlib;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * @Description 基础Activity，提供小菊花转圈层和静默层。
 * 各层盖在内容区（android.R.id.content）之上并拦截触摸，同一种层只会添加一次。
 */
public class LibActivity extends AppCompatActivity {

    /**
     * Set when the progress layer is built and cleared on dismiss; non-null means a spinner layer
     * has been added.
     */
    private View progressLayer;

    private View silentLayer;

    /**
     * 显示小菊花转圈层（半透明黑色背景）
     */
    public void showProgressLayer() {
        // Alpha 0x66 is 102 of 255, about 40 percent black.
        showProgress(Color.parseColor("#66000000"));
    }

    /**
     * 显示透明小菊花转圈层
     */
    public void showTransparentProgressLayer() {
        showProgress(Color.TRANSPARENT);
    }

    /**
     * 隐藏小菊花转圈层
     */
    public void dismissProgressLayer() {
        removeLayer(progressLayer);
        // Clearing the field lets the next show call build a new layer instead of reusing the
        // detached one.
        progressLayer = null;
    }

    /**
     * 显示静默层：透明，不显示转圈，只拦截触摸
     */
    public void showSilentLayer() {
        if (silentLayer != null) {
            return;
        }
        silentLayer = createLayer(Color.TRANSPARENT);
        addLayer(silentLayer);
    }

    /**
     * 隐藏静默层
     */
    public void dismissSilentLayer() {
        removeLayer(silentLayer);
        silentLayer = null;
    }

    private void showProgress(int backgroundColor) {
        if (progressLayer != null) {
            // An existing spinner layer is only recoloured, so switching from the transparent
            // style to the dimmed style never adds a second spinner.
            progressLayer.setBackgroundColor(backgroundColor);
            return;
        }
        FrameLayout layer = createLayer(backgroundColor);
        ProgressBar progressBar = new ProgressBar(this);
        layer.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressLayer = layer;
        addLayer(progressLayer);
    }

    private FrameLayout createLayer(int backgroundColor) {
        FrameLayout layer = new FrameLayout(this);
        layer.setBackgroundColor(backgroundColor);
        // Being clickable makes the layer consume touches that would otherwise reach the views
        // underneath.
        layer.setClickable(true);
        layer.setFocusable(true);
        return layer;
    }

    private void addLayer(View layer) {
        // Requires the activity's window content view; addView appends the layer as the last
        // child, so it is drawn on top.
        ViewGroup content = findViewById(android.R.id.content);
        content.addView(layer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeLayer(View layer) {
        // The parent check turns dismiss into a no-op when the layer was never shown or is already
        // detached.
        if (layer != null && layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
    }
}
