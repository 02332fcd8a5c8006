/*
 * Binds OrderConfirmPop's annotated fields to views in the inflated layout and routes clicks on
 * both clickable views to onViewClicked. The popup creates it through ButterKnife.bind(this,
 * view). unbind nulls the fields, removes both listeners, and can succeed only once.
 */
package com.dl.sx.page.sign;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.RoundImageView;

public class OrderConfirmPop_ViewBinding implements Unbinder {
    private OrderConfirmPop target;

    private View viewBackView;
    private View btConfirmView;

    public OrderConfirmPop_ViewBinding(OrderConfirmPop target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent, so a layout missing the id fails at bind time.
        view = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack' and method 'onViewClicked'");
        target.viewBack = Utils.castView(view, R.id.view_back, "field 'viewBack'", ImageView.class);
        viewBackView = view;
        // The debouncing listener drops rapid repeat clicks, so one fast double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        btConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers are looked up and cast in a single call.
        target.tvPointCost = Utils.findRequiredViewAsType(source, R.id.tv_point_cost, "field 'tvPointCost'", TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tvPointNum'", TextView.class);
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        OrderConfirmPop target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewBack = null;
        target.btConfirm = null;
        target.tvPointCost = null;
        target.ivCover = null;
        target.tvTitle = null;
        target.tvPointNum = null;
        target.clRoot = null;

        // Removing the listeners means the views no longer hold a reference to the popup through
        // this binding.
        viewBackView.setOnClickListener(null);
        viewBackView = null;
        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
    }
}
