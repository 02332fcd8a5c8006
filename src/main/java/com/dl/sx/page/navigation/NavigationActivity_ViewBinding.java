/*
 * Connects a NavigationActivity to its views: a constructor looks up each required id under a root
 * view, stores the typed view in the activity's field and attaches listeners that call back into
 * the activity. The five radio buttons report both checked-state changes and clicks, the pager
 * reports only page selections, and two further images report clicks. The binding keeps its own
 * reference to every view that got a listener, plus the pager listener, so unbind can detach them.
 * unbind also nulls the activity's view fields and can run only once per binding.
 */
package com.dl.sx.page.navigation;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Wires NavigationActivity's fields and click handlers to its views and clears them again on
 * unbind.
 */
public class NavigationActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; null marks the binding as already
     * released.
     */
    private NavigationActivity target;

    /**
     * Views kept only so unbind can remove the listeners set on them; the activity's own fields
     * are cleared separately.
     */
    private View rbHomeView;
    private View rbBusinessView;
    private View rbMallView;
    private View rbMessageView;
    private View rbMineView;
    private View vpView;
    /**
     * Held because a ViewPager keeps a list of page listeners, and removal in unbind needs this
     * same instance.
     */
    private ViewPager.OnPageChangeListener vpOnPageChangeListener;
    private View ivSignView;
    /**
     * The activity has no field for this view, so this reference is the only handle unbind has to
     * clear its click listener.
     */
    private View ivHomeSignCloseView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    public NavigationActivity_ViewBinding(NavigationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
        this.target = target;

        View view;
        // The group is only stored; its child buttons get their listeners below.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        // The description string names the field and methods in the error thrown when the id is
        // missing from the layout or has the wrong type.
        view = Utils.findRequiredView(source, R.id.rb_home, "field 'rbHome', method 'onCheckedChanged', method 'onClicked'");
        target.rbHome = Utils.castView(view, R.id.rb_home, "field 'rbHome'", RadioButton.class);
        // A tap on an unchecked button fires onCheckedChanged first, because CompoundButton
        // toggles before performing the click, and then onClicked; the button the group unchecks
        // reports false through its own listener. A tap on the already checked button fires only
        // onClicked, and setChecked from code fires only onCheckedChanged.
        rbHomeView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has been handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // The business, mall, message and mine buttons repeat the home button's wiring, so all
        // five share the two handlers and the activity tells them apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.rb_business, "field 'rbBusiness', method 'onCheckedChanged', method 'onClicked'");
        target.rbBusiness = Utils.castView(view, R.id.rb_business, "field 'rbBusiness'", RadioButton.class);
        rbBusinessView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_mall, "field 'rbMall', method 'onCheckedChanged', method 'onClicked'");
        target.rbMall = Utils.castView(view, R.id.rb_mall, "field 'rbMall'", RadioButton.class);
        rbMallView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_message, "field 'rbMessage', method 'onCheckedChanged', method 'onClicked'");
        target.rbMessage = Utils.castView(view, R.id.rb_message, "field 'rbMessage'", RadioButton.class);
        rbMessageView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_mine, "field 'rbMine', method 'onCheckedChanged', method 'onClicked'");
        target.rbMine = Utils.castView(view, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
        rbMineView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // Only onPageSelected is forwarded; the scroll callbacks are left empty.
        view = Utils.findRequiredView(source, R.id.vp, "field 'vp', method 'onPageSelected'");
        target.vp = Utils.castView(view, R.id.vp, "field 'vp'", ViewPager.class);
        vpView = view;
        // Registered with addOnPageChangeListener, which adds to a list, so other page listeners
        // on the pager keep working.
        vpOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int p0, float p1, int p2) {
            }

            @Override
            public void onPageSelected(int p0) {
                target.onPageSelected(p0);
            }

            @Override
            public void onPageScrollStateChanged(int p0) {
            }
        };
        ((ViewPager) view).addOnPageChangeListener(vpOnPageChangeListener);
        // The sign image shares onClicked with the radio buttons.
        view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign', method 'onClicked'");
        target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
        ivSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // These two views get no listeners, so unbind only nulls their fields.
        target.viewSign = Utils.findRequiredViewAsType(source, R.id.view_sign, "field 'viewSign'", View.class);
        target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
        // Bound for its click alone; the description lists no field because the activity has none
        // for this view.
        view = Utils.findRequiredView(source, R.id.iv_home_sign_close, "method 'onClicked'");
        ivHomeSignCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled.
        NavigationActivity target = this.target;
        // A second unbind call fails here, before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the activity from holding views after unbind; activity code
        // that reads them later sees null.
        target.radioGroup = null;
        target.rbHome = null;
        target.rbBusiness = null;
        target.rbMall = null;
        target.rbMessage = null;
        target.rbMine = null;
        target.vp = null;
        target.ivSign = null;
        target.viewSign = null;
        target.tvMessageCount = null;

        ((CompoundButton) rbHomeView).setOnCheckedChangeListener(null);
        // Both listeners of each radio button are removed because the anonymous listeners capture
        // the activity, which would otherwise stay reachable from the views.
        rbHomeView.setOnClickListener(null);
        rbHomeView = null;
        ((CompoundButton) rbBusinessView).setOnCheckedChangeListener(null);
        rbBusinessView.setOnClickListener(null);
        rbBusinessView = null;
        ((CompoundButton) rbMallView).setOnCheckedChangeListener(null);
        rbMallView.setOnClickListener(null);
        rbMallView = null;
        ((CompoundButton) rbMessageView).setOnCheckedChangeListener(null);
        rbMessageView.setOnClickListener(null);
        rbMessageView = null;
        ((CompoundButton) rbMineView).setOnCheckedChangeListener(null);
        rbMineView.setOnClickListener(null);
        rbMineView = null;
        ((ViewPager) vpView).removeOnPageChangeListener(vpOnPageChangeListener);
        // The removal just above needs the exact listener instance added in the constructor; only
        // after it is the reference dropped.
        vpOnPageChangeListener = null;
        vpView = null;
        ivSignView.setOnClickListener(null);
        ivSignView = null;
        ivHomeSignCloseView.setOnClickListener(null);
        ivHomeSignCloseView = null;
    }
}
