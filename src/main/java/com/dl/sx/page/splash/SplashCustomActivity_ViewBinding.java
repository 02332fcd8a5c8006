/*
 * Binds the splash-ad activity's views and routes clicks on the skip label and the detail button
 * to its onViewClicked. Required lookups throw when an id is missing. Each clickable view is kept
 * in a field so unbind can remove its listener.
 */
package com.dl.sx.page.splash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class SplashCustomActivity_ViewBinding implements Unbinder {
    private SplashCustomActivity target;

    /**
     * The two clickable views are kept here only so unbind can detach their listeners.
     */
    private View view7f0903e4;
    private View view7f090087;

    public SplashCustomActivity_ViewBinding(SplashCustomActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SplashCustomActivity_ViewBinding(final SplashCustomActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.skip_view, "field 'skipView' and method 'onViewClicked'");
        target.skipView = Utils.castView(view, R.id.skip_view, "field 'skipView'", TextView.class);
        view7f0903e4 = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. Both listeners call
        // the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.splashHolder = Utils.findRequiredViewAsType(source, R.id.splash_holder, "field 'splashHolder'", ImageView.class);
        target.splashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'splashContainer'", ImageView.class);
        target.appLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'appLogo'", ImageView.class);
        target.splashMain = Utils.findRequiredViewAsType(source, R.id.splash_main, "field 'splashMain'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_detail, "field 'btDetail' and method 'onViewClicked'");
        target.btDetail = Utils.castView(view, R.id.bt_detail, "field 'btDetail'", Button.class);
        view7f090087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SplashCustomActivity target = this.target;
        // Unbinding twice throws because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skipView = null;
        target.splashHolder = null;
        target.splashContainer = null;
        target.appLogo = null;
        target.splashMain = null;
        target.btDetail = null;

        // Removing the listeners drops the anonymous classes' reference to the activity held
        // through the views.
        view7f0903e4.setOnClickListener(null);
        view7f0903e4 = null;
        view7f090087.setOnClickListener(null);
        view7f090087 = null;
    }
}
