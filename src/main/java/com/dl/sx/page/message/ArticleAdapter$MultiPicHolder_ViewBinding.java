/*
 * Fills the title, date and picture-list views of a multi-picture article row from its inflated
 * row view, and releases them again. The constructor looks each view up by id and casts it to the
 * field's type. unbind may run only once, and afterwards the holder's three fields are null.
 */
package com.dl.sx.page.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ArticleAdapter$MultiPicHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.MultiPicHolder target;

  public ArticleAdapter$MultiPicHolder_ViewBinding(ArticleAdapter.MultiPicHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.MultiPicHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.rvPicture = null;
  }
}
