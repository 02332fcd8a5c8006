/*
 * Connects the activity's annotated fields and handlers to its layout views: it looks up each view
 * by id, stores it in the matching activity field, and attaches focus, text and click listeners
 * that call the activity's methods. It keeps its own references to the views and text watchers
 * that carry listeners so that unbind can detach exactly those listeners and clear the activity's
 * fields. Binding has to happen after the layout is set, and unbind can be called only once.
 */
package com.dl.sx.page.industry;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class IndustryExportActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private IndustryExportActivity target;

  /**
   * These views and watchers are held only so that unbind can remove the same listener objects it
   * added.
   */
  private View etStartIndexView;
  private TextWatcher etStartIndexWatcher;
  private View etEndIndexView;
  private TextWatcher etEndIndexWatcher;
  private View btExportView;
  private View btRecordView;
  private View btCompleteView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public IndustryExportActivity_ViewBinding(IndustryExportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndustryExportActivity_ViewBinding(final IndustryExportActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener as well as a field, since the listener is
    // attached to the untyped view.
    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // The description string names the field and methods bound to this id, for the error that
    // ButterKnife raises when the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.et_start_index, "field 'etStartIndex', method 'onStartFocusChange', and method 'onStartIndexTextChanged'");
    target.etStartIndex = Utils.castView(view, R.id.et_start_index, "field 'etStartIndex'", EditText.class);
    etStartIndexView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onStartFocusChange(p0, p1);
      }
    });
    // Only onTextChanged forwards, passing the whole current text, so the activity sees every
    // change including text set by code.
    etStartIndexWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onStartIndexTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etStartIndexWatcher);
    view = Utils.findRequiredView(source, R.id.et_end_index, "field 'etEndIndex', method 'onEndFocusChange', and method 'onEndIndexTextChanged'");
    target.etEndIndex = Utils.castView(view, R.id.et_end_index, "field 'etEndIndex'", EditText.class);
    etEndIndexView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEndFocusChange(p0, p1);
      }
    });
    etEndIndexWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEndIndexTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etEndIndexWatcher);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_export, "field 'btExport' and method 'onViewClicked'");
    target.btExport = Utils.castView(view, R.id.bt_export, "field 'btExport'", Button.class);
    btExportView = view;
    // The debouncing listener drops rapid repeat taps, so one tap on export sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_record, "field 'btRecord' and method 'onViewClicked'");
    target.btRecord = Utils.castView(view, R.id.bt_record, "field 'btRecord'", Button.class);
    btRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'onViewClicked'");
    target.btComplete = Utils.castView(view, R.id.bt_complete, "field 'btComplete'", Button.class);
    btCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    target.tipMaxExportCount = Utils.findRequiredViewAsType(source, R.id.tip_max_export_count, "field 'tipMaxExportCount'", TextView.class);
  }

  /**
   * Clearing target first means a second call fails fast with the exception instead of touching
   * views that were already released.
   */
  @Override
  public void unbind() {
    IndustryExportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.etEmail = null;
    target.etStartIndex = null;
    target.etEndIndex = null;
    target.tvTotal = null;
    target.tvTimes = null;
    target.btExport = null;
    target.btRecord = null;
    target.llEdit = null;
    target.btComplete = null;
    target.llSuccess = null;
    target.tipMaxExportCount = null;

    // Removing the focus and text listeners stops released views from calling back into the
    // activity after unbinding.
    etStartIndexView.setOnFocusChangeListener(null);
    ((TextView) etStartIndexView).removeTextChangedListener(etStartIndexWatcher);
    etStartIndexWatcher = null;
    etStartIndexView = null;
    etEndIndexView.setOnFocusChangeListener(null);
    ((TextView) etEndIndexView).removeTextChangedListener(etEndIndexWatcher);
    etEndIndexWatcher = null;
    etEndIndexView = null;
    // The click listeners are removed the same way as the focus and text listeners before the
    // stored view references are dropped.
    btExportView.setOnClickListener(null);
    btExportView = null;
    btRecordView.setOnClickListener(null);
    btRecordView = null;
    btCompleteView.setOnClickListener(null);
    btCompleteView = null;
  }
}
