/*
 * Binds the report-editing screen's views and handlers to a ReportEditActivity and detaches them
 * again in unbind. The constructor looks up each required view under the source root and stores it
 * in the activity's fields. It also hooks two views to the activity's onViewClicked and three edit
 * texts to text-change callbacks. Views that carry a listener are also kept in this object's own
 * fields, so unbind can remove exactly the listener objects it added. Each binding must be unbound
 * at most once, after the constructor has finished.
 */
package com.dl.sx.page.report;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ReportEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, and that null marks the binding
   * as cleared.
   */
  private ReportEditActivity target;

  /**
   * The fields ending in View hold the same views the activity holds, so listeners can be removed
   * after the activity's fields are nulled.
   */
  private View llObjectView;

  /**
   * Each watcher is kept so unbind can pass the same instance to removeTextChangedListener; a new
   * instance would not match.
   */
  private TextWatcher etContentWatcher;

  private View etContentView;

  private View btSubmitView;

  private TextWatcher etObjectWatcher;

  private View etObjectView;

  private TextWatcher etAmountWatcher;

  private View etAmountView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  public ReportEditActivity_ViewBinding(ReportEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportEditActivity_ViewBinding(final ReportEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
    // The description string is only used in the error reported when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_object, "field 'llObject' and method 'onViewClicked'");
    target.llObject = Utils.castView(view, R.id.ll_object, "field 'llObject'", LinearLayout.class);
    llObjectView = view;
    // The debouncing listener drops clicks that arrive too close together, which keeps double taps
    // from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'afterContentTextChanged'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    // The activity's handler runs from onTextChanged, so it sees each change before
    // afterTextChanged; the other two callbacks do nothing.
    etContentWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The changed text is passed on as an Editable, so the handler receives the editor's live
        // text buffer.
        target.afterContentTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterContentTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etContentWatcher);
    target.tvLimitContent = Utils.findRequiredViewAsType(source, R.id.tv_limit_content, "field 'tvLimitContent'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cbAnonymous'", CheckBox.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    // The submit button shares onViewClicked with the object row, so the handler must tell them
    // apart by the view it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_object, "field 'etObject' and method 'afterObjectTextChanged'");
    target.etObject = Utils.castView(view, R.id.et_object, "field 'etObject'", EditText.class);
    etObjectView = view;
    etObjectWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterObjectTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterObjectTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etObjectWatcher);
    view = Utils.findRequiredView(source, R.id.et_amount, "field 'etAmount' and method 'onAmountTextChanged'");
    target.etAmount = Utils.castView(view, R.id.et_amount, "field 'etAmount'", EditText.class);
    etAmountView = view;
    // Unlike the other two watchers, this one passes the raw CharSequence on without a cast.
    etAmountWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAmountTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etAmountWatcher);
    target.tvLimitObject = Utils.findRequiredViewAsType(source, R.id.tv_limit_object, "field 'tvLimitObject'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportEditActivity target = this.target;
    // A second unbind fails here instead of acting on views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvObject = null;
    target.llObject = null;
    target.etContent = null;
    target.tvLimitContent = null;
    target.rvPicture = null;
    target.cbAnonymous = null;
    target.scrollView = null;
    target.btSubmit = null;
    target.etObject = null;
    target.etAmount = null;
    target.tvLimitObject = null;

    // Listeners are detached through the saved views because the activity's fields were just set
    // to null.
    llObjectView.setOnClickListener(null);
    llObjectView = null;
    ((TextView) etContentView).removeTextChangedListener(etContentWatcher);
    etContentWatcher = null;
    etContentView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    ((TextView) etObjectView).removeTextChangedListener(etObjectWatcher);
    etObjectWatcher = null;
    etObjectView = null;
    ((TextView) etAmountView).removeTextChangedListener(etAmountWatcher);
    etAmountWatcher = null;
    etAmountView = null;
  }
}
