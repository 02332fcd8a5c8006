/*
 * Binds recommended mall goods to rows much like the goods list rows. It loads covers with
 * SxGlide.loadGif, puts ¥ before both prices, and opens GoodsDetailActivity with the item's id
 * only when the whole row is tapped.
 */
package com.dl.sx.page.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.MallGoodsVo;

public class MallHomeRecommendAdapter extends SmartRecyclerAdapter<MallGoodsVo.Data> {
  private Context mContext;

  public MallHomeRecommendAdapter(Context context) {
    this.mContext = context;
  }

  @Override
  protected SmartViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
    return new SmartViewHolder(LayoutInflater.from(this.mContext)
        .inflate(R.layout.recycler_mall_recommend, viewGroup, false));
  }

  protected void onBindItemViewHolder(SmartViewHolder holder, final MallGoodsVo.Data data, int position) {
    ImageView ivCover = (ImageView) holder.find(R.id.iv_cover);
    TextView tvName = (TextView) holder.find(R.id.tv_name);
    TextView tvLabel = (TextView) holder.find(R.id.tv_label);
    TextView tvQuantity = (TextView) holder.find(R.id.tv_quantity);
    TextView tvPrice = (TextView) holder.find(R.id.tv_price);
    TextView tvMarketPrice = (TextView) holder.find(R.id.tv_market_price);
    String coverUrl = data.getCoverUrl();
    // Covers go through SxGlide.loadGif, with grey_err passed for both color resource arguments.
    SxGlide.loadGif(this.mContext, ivCover, coverUrl, R.color.grey_err, R.color.grey_err);
    String name = data.getName();
    name = LibStr.isEmpty(name) ? "" : name;
    tvName.setText(name);

    String marketTags = data.getMarketTags();
    boolean bTagNull = LibStr.isEmpty(marketTags);
    // A missing tag removes the label view entirely with GONE.
    tvLabel.setVisibility(bTagNull ? View.GONE : View.VISIBLE);
    marketTags = bTagNull ? "" : marketTags;
    tvLabel.setText(marketTags);
    data.getSaleCount();
    String description = data.getDescription();
    boolean bQuaNull = LibStr.isEmpty(description);
    if (bQuaNull) {
      // A missing description only hides the text and keeps its space.
      tvQuantity.setVisibility(View.INVISIBLE);
    } else {
      tvQuantity.setVisibility(View.VISIBLE);
      tvQuantity.setText(description);
    }
    float salePrice = data.getSalePrice();
    // Both prices go through MoneyUtil.format after a ¥ sign, so they share one number format.
    tvPrice.setText("¥" + MoneyUtil.format(salePrice));
    float marketPrice = data.getMarketPrice();
    tvMarketPrice.setText(String.format("¥%s", MoneyUtil.format(marketPrice)));
    tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    // salePrice与marketPrice相等或marketPrice=0时，隐藏
    boolean bPriceSame = salePrice == marketPrice;
    // Here the hidden market price is INVISIBLE rather than GONE, so the price row keeps its
    // width. The test is exact float equality, so 9.9 against 9.9 hides it.
    if (bPriceSame || marketPrice == 0)
      tvMarketPrice.setVisibility(View.INVISIBLE);
    else
      tvMarketPrice.setVisibility(View.VISIBLE);
    // data is captured at each bind, so a tap opens the item this row currently shows.
    holder.itemView.setOnClickListener(v -> {
      Intent intent = new Intent(mContext, GoodsDetailActivity.class);
      intent.putExtra("goodsId", data.getId());
      mContext.startActivity(intent);
    });
  }
}
