/*
 * Shows a user's own supply records as list rows, each with a cover, text, counts and a relative
 * date. Delete and edit taps are handed to the Listener set by the owning screen. A tap anywhere
 * else on the row opens SupplyDetailActivity, passing the record's id under "supplyId".
 */
package com.dl.sx.page.supply;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.DateUtil;
import com.dl.sx.util.NumberUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.SupplyListVo;

public class SupplyEditAdapter extends SmartRecyclerAdapter<SupplyListVo.Data> {

  /**
   * The tap handlers call this without a null check, so setListener must be called before a delete
   * or edit button can be tapped.
   */
  private Listener listener;

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    // The last argument is false because the RecyclerView attaches the row itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_supply_with_edit, parent, false);
    return new SmartViewHolder(view);
  }

  @Override
  protected void onBindItemViewHolder(SmartViewHolder holder, SupplyListVo.Data data, int position) {
    ImageView ivCover = holder.find(R.id.iv_cover);
    TextView tvContent = holder.find(R.id.tv_content);
    TextView tvCommentCount = holder.find(R.id.tv_comment_count);
    TextView tvDate = holder.find(R.id.tv_date);
    TextView tvBrowseCount = holder.find(R.id.tv_browse_count);
    TextView tvLikeCount = holder.find(R.id.tv_like_count);
    TextView tvDelete = holder.find(R.id.tv_delete);
    TextView tvEdit = holder.find(R.id.tv_edit);

    tvContent.setText(data.getRemarks());
    // Only the first picture is used as the cover. A null or empty list passes a null URL to
    // SxGlide, with the same grey colour given for both fallback arguments.
    String pictureUrl = data.getPictureUrls() != null && data.getPictureUrls().size() > 0 ? data.getPictureUrls().get(0) : null;
    SxGlide.load(ivCover, ivCover, pictureUrl, R.color.grey_err, R.color.grey_err);
    int browseCount = data.getBrowseCount();
    // Counts above 10000 go through NumberUtil.format2. Exactly 10000 still prints as "10000",
    // while 10001 is formatted.
    tvBrowseCount.setText(String.format("浏览 %s", browseCount > 10000 ? NumberUtil.format2(browseCount) : String.valueOf(browseCount)));
    tvLikeCount.setText("点赞 " + data.getLikeCount());
    tvCommentCount.setText("留言 " + data.getCommentCount());
    // The text is relative, computed from createTime measured against the record's systemTime
    // value rather than the device clock.
    tvDate.setText(DateUtil.getDifferDate(data.getCreateTime(), data.getSystemTime()));
    tvDelete.setClickable(true);
    // All three click handlers are set again on every bind, so a recycled holder never keeps the
    // lambdas of the item it showed before.
    tvDelete.setOnClickListener(v -> {
      listener.onDelete(data);
    });
    tvEdit.setClickable(true);
    tvEdit.setOnClickListener(v -> {
      listener.onEdit(data);
    });
    holder.itemView.setOnClickListener(v -> {
      Intent intent = new Intent(v.getContext(), SupplyDetailActivity.class);
      intent.putExtra("supplyId", data.getId());
      v.getContext().startActivity(intent);
    });
  }

  /**
   * Implemented by the owning screen. Each callback receives the record whose button was tapped.
   */
  public interface Listener {
    void onDelete(SupplyListVo.Data data);

    void onEdit(SupplyListVo.Data data);
  }
}
