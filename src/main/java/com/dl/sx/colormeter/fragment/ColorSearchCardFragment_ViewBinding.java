/*
 * Connects ColorSearchCardFragment's annotated fields to views in its inflated layout and sends
 * taps on the search text and the library button to its onViewClicked. The constructor looks up
 * each view by id with ButterKnife's required-view helpers, casting it to the field's type. It
 * also keeps the two clickable views so unbind can detach their listeners later.
 */
package com.dl.sx.colormeter.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ColorSearchCardFragment_ViewBinding implements Unbinder {
  private ColorSearchCardFragment target;

  /**
   * Stored only so unbind can remove the click listener it set.
   */
  private View tvSearchView;
  private View btnColorLibraryView;

  @UiThread
  public ColorSearchCardFragment_ViewBinding(final ColorSearchCardFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener wraps onViewClicked, so both clickable views share the one switch in
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvColorLibrary = Utils.findRequiredViewAsType(source, R.id.rv_color_library, "field 'rvColorLibrary'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_color_library, "field 'btnColorLibrary' and method 'onViewClicked'");
    target.btnColorLibrary = Utils.castView(view, R.id.btn_color_library, "field 'btnColorLibrary'", Button.class);
    btnColorLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorSearchCardFragment target = this.target;
    // target is set to null on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.rvColorLibrary = null;
    target.btnColorLibrary = null;
    target.rvResult = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the fragment along with the view fields.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btnColorLibraryView.setOnClickListener(null);
    btnColorLibraryView = null;
  }
}
