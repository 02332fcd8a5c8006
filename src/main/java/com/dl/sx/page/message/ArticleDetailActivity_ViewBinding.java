/*
 * Binds ArticleDetailActivity's views by id onto its fields and connects the iv_operate view to
 * onViewClicked through a debouncing click listener. unbind clears those fields and detaches the
 * listener, and calling unbind a second time throws.
 */
package com.dl.sx.page.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view7f090255;

  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // The one-argument form looks the views up within the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
    // One lookup serves both the ivShare field and the click binding. The view is found once, then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.iv_operate, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_operate, "field 'ivShare'", ImageView.class);
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // target also acts as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
    target.ivShare = null;
    target.tvWechat = null;
    target.tvCopy = null;
    target.llWechat = null;

    view7f090255.setOnClickListener(null);
    view7f090255 = null;
  }
}
