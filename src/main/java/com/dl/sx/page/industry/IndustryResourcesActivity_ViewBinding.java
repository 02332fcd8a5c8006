/*
 * Binds IndustryResourcesActivity's annotated view fields from a view tree and routes the search
 * box's editor action and six views' clicks to the activity's handlers. The constructor resolves
 * each required view, casts it to the field's type and attaches a listener; the clickable views
 * are also kept in this object's own fields. unbind() reverses this once: it clears the activity's
 * fields, detaches every listener through the kept views and throws if called again.
 */
package com.dl.sx.page.industry;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndustryResourcesActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null marks that the bindings are already released.
   */
  private IndustryResourcesActivity target;

  /**
   * Kept only so unbind() can detach the editor-action listener after the activity's field is
   * nulled.
   */
  private View searchEditorView;

  private View searchButtonView;

  private View locationView;

  private View industryView;

  private View applyView;

  private View contactView;

  private View exportView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set, as
   * onCreate does by calling setContentView before binding.
   */
  public IndustryResourcesActivity_ViewBinding(IndustryResourcesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndustryResourcesActivity_ViewBinding(final IndustryResourcesActivity target,
      View source) {
    this.target = target;

    // The findRequired calls throw when an id is missing from the layout or has the wrong type;
    // the message string names the field in that error.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onEditorAction'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    searchEditorView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onViewClicked'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", Button.class);
    searchButtonView = view;
    // Debouncing drops clicks that arrive too fast after another, so a double tap does not start
    // two searches or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are only assigned; no reference is kept because unbind() has nothing
    // to detach from them.
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onViewClicked'");
    target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    industryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are display-only: bound to fields with no listener.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'rvIndustry'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_export, "field 'tvExport' and method 'onViewClicked'");
    target.tvExport = Utils.castView(view, R.id.tv_export, "field 'tvExport'", TextView.class);
    exportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndustryResourcesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree after unbinding.
    target.root = null;
    target.refreshLayout = null;
    target.etSearch = null;
    target.btSearch = null;
    target.rvSearch = null;
    target.tvLocation = null;
    target.tvIndustry = null;
    target.tvApply = null;
    target.llTop = null;
    target.tvCount = null;
    target.rvIndustry = null;
    target.tvContact = null;
    target.tvExport = null;

    ((TextView) searchEditorView).setOnEditorActionListener(null);
    searchEditorView = null;
    // Each kept view has its listener removed before being dropped, so the views stop calling the
    // activity.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    industryView.setOnClickListener(null);
    industryView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    exportView.setOnClickListener(null);
    exportView = null;
  }
}
