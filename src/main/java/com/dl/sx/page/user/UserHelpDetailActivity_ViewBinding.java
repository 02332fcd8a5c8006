/*
 * Fills UserHelpDetailActivity's tvTitle and webView fields from the views with ids tv_title and
 * wv inside a source view. The one-argument constructor takes that source from the window's decor
 * view. unbind() clears both fields and the stored target.
 */
package com.dl.sx.page.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class UserHelpDetailActivity_ViewBinding implements Unbinder {
  private UserHelpDetailActivity target;

  public UserHelpDetailActivity_ViewBinding(UserHelpDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserHelpDetailActivity_ViewBinding(UserHelpDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    UserHelpDetailActivity target = this.target;
    // Calling unbind() twice throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
  }
}
