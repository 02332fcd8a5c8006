/*
 * Finds each view that CommentActivity declares with @BindView by its id under a root view and
 * stores it in the matching field, then clears those fields again on unbind. Each lookup goes
 * through Utils.findRequiredView or findRequiredViewAsType, which fail if the id is missing under
 * the root, and the As-type variant also checks the view's class. unbind may be called once only,
 * because it clears target and a second call throws.
 */
package com.dl.sx.page.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind uses that null to detect a repeated call.
   */
  private CommentActivity target;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // An activity has no separate root, so its window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    // The quoted field names are used only to describe the field in the error raised when a lookup
    // fails.
    target.viewBlank = Utils.findRequiredView(source, R.id.view_blank, "field 'viewBlank'");
    target.ivCloseComment = Utils.findRequiredViewAsType(source, R.id.iv_close_comment, "field 'ivCloseComment'", ImageView.class);
    target.smartRefreshLayoutComment = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_comment, "field 'smartRefreshLayoutComment'", SmartRefreshLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.viewEditComment = Utils.findRequiredView(source, R.id.view_edit_comment, "field 'viewEditComment'");
    target.ivCommentUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_comment_user_avatar, "field 'ivCommentUserAvatar'", ImageView.class);
    target.tvCommentUserName = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_name, "field 'tvCommentUserName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tvCommentDate'", TextView.class);
    target.viewReply = Utils.findRequiredView(source, R.id.view_reply, "field 'viewReply'");
    target.ivCloseReply = Utils.findRequiredViewAsType(source, R.id.iv_close_reply, "field 'ivCloseReply'", ImageView.class);
    target.smartRefreshLayoutReply = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_reply, "field 'smartRefreshLayoutReply'", SmartRefreshLayout.class);
    target.rvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rvReply'", RecyclerView.class);
    target.viewEditReply = Utils.findRequiredView(source, R.id.view_edit_reply, "field 'viewEditReply'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // Guards against a second unbind, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so the activity no longer holds its views after unbinding.
    target.viewBlank = null;
    target.ivCloseComment = null;
    target.smartRefreshLayoutComment = null;
    target.rvComment = null;
    target.viewEditComment = null;
    target.ivCommentUserAvatar = null;
    target.tvCommentUserName = null;
    target.tvCommentContent = null;
    target.tvCommentDate = null;
    target.viewReply = null;
    target.ivCloseReply = null;
    target.smartRefreshLayoutReply = null;
    target.rvReply = null;
    target.viewEditReply = null;
  }
}
