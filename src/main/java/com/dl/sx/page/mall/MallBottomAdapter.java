/*
 * Fills a RecyclerView of mall home items. Each row shows a name and a picture loaded through
 * SxGlide, and a tap on the row goes to the listener set by setOnItemClickListener.
 */
package com.dl.sx.page.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.MallHomeVo;

public class MallBottomAdapter extends SmartRecyclerAdapter<MallHomeVo.Data> {
  private OnItemClickListener onItemClickListener;

  private Context mContext;

  /**
   * The listener must be set before any row is tapped, because the row click calls it directly.
   */
  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public MallBottomAdapter(Context context) {
    this.mContext = context;
  }

  protected SmartViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
    return new SmartViewHolder(LayoutInflater.from(this.mContext)
        .inflate(R.layout.recycler_mall_bottom, viewGroup, false));
  }

  protected void onBindItemViewHolder(SmartViewHolder holder, final MallHomeVo.Data data, int position) {
    TextView tvName = (TextView) holder.find(R.id.tv_name);
    ImageView ivCover = (ImageView) holder.find(R.id.iv_cover);
    String name = data.getName();
    // A null or empty name is shown as an empty string, so a recycled row never keeps the previous
    // item's text.
    name = LibStr.isEmpty(name) ? "" : name;
    tvName.setText(name);
    String pictureUrl = data.getPictureUrl();
    SxGlide.load(this.mContext, ivCover, pictureUrl, R.color.grey_err, R.color.grey_err);
    // The lambda captures this row's data, so the listener receives the item that was bound to the
    // row rather than one looked up by position later.
    holder.itemView.setOnClickListener(v -> onItemClickListener.onClicked(data));
  }

  public interface OnItemClickListener {
    void onClicked(MallHomeVo.Data data);
  }
}
