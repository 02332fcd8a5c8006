/*
 * Connects WebViewActivity to its layout: looks up the title text, the WebView and the operate
 * icon by id, stores them in the activity's fields, and routes clicks on the icon to
 * onViewClicked. unbind reverses this, and it may run only once.
 */
package com.dl.sx.page;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View viewIvOperate;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no explicit source view, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
    // The same view fills the ivShare field and carries the click listener, so it is kept in
    // viewIvOperate for removal in unbind.
    view = Utils.findRequiredView(source, R.id.iv_operate, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_operate, "field 'ivShare'", ImageView.class);
    viewIvOperate = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap emits one
    // onShare event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
    target.ivShare = null;

    viewIvOperate.setOnClickListener(null);
    viewIvOperate = null;
  }
}
