package com.dl.sx.page.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.RoundImageView;

public class ArticleAdapter$OnePicHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.OnePicHolder target;

  public ArticleAdapter$OnePicHolder_ViewBinding(ArticleAdapter.OnePicHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The layout's iv_cover must be a RoundImageView and not just any ImageView, or the typed
    // lookup fails.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.OnePicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.ivCover = null;
  }
}
