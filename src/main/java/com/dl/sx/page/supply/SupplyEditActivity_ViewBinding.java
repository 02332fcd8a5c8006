/*
 * Binds the views of SupplyEditActivity by id and forwards edits of the content field to the
 * activity's onTextChanged. The constructor looks up every view under one root view and stores it
 * on the activity's fields. It also keeps the content view and its TextWatcher, so that unbind can
 * later detach that exact watcher. unbind must run at most once: it clears the activity's view
 * fields, removes the watcher and drops its own references.
 */
package com.dl.sx.page.supply;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class SupplyEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is what marks this
   * binding as already cleared.
   */
  private SupplyEditActivity target;

  /**
   * Kept with the watcher below because removeTextChangedListener needs the same view and the same
   * watcher instance that were added.
   */
  private View etContentView;

  private TextWatcher etContentTextWatcher;

  /**
   * Uses the window's decor view as the root, so ids are searched in the activity's whole view
   * tree. The content view must already be set when this runs.
   */
  public SupplyEditActivity_ViewBinding(SupplyEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplyEditActivity_ViewBinding(final SupplyEditActivity target, View source) {
    this.target = target;

    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    // The lookup message names both the field and the method because this one view is needed by
    // both of them.
    View view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onTextChanged'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    // Only onTextChanged is forwarded, and only its text argument reaches the activity. The start,
    // before and count values are dropped, and the other two callbacks do nothing.
    etContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etContentTextWatcher);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tip_address, "field 'tvAddress'", TextView.class);
    target.tvProductSelect = Utils.findRequiredViewAsType(source, R.id.tv_product_select, "field 'tvProductSelect'", TextView.class);
    target.viewProduct = Utils.findRequiredView(source, R.id.view_product, "field 'viewProduct'");
    target.ivProductCover = Utils.findRequiredViewAsType(source, R.id.iv_product_cover, "field 'ivProductCover'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.ivProductClose = Utils.findRequiredViewAsType(source, R.id.iv_product_close, "field 'ivProductClose'", ImageView.class);
    target.tvLimitContent = Utils.findRequiredViewAsType(source, R.id.tv_limit_content, "field 'tvLimitContent'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    SupplyEditActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first and then the watcher is detached, so the activity gets no
    // further text callbacks once it is unbound.
    target.rvCategory = null;
    target.rvPicture = null;
    target.etContent = null;
    target.tvAddress = null;
    target.tvProductSelect = null;
    target.viewProduct = null;
    target.ivProductCover = null;
    target.tvProductName = null;
    target.ivProductClose = null;
    target.tvLimitContent = null;
    target.btnSubmit = null;

    ((TextView) etContentView).removeTextChangedListener(etContentTextWatcher);
    etContentTextWatcher = null;
    etContentView = null;
  }
}
