/*
 * Looks up the content and action text views of one email or phone row and stores them on its
 * holder. unbind nulls both fields and the stored target, so a second call throws.
 */
package com.dl.sx.page.industry;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class IndustryResDetailActivity$IndustryResDetailAdapter$IndustryResDetailHolder_ViewBinding implements Unbinder {
  private IndustryResDetailActivity.IndustryResDetailAdapter.IndustryResDetailHolder target;

  /**
   * Each lookup throws if the row layout lacks that id or the view found is not a TextView, and
   * the message names the field.
   */
  public IndustryResDetailActivity$IndustryResDetailAdapter$IndustryResDetailHolder_ViewBinding(IndustryResDetailActivity.IndustryResDetailAdapter.IndustryResDetailHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tvOperate'", TextView.class);
  }

  @Override
  public void unbind() {
    IndustryResDetailActivity.IndustryResDetailAdapter.IndustryResDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvOperate = null;
  }
}
