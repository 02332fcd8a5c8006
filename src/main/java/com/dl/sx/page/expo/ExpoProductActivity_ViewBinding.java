/*
 * Looks up each view of ExpoProductActivity by id, stores it in the activity's bound fields, and
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view. The two-argument one searches whatever root view it is given.
 */
package com.dl.sx.page.expo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * 产品详情
 */
public class ExpoProductActivity_ViewBinding implements Unbinder {
  private ExpoProductActivity target;

  /**
   * Searches the whole window, so the content view must already be set when this runs.
   */
  public ExpoProductActivity_ViewBinding(ExpoProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpoProductActivity_ViewBinding(ExpoProductActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, with the field name in its message, when the id is absent or
    // the view is of another type, instead of leaving the field null.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.btnUser = Utils.findRequiredViewAsType(source, R.id.btn_user, "field 'btnUser'", Button.class);
    target.btnIm = Utils.findRequiredViewAsType(source, R.id.btn_im, "field 'btnIm'", Button.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", Button.class);
  }

  @Override
  public void unbind() {
    ExpoProductActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.ivCover = null;
    target.tvName = null;
    target.tvSummary = null;
    target.rvPicture = null;
    target.btnUser = null;
    target.btnIm = null;
    target.btnCall = null;
  }
}
