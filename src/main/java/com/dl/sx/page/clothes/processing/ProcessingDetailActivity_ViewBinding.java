/*
 * Connects ProcessingDetailActivity's annotated fields to the views found by id under a source
 * view, and sends clicks on seven views to the activity's onViewClicked. Each clickable view is
 * also kept in its own field so unbind can remove its listener later. unbind clears the activity's
 * view fields and all listeners and works only once. Construction must come after the activity's
 * layout is set, because every lookup here is required.
 */
package com.dl.sx.page.clothes.processing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProcessingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private ProcessingDetailActivity target;

  private View avatarView;

  private View centerView;

  private View commentView;

  private View chatView;

  private View callView;

  private View reportView;

  private View operateView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity layout.
   */
  public ProcessingDetailActivity_ViewBinding(ProcessingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProcessingDetailActivity_ViewBinding(final ProcessingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with a message naming the field and method when the id is missing from
    // the layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    avatarView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // debounced, so a quick double tap does not run the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserAuth = Utils.findRequiredViewAsType(source, R.id.tv_user_auth, "field 'tvUserAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onViewClicked'");
    target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
    centerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCompanyScale = Utils.findRequiredViewAsType(source, R.id.tv_company_scale, "field 'tvCompanyScale'", TextView.class);
    target.tvProductMode = Utils.findRequiredViewAsType(source, R.id.tv_product_mode, "field 'tvProductMode'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chat, "field 'btChat' and method 'onViewClicked'");
    target.btChat = Utils.castView(view, R.id.bt_chat, "field 'btChat'", Button.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_call, "field 'btCall' and method 'onViewClicked'");
    target.btCall = Utils.castView(view, R.id.bt_call, "field 'btCall'", Button.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'ivReport' and method 'onViewClicked'");
    target.ivReport = Utils.castView(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.tipRecommend = Utils.findRequiredViewAsType(source, R.id.tip_recommend, "field 'tipRecommend'", TextView.class);
    // The operate view is kept only to hold its click listener. No activity field is assigned for
    // it.
    view = Utils.findRequiredView(source, R.id.iv_operate, "method 'onViewClicked'");
    operateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProcessingDetailActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvUserAuth = null;
    target.tvCenter = null;
    target.tvCompanyScale = null;
    target.tvProductMode = null;
    target.tvLocation = null;
    target.tvNote = null;
    target.rvPicture = null;
    target.tvView = null;
    target.tvDate = null;
    target.refreshLayout = null;
    target.tvComment = null;
    target.btChat = null;
    target.btCall = null;
    target.ivReport = null;
    target.rvRecommend = null;
    target.tipRecommend = null;

    // Each stored view has its listener removed, so the view no longer keeps a reference to the
    // activity through the click handler.
    avatarView.setOnClickListener(null);
    avatarView = null;
    centerView.setOnClickListener(null);
    centerView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    callView.setOnClickListener(null);
    callView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    operateView.setOnClickListener(null);
    operateView = null;
  }
}
