/*
 * Connects CompanyScaleDialog's annotated fields to real views: it finds the close image and the
 * RecyclerView by id and assigns them to the dialog. It routes close-button clicks through a
 * debouncing listener to onViewClicked. unbind clears the fields and detaches that listener.
 */
package com.dl.sx.page.clothes.processing;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class CompanyScaleDialog_ViewBinding implements Unbinder {
  private CompanyScaleDialog target;

  private View view7f090236;

  public CompanyScaleDialog_ViewBinding(CompanyScaleDialog target) {
    // With no source given, views are looked up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyScaleDialog_ViewBinding(final CompanyScaleDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The close view is kept so unbind can later remove its click listener.
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyScaleDialog target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rv = null;

    view7f090236.setOnClickListener(null);
    view7f090236 = null;
  }
}
