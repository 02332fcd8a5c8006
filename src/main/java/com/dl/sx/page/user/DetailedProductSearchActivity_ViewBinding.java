/*
 * Links DetailedProductSearchActivity to its layout: each required view is looked up by id and
 * cast into the activity's fields, clicks on the back and search views go to onViewClicked, and
 * editor actions on the search field go to onEditorAction. The views given listeners are also kept
 * here so that unbind can detach those listeners and clear every field, after which the instance
 * cannot be used again.
 */
package com.dl.sx.page.user;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailedProductSearchActivity_ViewBinding implements Unbinder {
  private DetailedProductSearchActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View backClickView;
  private View searchEditView;
  private View searchClickView;

  public DetailedProductSearchActivity_ViewBinding(
      DetailedProductSearchActivity target) {
    // With no root view given, the activity's decor view is searched, so setContentView must
    // already have been called.
    this(target, target.getWindow().getDecorView());
  }

  public DetailedProductSearchActivity_ViewBinding(final DetailedProductSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack' and method 'onViewClicked'");
    target.viewBack = Utils.castView(view, R.id.view_back, "field 'viewBack'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not send two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit box's editor action result is passed back as is, so returning true from
    // onEditorAction consumes the action.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onEditorAction'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    searchEditView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEditorAction(v, actionId, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no handlers, so they are looked up and cast in one call and not kept here.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DetailedProductSearchActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rlTitleBar = null;
    target.rv = null;
    target.refreshLayout = null;

    // Listeners are removed so the views no longer call into the activity once the bindings are
    // cleared.
    backClickView.setOnClickListener(null);
    backClickView = null;
    ((TextView) searchEditView).setOnEditorActionListener(null);
    searchEditView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
