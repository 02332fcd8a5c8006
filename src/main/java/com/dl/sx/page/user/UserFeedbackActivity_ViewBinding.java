/*
 * Binds the three UserFeedbackActivity views and forwards every text change in editContent to
 * onContentChanged through a TextWatcher. unbind removes that watcher.
 */
package com.dl.sx.page.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class UserFeedbackActivity_ViewBinding implements Unbinder {
  private UserFeedbackActivity target;

  /**
   * Kept so unbind can detach the watcher from this same view after editContent is nulled.
   */
  private View editContentView;
  private TextWatcher editContentTextWatcher;

  public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFeedbackActivity_ViewBinding(final UserFeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_content, "field 'editContent' and method 'onContentChanged'");
    target.editContent = Utils.castView(view, R.id.edit_content, "field 'editContent'", EditText.class);
    editContentView = view;
    // Only onTextChanged forwards; the before and after callbacks stay empty, so the activity
    // receives the new text on each edit.
    editContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onContentChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editContentTextWatcher);
    // No listener is attached to btnSubmit here; the activity sets its click handler itself.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tvLimitContent = Utils.findRequiredViewAsType(source, R.id.tv_limit_content, "field 'tvLimitContent'", TextView.class);
  }

  @Override
  public void unbind() {
    UserFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.btnSubmit = null;
    target.tvLimitContent = null;

    ((TextView) editContentView).removeTextChangedListener(editContentTextWatcher);
    // The reference is dropped only after the removal above, because removeTextChangedListener
    // needs this same watcher instance.
    editContentTextWatcher = null;
    editContentView = null;
  }
}
