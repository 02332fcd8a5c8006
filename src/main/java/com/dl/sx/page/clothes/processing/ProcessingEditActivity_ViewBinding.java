/*
 * Binds the activity's views for ButterKnife: each field is found by id in the root view and cast
 * to its type. The four clickable views send taps through DebouncingOnClickListener to
 * onViewClicked. unbind() clears the fields and listeners and may be called only once.
 */
package com.dl.sx.page.clothes.processing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ProcessingEditActivity_ViewBinding implements Unbinder {
  private ProcessingEditActivity target;

  /**
   * Kept so that unbind() can remove the click listeners set here.
   */
  private View companyScaleClickable;
  private View locationClickable;
  private View noteClickable;
  private View submitClickable;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public ProcessingEditActivity_ViewBinding(ProcessingEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProcessingEditActivity_ViewBinding(final ProcessingEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.tv_company_scale, "field 'tvCompanyScale' and method 'onViewClicked'");
    target.tvCompanyScale = Utils.castView(view, R.id.tv_company_scale, "field 'tvCompanyScale'", TextView.class);
    companyScaleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The recycler views have no click binding, so they are found and cast in one step.
    target.rvProductMode = Utils.findRequiredViewAsType(source, R.id.rv_product_mode, "field 'rvProductMode'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    locationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_note, "field 'tvNote' and method 'onViewClicked'");
    target.tvNote = Utils.castView(view, R.id.tv_note, "field 'tvNote'", TextView.class);
    noteClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    submitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProcessingEditActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyScale = null;
    target.rvProductMode = null;
    target.tvLocation = null;
    target.tvNote = null;
    target.rvPicture = null;
    target.btSubmit = null;

    // Detaching the listeners drops their reference to the activity.
    companyScaleClickable.setOnClickListener(null);
    companyScaleClickable = null;
    locationClickable.setOnClickListener(null);
    locationClickable = null;
    noteClickable.setOnClickListener(null);
    noteClickable = null;
    submitClickable.setOnClickListener(null);
    submitClickable = null;
  }
}
