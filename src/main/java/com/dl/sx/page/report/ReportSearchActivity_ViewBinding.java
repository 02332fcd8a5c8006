/*
 * Connects a report search screen's views to its activity. Each required view is looked up by id
 * in the source view, cast, and stored in the activity's fields. Three clickable views pass
 * debounced clicks to the activity's onViewClicked(View), and edits in the search box reach the
 * activity through a TextWatcher. The binding keeps its own references to every view it put a
 * listener on, so unbind can remove those listeners after the activity's fields are nulled. unbind
 * can only succeed once.
 */
package com.dl.sx.page.report;

import android.text.Editable;
import android.text.TextWatcher;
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

public class ReportSearchActivity_ViewBinding implements Unbinder {
  private ReportSearchActivity target;

  private TextWatcher etSearchTextWatcher;

  private View ivBackView;

  private View etSearchView;

  private View tvSearchView;

  private View tvAddView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ReportSearchActivity_ViewBinding(ReportSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportSearchActivity_ViewBinding(final ReportSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack' and method 'onViewClicked'");
    target.viewBack = Utils.castView(view, R.id.view_back, "field 'viewBack'", ImageView.class);
    // Kept here so unbind can still remove the click listener after target.viewBack has been
    // nulled.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'afterTextChanged'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The activity's afterTextChanged handler is called from onTextChanged, so it runs on
        // every edit with the current text cast to Editable. The watcher's own beforeTextChanged
        // and afterTextChanged do nothing.
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no handler are found and cast in one call.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.tipAdd = Utils.findRequiredViewAsType(source, R.id.tip_add, "field 'tipAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.clResult = Utils.findRequiredViewAsType(source, R.id.cl_result, "field 'clResult'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ReportSearchActivity target = this.target;
    // A second call finds target already null and throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rlTitleBar = null;
    target.rvResult = null;
    target.tipAdd = null;
    target.tvAdd = null;
    target.llAdd = null;
    target.rvHot = null;
    target.llHot = null;
    target.clResult = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    etSearchTextWatcher = null;
    etSearchView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
