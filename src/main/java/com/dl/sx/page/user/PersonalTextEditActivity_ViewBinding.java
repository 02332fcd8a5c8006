/*
 * Binds the text editor's field, clear icon and counter label to the activity. Text changes in the
 * field go to onTextChanged(CharSequence). Clicks on the clear icon and on the operate button both
 * go to onViewClicked(View). unbind() nulls the fields, removes the same watcher instance and both
 * click listeners, and throws if called twice.
 */
package com.dl.sx.page.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class PersonalTextEditActivity_ViewBinding implements Unbinder {
  private PersonalTextEditActivity target;

  private View etView;

  /**
   * Kept so unbind() can remove this exact watcher instance; removal matches by instance.
   */
  private TextWatcher etTextWatcher;

  private View ivClearView;

  private View tvOperateView;

  public PersonalTextEditActivity_ViewBinding(PersonalTextEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalTextEditActivity_ViewBinding(final PersonalTextEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et, "field 'et' and method 'onTextChanged'");
    target.et = Utils.castView(view, R.id.et, "field 'et'", EditText.class);
    etView = view;
    // Only onTextChanged is forwarded; the before and after callbacks do nothing.
    etTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // The operate button is bound for its click only and has no activity field.
    view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onViewClicked'");
    tvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalTextEditActivity target = this.target;
    // A second unbind() throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.ivClear = null;
    target.tv = null;

    ((TextView) etView).removeTextChangedListener(etTextWatcher);
    etTextWatcher = null;
    etView = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
  }
}
