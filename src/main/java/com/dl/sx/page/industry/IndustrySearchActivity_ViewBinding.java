/*
 * Connects IndustrySearchActivity's annotated fields to the views found by id in its layout. It
 * also routes the search field's editor action and the clicks of the search button and the clear
 * icon to the activity's handlers. All binding happens in the constructor; unbind nulls the bound
 * fields and detaches the listeners it set, and it can succeed only once.
 */
package com.dl.sx.page.industry;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class IndustrySearchActivity_ViewBinding implements Unbinder {
  private IndustrySearchActivity target;

  /**
   * These keep the three views that got listeners, so unbind can remove those listeners after the
   * activity fields are nulled.
   */
  private View etSearchView;
  private View btSearchView;
  private View ivClearView;

  public IndustrySearchActivity_ViewBinding(IndustrySearchActivity target) {
    // This form looks views up under the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IndustrySearchActivity_ViewBinding(final IndustrySearchActivity target, View source) {
    this.target = target;

    View view;
    target.viewBack = Utils.findRequiredViewAsType(source, R.id.view_back, "field 'viewBack'", ImageView.class);
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onEditorAction'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Forwards the editor action unchanged; the activity's return value decides whether the
        // event is consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.bt_search, "field 'tvSearch'", TextView.class);
    btSearchView = view;
    // The debouncing listener drops rapid repeated clicks; both clickable views call the same
    // handler, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no listeners, so they are only looked up and cast.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clHistory = Utils.findRequiredViewAsType(source, R.id.cl_history, "field 'clHistory'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    IndustrySearchActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rvHistory = null;
    target.rvRecommend = null;
    target.llRecommend = null;
    target.tvHistory = null;
    target.ivClear = null;
    target.clHistory = null;

    ((TextView) etSearchView).setOnEditorActionListener(null);
    etSearchView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
