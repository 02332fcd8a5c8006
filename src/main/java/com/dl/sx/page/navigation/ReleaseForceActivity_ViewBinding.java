/*
 * Wires ReleaseForceActivity's four option views for ButterKnife. The constructor finds each view
 * in the given root, attaches a debouncing click listener that forwards to onViewClicked, and
 * keeps the view so unbind() can detach it. It then fills the activity's tvReleases array with the
 * same views, in the order that init() depends on. unbind() reverses all of this and may be called
 * only once.
 */
package com.dl.sx.page.navigation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ReleaseForceActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind() can clear the activity's fields; a null value means unbinding has
   * already happened.
   */
  private ReleaseForceActivity target;

  private View viewSupply;
  private View viewPurchase;
  private View viewAssignment;
  private View viewProcessing;

  public ReleaseForceActivity_ViewBinding(ReleaseForceActivity target) {
    // With no root given, the search covers the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseForceActivity_ViewBinding(final ReleaseForceActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks this id. The description string names the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.tv_supply, "method 'onViewClicked'");
    viewSupply = view;
    // A debouncing listener drops rapid repeat taps, so one tap cannot start the same edit screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchase, "method 'onViewClicked'");
    viewPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assignment, "method 'onViewClicked'");
    viewAssignment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_processing, "method 'onViewClicked'");
    viewProcessing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The array order must match @BindViews in the activity, because init() uses the index as the
    // release type.
    target.tvReleases = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_supply, "field 'tvReleases'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tvReleases'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_assignment, "field 'tvReleases'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_processing, "field 'tvReleases'", TextView.class));
  }

  @Override
  public void unbind() {
    ReleaseForceActivity target = this.target;
    // Calling unbind() a second time fails fast here rather than dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReleases = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    viewSupply.setOnClickListener(null);
    viewSupply = null;
    viewPurchase.setOnClickListener(null);
    viewPurchase = null;
    viewAssignment.setOnClickListener(null);
    viewAssignment = null;
    viewProcessing.setOnClickListener(null);
    viewProcessing = null;
  }
}
