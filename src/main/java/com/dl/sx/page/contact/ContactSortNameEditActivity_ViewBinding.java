/*
 * Connects ContactSortNameEditActivity's annotated fields and handlers to views found under a root
 * view. It assigns et, ivClear and btSave, forwards text changes from et to onTextChanged, and
 * routes clicks on iv_clear, bt_save and tv_operate to onViewClicked. It keeps its own references
 * to those views so that unbind can detach each listener and null the activity's fields; unbind
 * may run only once.
 */
package com.dl.sx.page.contact;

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

public class ContactSortNameEditActivity_ViewBinding implements Unbinder {
  private ContactSortNameEditActivity target;

  private View etView;

  private TextWatcher etTextWatcher;

  private View ivClearView;

  private View btSaveView;

  private View operateView;

  public ContactSortNameEditActivity_ViewBinding(ContactSortNameEditActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ContactSortNameEditActivity_ViewBinding(final ContactSortNameEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message;
    // castView throws if the view is not an EditText.
    target.et = Utils.castView(view = Utils.findRequiredView(source, R.id.et, "field 'et' and method 'onTextChanged'"), R.id.et, "field 'et'", EditText.class);
    etView = view;
    etTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the new text is passed on; the start, before and count arguments are dropped.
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
    target.ivClear = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'"), R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btSave = Utils.castView(view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'"), R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_operate has no field in the activity, so only the view reference is stored, for unbind.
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
    ContactSortNameEditActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
