/*
 * Connects DetailedProductActivity to its layout. The constructor looks up each required view by
 * id, casts it to the field's declared type and stores it in the activity's fields. It also
 * attaches listeners that forward the search field's editor actions, the select-all check box
 * change and several clicks to the activity's handler methods. Views that received a listener are
 * also kept in this object's own fields so that unbind can detach them later. The binding is used
 * once: it is built after the layout exists, and unbind clears every field and listener, so a
 * second unbind throws.
 */
package com.dl.sx.page.user;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailedProductActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in here; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private DetailedProductActivity target;

  /**
   * Views kept only so unbind can remove their listeners: the search field has an editor-action
   * listener, the check box a checked-change listener, and the rest click listeners.
   */
  private View boundEtSearchView;

  private View boundFlReleaseView;
  private View boundFlSortView;
  private View boundBtnCreateView;
  private View boundCbAllView;

  private View boundBtDeleteView;
  private View boundBtSortView;
  private View boundTvOperateView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set, or the required lookups below fail.
   */
  public DetailedProductActivity_ViewBinding(DetailedProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, so a missing id or a view of the wrong class throws at once;
   * the quoted text names the field or method in that error.
   */
  public DetailedProductActivity_ViewBinding(final DetailedProductActivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    // The view is both a field and a listener source, so it is fetched once untyped and then cast,
    // and the raw reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onEditorAction'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    boundEtSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value tells the framework whether the editor action was consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.tipReleaseTime = Utils.findRequiredViewAsType(source, R.id.tip_release_time, "field 'tipReleaseTime'", TextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.ivUpArrow = Utils.findRequiredViewAsType(source, R.id.iv_up_arrow, "field 'ivUpArrow'", ImageView.class);
    target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'ivDownArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_release, "field 'flRelease' and method 'onViewClicked'");
    target.flRelease = Utils.castView(view, R.id.fl_release, "field 'flRelease'", FrameLayout.class);
    boundFlReleaseView = view;
    // Every click here goes to the one onViewClicked method, which must tell the views apart by
    // id; the debouncing listener keeps a rapid double tap from reaching it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_sort, "field 'flSort' and method 'onViewClicked'");
    target.flSort = Utils.castView(view, R.id.fl_sort, "field 'flSort'", FrameLayout.class);
    boundFlSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    boundBtnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.space2 = Utils.findRequiredViewAsType(source, R.id.space2, "field 'space2'", Space.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The check box reports the new checked state to onCheckedChanged instead of a click, so it
    // needs a CompoundButton listener.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onCheckedChanged'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    boundCbAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
    target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
    boundBtDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sort, "field 'btSort' and method 'onViewClicked'");
    target.btSort = Utils.castView(view, R.id.bt_sort, "field 'btSort'", Button.class);
    boundBtSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBatch = Utils.findRequiredViewAsType(source, R.id.ll_batch, "field 'llBatch'", LinearLayout.class);
    target.tvSortName = Utils.findRequiredViewAsType(source, R.id.tv_sort_name, "field 'tvSortName'", TextView.class);
    // tv_operate has no field in the activity; it is looked up only to receive clicks, which is
    // why unbind clears no field for it.
    view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onViewClicked'");
    boundTvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailedProductActivity target = this.target;
    // unbind may run once only; a null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to its views after teardown.
    target.root = null;
    target.etSearch = null;
    target.tipReleaseTime = null;
    target.space = null;
    target.ivUpArrow = null;
    target.ivDownArrow = null;
    target.flRelease = null;
    target.ivExpand = null;
    target.flSort = null;
    target.rvSort = null;
    target.llTop = null;
    target.rv = null;
    target.btnCreate = null;
    target.space2 = null;
    target.refreshLayout = null;
    target.cbAll = null;
    target.btDelete = null;
    target.btSort = null;
    target.llBatch = null;
    target.tvSortName = null;

    ((TextView) boundEtSearchView).setOnEditorActionListener(null);
    boundEtSearchView = null;
    boundFlReleaseView.setOnClickListener(null);
    boundFlReleaseView = null;
    boundFlSortView.setOnClickListener(null);
    boundFlSortView = null;
    boundBtnCreateView.setOnClickListener(null);
    boundBtnCreateView = null;
    ((CompoundButton) boundCbAllView).setOnCheckedChangeListener(null);
    boundCbAllView = null;
    boundBtDeleteView.setOnClickListener(null);
    boundBtDeleteView = null;
    boundBtSortView.setOnClickListener(null);
    boundBtSortView = null;
    boundTvOperateView.setOnClickListener(null);
    boundTvOperateView = null;
  }
}
