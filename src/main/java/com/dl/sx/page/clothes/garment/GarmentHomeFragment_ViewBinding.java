/*
 * Binds the fragment's layout views to the target's fields and wires up their events. The
 * constructor looks up each required view in the source hierarchy and stores it on the target.
 * Four views get debounced click listeners that all forward to the single onViewClicked handler,
 * and the pager gets a page-change listener that forwards only onPageSelected. The clickable views
 * and the pager listener are also kept in this object's own fields, so unbind can detach exactly
 * what was attached. unbind may run only once: it clears the target's fields, removes every
 * listener and drops its own references.
 */
package com.dl.sx.page.clothes.garment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class GarmentHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value here is how a second unbind call is
   * detected.
   */
  private GarmentHomeFragment target;

  private View view7f090706;

  private View view7f0900cd;

  private View view7f090745;

  private ViewPager.OnPageChangeListener view7f090745OnPageChangeListener;

  private View view7f090731;

  private View view7f090253;

  public GarmentHomeFragment_ViewBinding(final GarmentHomeFragment target, View source) {
    this.target = target;

    // A reused scratch reference. Each clickable view is first fetched as a plain View so a
    // listener can be attached, then cast to the type its field declares.
    View view;
    view = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack' and method 'onViewClicked'");
    target.viewBack = view;
    view7f090706 = view;
    // All four click targets use this same pattern. DebouncingOnClickListener drops rapid repeat
    // taps, and because every click reaches onViewClicked, the handler has to tell the views apart
    // by the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    view7f0900cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewFitStatusBar = Utils.findRequiredViewAsType(source, R.id.view_fit_status_bar, "field 'viewFitStatusBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.vp, "field 'vp' and method 'onPageSelected'");
    target.vp = Utils.castView(view, R.id.vp, "field 'vp'", ViewPager.class);
    view7f090745 = view;
    // Kept in a field, not passed inline, because removeOnPageChangeListener in unbind needs this
    // exact instance. The two scroll callbacks do nothing, so only page selection reaches the
    // target.
    view7f090745OnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int p0) {
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(view7f090745OnPageChangeListener);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    target.constraintNetError = Utils.findRequiredViewAsType(source, R.id.constraint_net_error, "field 'constraintNetError'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.view_search, "field 'viewSearch' and method 'onViewClicked'");
    target.viewSearch = Utils.castView(view, R.id.view_search, "field 'viewSearch'", TextView.class);
    view7f090731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GarmentHomeFragment target = this.target;
    // The first call nulled target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target no longer holds references to these views.
    target.viewBack = null;
    target.tvTitle = null;
    target.btnCreate = null;
    target.viewFitStatusBar = null;
    target.vp = null;
    target.clContent = null;
    target.constraintNetError = null;
    target.viewSearch = null;
    target.rvCategory = null;
    target.ivMore = null;

    // Listeners are removed through this object's own view references, not the target fields
    // cleared above, so clearing those fields first does not affect this step.
    view7f090706.setOnClickListener(null);
    view7f090706 = null;
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    ((ViewPager) view7f090745).removeOnPageChangeListener(view7f090745OnPageChangeListener);
    view7f090745OnPageChangeListener = null;
    view7f090745 = null;
    view7f090731.setOnClickListener(null);
    view7f090731 = null;
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
  }
}
