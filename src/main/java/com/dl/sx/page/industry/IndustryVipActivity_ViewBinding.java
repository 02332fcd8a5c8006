/*
 * Connects IndustryVipActivity to its layout: the constructor looks up each view by id, stores it
 * in the activity's fields and arrays, and attaches click listeners that forward to onViewClicked,
 * while unbind undoes all of this. The single fields and the arrays hold the same view objects, so
 * tvPrices[0] and tvPrice1 are one view. The four View references are kept so unbind can detach
 * their listeners.
 */
package com.dl.sx.page.industry;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.PriceTextView;

public class IndustryVipActivity_ViewBinding implements Unbinder {
  private IndustryVipActivity target;

  private View viewLlRb1;

  private View viewLlRb2;

  private View viewLlRb3;

  private View viewBtConfirm;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set,
   * which onCreate does before ButterKnife.bind.
   */
  public IndustryVipActivity_ViewBinding(IndustryVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndustryVipActivity_ViewBinding(final IndustryVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message, so a layout mismatch fails at bind time instead of leaving a null
    // field.
    target.tvDuration1 = Utils.findRequiredViewAsType(source, R.id.tv_duration1, "field 'tvDuration1'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", PriceTextView.class);
    target.tvOriginalPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_original_price1, "field 'tvOriginalPrice1'", TextView.class);
    // The description names both the field and the method because this view serves as both.
    view = Utils.findRequiredView(source, R.id.ll_rb1, "field 'llRb1' and method 'onViewClicked'");
    target.llRb1 = Utils.castView(view, R.id.ll_rb1, "field 'llRb1'", LinearLayout.class);
    viewLlRb1 = view;
    // DebouncingOnClickListener suppresses a click that arrives right after a previous one, before
    // the call reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDuration2 = Utils.findRequiredViewAsType(source, R.id.tv_duration2, "field 'tvDuration2'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", PriceTextView.class);
    target.tvOriginalPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_original_price2, "field 'tvOriginalPrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rb2, "field 'llRb2' and method 'onViewClicked'");
    target.llRb2 = Utils.castView(view, R.id.ll_rb2, "field 'llRb2'", LinearLayout.class);
    viewLlRb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDuration3 = Utils.findRequiredViewAsType(source, R.id.tv_duration3, "field 'tvDuration3'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", PriceTextView.class);
    target.tvOriginalPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_original_price3, "field 'tvOriginalPrice3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rb3, "field 'llRb3' and method 'onViewClicked'");
    target.llRb3 = Utils.castView(view, R.id.ll_rb3, "field 'llRb3'", LinearLayout.class);
    viewLlRb3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    viewBtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each element is looked up again by id; because the lookups are required, none is null, and
    // each array has three entries in the order 1, 2, 3, which the activity's loop over dataList
    // relies on.
    target.tvDurations = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_duration1, "field 'tvDurations'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_duration2, "field 'tvDurations'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_duration3, "field 'tvDurations'", TextView.class));
    target.tvPrices = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrices'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrices'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrices'", TextView.class));
    target.tvOriginalPrices = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_original_price1, "field 'tvOriginalPrices'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_original_price2, "field 'tvOriginalPrices'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_original_price3, "field 'tvOriginalPrices'", TextView.class));
  }

  @Override
  public void unbind() {
    IndustryVipActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDuration1 = null;
    target.tvPrice1 = null;
    target.tvOriginalPrice1 = null;
    target.llRb1 = null;
    target.tvDuration2 = null;
    target.tvPrice2 = null;
    target.tvOriginalPrice2 = null;
    target.llRb2 = null;
    target.tvDuration3 = null;
    target.tvPrice3 = null;
    target.tvOriginalPrice3 = null;
    target.llRb3 = null;
    target.btConfirm = null;
    target.tvDurations = null;
    target.tvPrices = null;
    target.tvOriginalPrices = null;

    // Removing the listeners leaves the views without the anonymous listeners that reference the
    // activity.
    viewLlRb1.setOnClickListener(null);
    viewLlRb1 = null;
    viewLlRb2.setOnClickListener(null);
    viewLlRb2 = null;
    viewLlRb3.setOnClickListener(null);
    viewLlRb3 = null;
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
  }
}
