/*
 * Binds the report list screen's list, refresh layout and submit button to a ReportListActivity.
 * Taps on the button are routed to onViewClicked. unbind clears the activity's fields and removes
 * the click listener; it may be called only once.
 */
package com.dl.sx.page.report;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportListActivity_ViewBinding implements Unbinder {
  private ReportListActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been nulled.
   */
  private View btSubmitView;

  public ReportListActivity_ViewBinding(ReportListActivity target) {
    // Searches the whole window's decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public ReportListActivity_ViewBinding(final ReportListActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    // The debouncing listener ignores taps that come too close together, so rapid taps start one
    // screen, not several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReportListActivity target = this.target;
    // Calling unbind twice fails here, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
    target.btSubmit = null;

    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
