/*
 * ButterKnife view binding for the forgot-password activity: it finds each view by id under a root
 * view, stores it in the activity's fields, and sends code and password edits and the three button
 * clicks back to the activity. Views that get a listener are also kept in this binder, so unbind()
 * can first null the activity's fields and then still detach every listener it added. Bind once,
 * unbind once; a second unbind() throws.
 */
package com.dl.sx.page.packet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class PacketForgetPswActivity_ViewBinding implements Unbinder {
  private PacketForgetPswActivity target;

  /**
   * Binder-held view references, apart from the target's fields, so unbind() can still reach views
   * whose target fields it has already set to null.
   */
  private View btNextView;

  private View btnCodeView;

  private View etCodeView;

  /**
   * The watcher instance is stored because removeTextChangedListener needs the same object that
   * was added.
   */
  private TextWatcher etCodeTextWatcher;

  private View etPswView;

  private TextWatcher etPswTextWatcher;

  private View btSubmitView;

  public PacketForgetPswActivity_ViewBinding(PacketForgetPswActivity target) {
    // With the window's decor view as the root, lookups span the whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public PacketForgetPswActivity_ViewBinding(final PacketForgetPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // description only feeds that error message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onCodeTextChanged'");
    target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditText.class);
    etCodeView = view;
    // Only onTextChanged forwards, passing the full current text, so the activity sees every
    // keystroke, paste or clear, including empty text.
    etCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCodeTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    btnCodeView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // pending, so one tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons share onViewClicked; the activity tells them apart by the clicked
        // view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both Groups are only looked up and stored; they get no listener, so unbind() just nulls
    // them.
    target.groupVer = Utils.findRequiredViewAsType(source, R.id.group_ver, "field 'groupVer'", Group.class);
    view = Utils.findRequiredView(source, R.id.et_psw, "field 'etPsw' and method 'onPswTextChanged'");
    target.etPsw = Utils.castView(view, R.id.et_psw, "field 'etPsw'", EditText.class);
    etPswView = view;
    etPswTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPswTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPswTextWatcher);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.groupSet = Utils.findRequiredViewAsType(source, R.id.group_set, "field 'groupSet'", Group.class);
  }

  @Override
  public void unbind() {
    PacketForgetPswActivity target = this.target;
    // target is nulled right after this check, which makes any later unbind() call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of the old layout.
    target.etPhone = null;
    target.etCode = null;
    target.btnCode = null;
    target.btNext = null;
    target.groupVer = null;
    target.etPsw = null;
    target.btSubmit = null;
    target.groupSet = null;

    ((TextView) etCodeView).removeTextChangedListener(etCodeTextWatcher);
    etCodeTextWatcher = null;
    etCodeView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    ((TextView) etPswView).removeTextChangedListener(etPswTextWatcher);
    etPswTextWatcher = null;
    etPswView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
