/*
 * Binds GuaranteeListActivity's radio buttons, radio group and ViewPager into its fields and
 * forwards their events. Check changes on either radio button go to the activity's
 * onCheckedChanged, and page selection on the pager goes to its onPageSelected. The constructor
 * must run after setContentView, because it looks the views up from the layout and fails on a
 * missing or mistyped one. unbind clears the fields, detaches the same listeners and throws if
 * called twice.
 */
package com.dl.sx.page.guarantee;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class GuaranteeListActivity_ViewBinding implements Unbinder {
  private GuaranteeListActivity target;

  /**
   * The listener-bearing views are kept here because unbind nulls the target's copies before it
   * removes their listeners.
   */
  private View viewRbSend;

  private View viewRbReceive;

  private View viewVp;

  /**
   * The same instance is stored because removeOnPageChangeListener matches the listener by
   * identity.
   */
  private ViewPager.OnPageChangeListener viewVpOnPageChangeListener;

  public GuaranteeListActivity_ViewBinding(GuaranteeListActivity target) {
    // Binding searches from the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GuaranteeListActivity_ViewBinding(final GuaranteeListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_send, "field 'rbSend' and method 'onCheckedChanged'");
    target.rbSend = Utils.castView(view, R.id.rb_send, "field 'rbSend'", RadioButton.class);
    viewRbSend = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_receive, "field 'rbReceive' and method 'onCheckedChanged'");
    target.rbReceive = Utils.castView(view, R.id.rb_receive, "field 'rbReceive'", RadioButton.class);
    viewRbReceive = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.vp, "field 'vp' and method 'onPageSelected'");
    target.vp = Utils.castView(view, R.id.vp, "field 'vp'", ViewPager.class);
    viewVp = view;
    // Only onPageSelected is forwarded, so scroll progress and drag state are ignored.
    viewVpOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewVpOnPageChangeListener);
  }

  @Override
  public void unbind() {
    GuaranteeListActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSend = null;
    target.rbReceive = null;
    target.radioGroup = null;
    target.vp = null;

    ((CompoundButton) viewRbSend).setOnCheckedChangeListener(null);
    // Setting the check listener to null first stops callbacks into the released target.
    viewRbSend = null;
    ((CompoundButton) viewRbReceive).setOnCheckedChangeListener(null);
    viewRbReceive = null;
    ((ViewPager) viewVp).removeOnPageChangeListener(viewVpOnPageChangeListener);
    // The pager may outlive the binding, so the listener is removed rather than just dropped.
    viewVpOnPageChangeListener = null;
    viewVp = null;
  }
}
