/*
 * Connects the edit screen's fields to views in its layout and forwards view events to its
 * handlers. Text changes on the input reach onTextChanged, and clicks on the clear icon, save
 * button and operate view all reach onViewClicked. Each view that gets a listener is also kept
 * here, so unbind can detach exactly those listeners and null the screen's fields. unbind may run
 * once; a second call throws.
 */
package com.dl.sx.page.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class DetailedProductSortTextEditActivity_ViewBinding implements Unbinder {
  private DetailedProductSortTextEditActivity target;

  private View etView;
  private TextWatcher etTextWatcher;
  private View ivClearView;
  private View btSaveView;
  private View operateView;

  public DetailedProductSortTextEditActivity_ViewBinding(DetailedProductSortTextEditActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public DetailedProductSortTextEditActivity_ViewBinding(final DetailedProductSortTextEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et, "field 'et' and method 'onTextChanged'");
    target.et = Utils.castView(view, R.id.et, "field 'et'", EditText.class);
    etView = view;
    // Only onTextChanged is forwarded to the screen; the before and after callbacks are left
    // empty.
    etTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The operate view has no field on the screen. It is looked up only to attach the click
    // handler, and is kept in operateView so unbind can remove that handler.
    view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onViewClicked'");
    operateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailedProductSortTextEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind hit the exception above instead of touching
    // released views.
    this.target = null;

    target.et = null;
    target.ivClear = null;
    target.btSave = null;

    ((TextView) etView).removeTextChangedListener(etTextWatcher);
    etTextWatcher = null;
    etView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    operateView.setOnClickListener(null);
    operateView = null;
  }
}
