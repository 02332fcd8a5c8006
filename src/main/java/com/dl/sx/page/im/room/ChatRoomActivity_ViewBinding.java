/*
 * Binds ChatRoomActivity's view fields and input handlers to views found under a source view, and
 * undoes all of it in unbind. The constructor looks up each required view by id and casts it into
 * the matching activity field. For every interactive view it also keeps its own reference, so the
 * listener can be removed later. Edits in the content field are forwarded to the activity's
 * onTextChanged, and taps on ten views all go, debounced, to the single onViewClicked handler,
 * which receives the tapped view. unbind may run only once: it clears the target, nulls every
 * bound field and detaches every listener.
 */
package com.dl.sx.page.im.room;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ChatRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ChatRoomActivity target;

  /**
   * These references exist only so unbind can detach the listeners added here; the album, camera,
   * red packet and operate views have no activity field at all.
   */
  private View etContentView;
  private TextWatcher etContentTextWatcher;
  private View ivExpandView;
  private View tvSendView;
  private View ivCloseView;
  private View tvFoldView;
  private View tvExpandView;
  private View rlAtView;
  private View llAlbumView;
  private View llCameraView;
  private View llRedPacketView;
  private View tvOperateView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatRoomActivity_ViewBinding(final ChatRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error message.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // Views that need both a field and a listener are first found as a plain View and then cast,
    // so the listener is attached to the same instance the field holds.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onTextChanged'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    // Only afterTextChanged forwards anything; the other two callbacks are empty, so the activity
    // receives the finished Editable once per edit.
    etContentTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etContentTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = Utils.castView(view, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    ivExpandView = view;
    // The debouncing listener filters out rapid repeat clicks; since every clickable view shares
    // onViewClicked, the activity has to tell them apart by the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlExpand = Utils.findRequiredViewAsType(source, R.id.rl_expand, "field 'rlExpand'", RelativeLayout.class);
    target.clPurchase = Utils.findRequiredViewAsType(source, R.id.cl_purchase, "field 'clPurchase'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    target.rvPurchase = Utils.findRequiredViewAsType(source, R.id.rv_purchase, "field 'rvPurchase'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_fold, "field 'tvFold' and method 'onViewClicked'");
    target.tvFold = Utils.castView(view, R.id.tv_fold, "field 'tvFold'", TextView.class);
    tvFoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'onViewClicked'");
    target.tvExpand = Utils.castView(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    tvExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlPurchase = Utils.findRequiredViewAsType(source, R.id.rl_purchase, "field 'rlPurchase'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_at, "field 'rlAt' and method 'onViewClicked'");
    target.rlAt = Utils.castView(view, R.id.rl_at, "field 'rlAt'", RelativeLayout.class);
    rlAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAtAvatar = Utils.findRequiredViewAsType(source, R.id.iv_at_avatar, "field 'ivAtAvatar'", ImageView.class);
    target.tvAtName = Utils.findRequiredViewAsType(source, R.id.tv_at_name, "field 'tvAtName'", TextView.class);
    // These four views are needed only for clicks, so no activity field is assigned, but the view
    // is still kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_album, "method 'onViewClicked'");
    llAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_camera, "method 'onViewClicked'");
    llCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_red_packet, "method 'onViewClicked'");
    llRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onViewClicked'");
    tvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local lets the field be nulled before cleanup; a second call finds null and
    // throws IllegalStateException.
    ChatRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree once unbound.
    target.root = null;
    target.rv = null;
    target.refreshLayout = null;
    target.etContent = null;
    target.ivExpand = null;
    target.tvSend = null;
    target.rlExpand = null;
    target.clPurchase = null;
    target.ivClose = null;
    target.tvPurchase = null;
    target.rvPurchase = null;
    target.tvFold = null;
    target.tvExpand = null;
    target.rlPurchase = null;
    target.rlAt = null;
    target.ivAtAvatar = null;
    target.tvAtName = null;

    ((TextView) etContentView).removeTextChangedListener(etContentTextWatcher);
    etContentTextWatcher = null;
    etContentView = null;
    ivExpandView.setOnClickListener(null);
    ivExpandView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvFoldView.setOnClickListener(null);
    tvFoldView = null;
    tvExpandView.setOnClickListener(null);
    tvExpandView = null;
    rlAtView.setOnClickListener(null);
    rlAtView = null;
    llAlbumView.setOnClickListener(null);
    llAlbumView = null;
    llCameraView.setOnClickListener(null);
    llCameraView = null;
    llRedPacketView.setOnClickListener(null);
    llRedPacketView = null;
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
  }
}
