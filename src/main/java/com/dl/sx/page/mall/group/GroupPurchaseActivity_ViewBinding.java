/*
 * Connects GroupPurchaseActivity's fields to the views of its group-purchase detail screen and
 * undoes that link later, under ButterKnife's Unbinder contract. The constructor resolves every
 * field by id in one pass over the given root. Ten of those views also get a debounced click
 * listener that passes the clicked view to the activity's single onViewClicked method. Each
 * clickable view is also stored in its own private field so unbind can detach its listener after
 * nulling the activity's fields. Construction happens once, and unbind may then be called once; a
 * second call throws.
 */
package com.dl.sx.page.mall.group;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.NestScrollListenView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class GroupPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as its already-released signal.
   */
  private GroupPurchaseActivity target;

  /**
   * This and the nine View fields after it exist only for unbind, one per clickable view, each
   * holding the same object as the matching target field (specView is target.tvSpec).
   */
  private View specView;

  private View buyView;

  private View expandView;

  private View foldView;

  private View back2View;

  private View backView;

  private View share2View;

  private View shareView;

  private View serviceView;

  private View buy2View;

  public GroupPurchaseActivity_ViewBinding(GroupPurchaseActivity activity) {
    // Searches from the window's decor view, which holds the inflated layout only after the
    // activity has set its content view; calling this earlier makes the first required lookup
    // throw.
    this(activity, activity.getWindow().getDecorView());
  }

  public GroupPurchaseActivity_ViewBinding(final GroupPurchaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException quoting the field description when the
    // id is missing under source or the view is not of the requested class. A layout that drops
    // one of these views therefore fails at bind time, not later through a null field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // vPrice and vProgress are fetched without a type check because their fields are plain View
    // references.
    target.vPrice = Utils.findRequiredView(source, R.id.v_price, "field 'vPrice'");
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStartAmount = Utils.findRequiredViewAsType(source, R.id.tv_start_amount, "field 'tvStartAmount'", TextView.class);
    target.tipTimer = Utils.findRequiredViewAsType(source, R.id.tip_timer, "field 'tipTimer'", TextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    // For clickable views the view is found first and then cast with castView, so one object is
    // both stored as the typed field and kept untyped in specView for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_spec, "field 'tvSpec' and method 'onViewClicked'");
    target.tvSpec = Utils.castView(view, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    specView = view;
    // Every listener calls the same onViewClicked with the clicked view itself, so the activity
    // can tell the sources apart only from that argument; the listener also captures target,
    // keeping the activity reachable from this view until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tipTotal = Utils.findRequiredViewAsType(source, R.id.tip_total, "field 'tipTotal'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tipAlready = Utils.findRequiredViewAsType(source, R.id.tip_already, "field 'tipAlready'", TextView.class);
    target.tvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'tvAlready'", TextView.class);
    target.tipLeft = Utils.findRequiredViewAsType(source, R.id.tip_left, "field 'tipLeft'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.vProgress = Utils.findRequiredView(source, R.id.v_progress, "field 'vProgress'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", Button.class);
    buyView = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable from the
    // previous click has run on the main thread. ButterKnife shares that enabled flag across all
    // such listeners, so a quick second tap on this or any other bound button is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clProgress = Utils.findRequiredViewAsType(source, R.id.cl_progress, "field 'clProgress'", ConstraintLayout.class);
    target.tipRule = Utils.findRequiredViewAsType(source, R.id.tip_rule, "field 'tipRule'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    // tv_expand and tv_fold are separate views with separate listeners, so expanding and folding
    // the rule text reach onViewClicked as two different views.
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'onViewClicked'");
    target.tvExpand = Utils.castView(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    expandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fold, "field 'tvFold' and method 'onViewClicked'");
    target.tvFold = Utils.castView(view, R.id.tv_fold, "field 'tvFold'", TextView.class);
    foldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tipPicture = Utils.findRequiredViewAsType(source, R.id.tip_picture, "field 'tipPicture'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestScrollListenView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back2, "field 'ivBack2' and method 'onViewClicked'");
    target.ivBack2 = Utils.castView(view, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
    back2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share2, "field 'ivShare2' and method 'onViewClicked'");
    target.ivShare2 = Utils.castView(view, R.id.iv_share2, "field 'ivShare2'", ImageView.class);
    share2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field ivShare is bound to the id iv_operate rather than an id matching its name, so this
    // field and its click forwarding follow whatever view carries iv_operate in the layout.
    view = Utils.findRequiredView(source, R.id.iv_operate, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_operate, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_service, "field 'btService' and method 'onViewClicked'");
    target.btService = Utils.castView(view, R.id.bt_service, "field 'btService'", Button.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy2, "field 'btBuy2' and method 'onViewClicked'");
    target.btBuy2 = Utils.castView(view, R.id.bt_buy2, "field 'btBuy2'", Button.class);
    buy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The bottom bar, countdown parts, timer row and refresh layout are bound as plain fields with
    // no listener attached here.
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.ll_timer, "field 'llTimer'", LinearLayout.class);
    target.tipTimerEnd = Utils.findRequiredViewAsType(source, R.id.tip_timer_end, "field 'tipTimerEnd'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupPurchaseActivity target = this.target;
    // The local copy lets the field be cleared before the work below, so a second unbind throws
    // here rather than dereferencing the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity with no references into the view tree; activity code
    // that reads these fields after unbind gets null.
    target.banner = null;
    target.vPrice = null;
    target.tvMarketPrice = null;
    target.tvPrice = null;
    target.tvStartAmount = null;
    target.tipTimer = null;
    target.space = null;
    target.tvName = null;
    target.tvStock = null;
    target.tvSpec = null;
    target.tipTotal = null;
    target.tvTotal = null;
    target.tipAlready = null;
    target.tvAlready = null;
    target.tipLeft = null;
    target.tvLeft = null;
    target.vProgress = null;
    target.progressBar = null;
    target.tvProcess = null;
    target.tvPeople = null;
    target.btBuy = null;
    target.clProgress = null;
    target.tipRule = null;
    target.tvRule = null;
    target.tvExpand = null;
    target.tvFold = null;
    target.tipPicture = null;
    target.rvPicture = null;
    target.scrollView = null;
    target.tvTitle = null;
    target.ivBack2 = null;
    target.ivBack = null;
    target.ivShare2 = null;
    target.ivShare = null;
    target.btService = null;
    target.btBuy2 = null;
    target.clBottom = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.llTimer = null;
    target.tipTimerEnd = null;
    target.refreshLayout = null;

    // Removing each listener cuts the reference from the view back to the activity captured by the
    // anonymous listener, and the stored views are then dropped as well. Each stored clickable
    // view is non-null after construction, so these calls cannot meet null on the first unbind.
    specView.setOnClickListener(null);
    specView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    expandView.setOnClickListener(null);
    expandView = null;
    foldView.setOnClickListener(null);
    foldView = null;
    back2View.setOnClickListener(null);
    back2View = null;
    backView.setOnClickListener(null);
    backView = null;
    share2View.setOnClickListener(null);
    share2View = null;
    shareView.setOnClickListener(null);
    shareView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    buy2View.setOnClickListener(null);
    buy2View = null;
  }
}
