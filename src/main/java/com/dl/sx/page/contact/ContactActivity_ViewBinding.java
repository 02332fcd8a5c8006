/*
 * Connects ContactActivity's annotated fields and handlers to the views under a root view. It
 * finds each required view, casts it, assigns it, and attaches listeners that forward to the
 * activity's onCheckedChanged and onPageSelected. The views and the pager listener are kept so
 * that unbind can detach them. Unbinding works once, and a second call throws.
 */
package com.dl.sx.page.contact;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View rbAllView;
  private View rbSortView;
  private View vpView;

  private ViewPager.OnPageChangeListener vpOnPageChangeListener;

  public ContactActivity_ViewBinding(ContactActivity target) {
    // This uses the window's decor view as the root, so the content view must already be set, as
    // in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and this description is used in that failure.
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'rbAll' and method 'onCheckedChanged'");
    target.rbAll = Utils.castView(view, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    rbAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sort, "field 'rbSort' and method 'onCheckedChanged'");
    target.rbSort = Utils.castView(view, R.id.rb_sort, "field 'rbSort'", RadioButton.class);
    rbSortView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.vp, "field 'vp' and method 'onPageSelected'");
    target.vp = Utils.castView(view, R.id.vp, "field 'vp'", ViewPager.class);
    vpView = view;
    // Only page selection is forwarded; the scroll callbacks are left empty.
    vpOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(vpOnPageChangeListener);
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind reaches the check above.
    this.target = null;

    target.rbAll = null;
    target.rbSort = null;
    target.radioGroup = null;
    target.vp = null;

    ((CompoundButton) rbAllView).setOnCheckedChangeListener(null);
    rbAllView = null;
    ((CompoundButton) rbSortView).setOnCheckedChangeListener(null);
    rbSortView = null;
    ((ViewPager) vpView).removeOnPageChangeListener(vpOnPageChangeListener);
    vpOnPageChangeListener = null;
    vpView = null;
  }
}
