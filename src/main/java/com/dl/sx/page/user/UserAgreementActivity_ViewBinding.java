/*
 * Binds UserAgreementActivity's webView field to the view with id wv and clears the field on
 * unbind.
 */
package com.dl.sx.page.user;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // With no explicit root, the search starts from the window's decor view, so it covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or if that view is not a WebView, and the message names the
    // field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    UserAgreementActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
