/*
 * Finds the two tab radio buttons, the pager and their radio group by id and assigns them to the
 * home fragment's fields; unbind() clears all four and refuses to run twice.
 */
package com.dl.sx.page.user;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class DetailedHomeFragment_ViewBinding implements Unbinder {
  private DetailedHomeFragment target;

  @UiThread
  public DetailedHomeFragment_ViewBinding(DetailedHomeFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, so the layout must hold all
    // four ids.
    target.rbDetailed = Utils.findRequiredViewAsType(source, R.id.rb_detailed, "field 'rbDetailed'", RadioButton.class);
    target.rbProduct = Utils.findRequiredViewAsType(source, R.id.rb_product, "field 'rbProduct'", RadioButton.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DetailedHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields marks the binding as released.
    this.target = null;

    target.rbDetailed = null;
    target.rbProduct = null;
    target.vp = null;
    target.radioGroup = null;
  }
}
