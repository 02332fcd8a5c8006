/*
 * Binds SearchEnterActivity's views the way ButterKnife does. The constructor looks up eight views
 * by id, casts each one and stores it in the activity. tv_search and iv_clear both get debounced
 * click listeners that pass the clicked view to onViewClicked, which tells them apart by id.
 * unbind nulls every view field, detaches both listeners and throws if it is called again.
 */
package com.dl.sx.page.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class SearchEnterActivity_ViewBinding implements Unbinder {
  private SearchEnterActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View tvSearchClick;
  private View ivClearClick;

  public SearchEnterActivity_ViewBinding(SearchEnterActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SearchEnterActivity_ViewBinding(final SearchEnterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under the root; the quoted description names the field in the
    // error message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClick = view;
    // Passes the clicked view on, which is what lets onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    // The second view that shares onViewClicked, wired the same way as tv_search.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.clHistory = Utils.findRequiredViewAsType(source, R.id.cl_history, "field 'clHistory'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SearchEnterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.rlTitleBar = null;
    target.rvRecommend = null;
    target.llRecommend = null;
    target.ivClear = null;
    target.rvHistory = null;
    target.clHistory = null;

    // Removing the listeners drops their references to the activity from views that may outlive
    // this binding.
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
    ivClearClick.setOnClickListener(null);
    ivClearClick = null;
  }
}
