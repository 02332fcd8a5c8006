package com.dl.sx.page.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.RoundImageView;

public class ArticleAdapter$OneBigPicHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.OneBigPicHolder target;

  public ArticleAdapter$OneBigPicHolder_ViewBinding(ArticleAdapter.OneBigPicHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.OneBigPicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind hits the null check above.
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.ivCover = null;
  }
}
