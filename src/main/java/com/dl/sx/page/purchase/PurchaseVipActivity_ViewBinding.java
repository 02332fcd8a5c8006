/*
 * Binds the views of a purchase detail screen into fields of PurchaseVipActivity, wires up their
 * clicks, and undoes both on unbind. The constructor finds each view by id under a root view,
 * casts it to the field's type and stores it on the activity. Seven views get a click listener
 * that passes the clicked view to the activity's single onViewClicked method; six of them have
 * fields and one does not. The clickable views are also kept here, because unbind needs them to
 * detach listeners after the activity's fields are cleared. unbind may run only once per binding.
 */
package com.dl.sx.page.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PurchaseVipActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private PurchaseVipActivity target;

  /**
   * Each of these view fields holds one clickable view so that unbind can remove its listener;
   * they stay set until unbind.
   */
  private View ivReportView;

  private View tvChatView;

  private View btnContactDyView;

  private View btnContactQqView;

  private View btnContactWxView;

  private View btnCallView;

  private View ivOperateView;

  public PurchaseVipActivity_ViewBinding(PurchaseVipActivity target) {
    // Uses the window's decor view as the search root, so every id must already exist in the
    // activity's content, normally after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseVipActivity_ViewBinding(final PurchaseVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent or the view has the wrong type, so a layout mismatch shows up here rather than as a
    // later null.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    // For views that are both a field and a click target, the view is fetched once and then cast
    // separately, so the same instance is stored on the activity and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'ivReport' and method 'onViewClicked'");
    target.ivReport = Utils.castView(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
    ivReportView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs its posted re-enable step, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'tvBrowseCount'", TextView.class);
    target.tipRisk = Utils.findRequiredViewAsType(source, R.id.tip_risk, "field 'tipRisk'", TextView.class);
    target.tvRisk = Utils.findRequiredViewAsType(source, R.id.tv_risk, "field 'tvRisk'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_dy, "field 'btnContactDy' and method 'onViewClicked'");
    target.btnContactDy = Utils.castView(view, R.id.btn_contact_dy, "field 'btnContactDy'", Button.class);
    btnContactDyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_qq, "field 'btnContactQq' and method 'onViewClicked'");
    target.btnContactQq = Utils.castView(view, R.id.btn_contact_qq, "field 'btnContactQq'", Button.class);
    btnContactQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_wx, "field 'btnContactWx' and method 'onViewClicked'");
    target.btnContactWx = Utils.castView(view, R.id.btn_contact_wx, "field 'btnContactWx'", Button.class);
    btnContactWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", Button.class);
    btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // iv_operate has no matching activity field; only its listener is set, so this view is held
    // solely in ivOperateView.
    view = Utils.findRequiredView(source, R.id.iv_operate, "method 'onViewClicked'");
    ivOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Resolved once per binding from the root view's context and handed to the activity as a ready
    // drawable.
    target.drawable = ContextCompat.getDrawable(source.getContext(), R.drawable.icon_vip3);
  }

  @Override
  public void unbind() {
    PurchaseVipActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields gets null.
    target.ivAvatar = null;
    target.ivReport = null;
    target.tvContent = null;
    target.rvPicture = null;
    target.tvDate = null;
    target.tvBrowseCount = null;
    target.tipRisk = null;
    target.tvRisk = null;
    target.refreshLayout = null;
    target.tvChat = null;
    target.btnContactDy = null;
    target.btnContactQq = null;
    target.btnContactWx = null;
    target.btnCall = null;
    target.clBottom = null;
    target.tvName = null;

    // Listeners are removed through the stored views rather than the activity fields, because
    // those fields were just nulled and iv_operate never had one.
    ivReportView.setOnClickListener(null);
    ivReportView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    btnContactDyView.setOnClickListener(null);
    btnContactDyView = null;
    btnContactQqView.setOnClickListener(null);
    btnContactQqView = null;
    btnContactWxView.setOnClickListener(null);
    btnContactWxView = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;
    ivOperateView.setOnClickListener(null);
    ivOperateView = null;
  }
}
