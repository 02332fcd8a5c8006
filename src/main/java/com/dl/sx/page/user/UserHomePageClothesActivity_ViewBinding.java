/*
 * Connects the store activity's fields and clicks to its layout. The constructor finds each
 * required view by id, casts it, and stores it in the matching field of the target. It also
 * attaches debounced click listeners to follow, chat, call and the share icon, and each of them
 * calls onViewClicked. unbind undoes this a single time, clearing the fields and listeners, and
 * throws if it is called again.
 */
package com.dl.sx.page.user;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserHomePageClothesActivity_ViewBinding implements Unbinder {
  private UserHomePageClothesActivity target;

  /**
   * These four views are held so that unbind can remove their click listeners.
   */
  private View viewFollow;

  private View viewChat;

  private View viewCall;

  private View viewOperate;

  public UserHomePageClothesActivity_ViewBinding(UserHomePageClothesActivity target) {
    // Uses the window's decor view as the root for lookups, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserHomePageClothesActivity_ViewBinding(final UserHomePageClothesActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type; the quoted text names the
    // field in that error.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    // The lookup and the cast are separate steps because the same view also needs a listener.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    viewFollow = view;
    // A debouncing listener drops rapid repeated clicks, so one quick double tap cannot send two
    // follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'tvBrowseCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // This view gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.iv_operate, "method 'onViewClicked'");
    viewOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserHomePageClothesActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvAuth = null;
    target.tvFollow = null;
    target.tvBusiness = null;
    target.tvFans = null;
    target.tvBrowseCount = null;
    target.tvChat = null;
    target.tvCall = null;
    target.tabLayout = null;
    target.vp = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewOperate.setOnClickListener(null);
    viewOperate = null;
  }
}
