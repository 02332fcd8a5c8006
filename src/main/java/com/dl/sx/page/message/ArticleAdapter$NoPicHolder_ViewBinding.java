package com.dl.sx.page.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ArticleAdapter$NoPicHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.NoPicHolder target;

  public ArticleAdapter$NoPicHolder_ViewBinding(ArticleAdapter.NoPicHolder target, View source) {
    this.target = target;

    // If the id is missing or its view has another type, the lookup throws, and the quoted field
    // name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.NoPicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
  }
}
