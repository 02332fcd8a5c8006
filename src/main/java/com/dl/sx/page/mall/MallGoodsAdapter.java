/*
 * Binds mall goods items to rows that show a cover, name, tag, description and prices. A tap on
 * the row or on its buy button opens GoodsDetailActivity with the item's id. Each bind sets both
 * the text and the visibility of every optional view, so recycled rows carry no state from a
 * previous item.
 */
package com.dl.sx.page.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.MallGoodsVo;

public class MallGoodsAdapter extends SmartRecyclerAdapter<MallGoodsVo.Data> {
  private Context mContext;

  public MallGoodsAdapter(Context context) {
    this.mContext = context;
  }

  protected SmartViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
    return new SmartViewHolder(LayoutInflater.from(this.mContext)
        .inflate(R.layout.sx_recycler_mall_goods, viewGroup, false));
  }

  protected void onBindItemViewHolder(SmartViewHolder holder, final MallGoodsVo.Data data, int position) {
    ImageView ivCover = (ImageView) holder.find(R.id.iv_cover);
    TextView tvName = (TextView) holder.find(R.id.tv_name);
    TextView tvLabel = (TextView) holder.find(R.id.tv_label);
    TextView tvQuantity = (TextView) holder.find(R.id.tv_quantity);
    TextView tvPrice = (TextView) holder.find(R.id.tv_price);
    TextView tvMarketPrice = (TextView) holder.find(R.id.tv_market_price);
    Button btBuy = (Button) holder.find(R.id.bt_buy);
    String coverUrl = data.getCoverUrl();
    SxGlide.load(this.mContext, ivCover, coverUrl, R.color.grey_err, R.color.grey_err);
    String name = data.getName();
    name = LibStr.isEmpty(name) ? "" : name;
    tvName.setText(name);
    String marketTags = data.getMarketTags();
    boolean bTagNull = LibStr.isEmpty(marketTags);
    // The tag view is GONE when there is no tag, so the row closes the gap it would take.
    tvLabel.setVisibility(bTagNull ? View.GONE : View.VISIBLE);
    marketTags = bTagNull ? "" : marketTags;
    tvLabel.setText(marketTags);
    data.getSaleCount();
    String description = data.getDescription();
    boolean bQuaNull = LibStr.isEmpty(description);
    // The description view goes INVISIBLE rather than GONE, so it still holds its space and the
    // price line stays in place.
    if (bQuaNull) {
      tvQuantity.setVisibility(View.INVISIBLE);
    } else {
      tvQuantity.setVisibility(View.VISIBLE);
      tvQuantity.setText(description);
    }
    float salePrice = data.getSalePrice();
    // The sale price is shown with a currency sign and money format, like the market price.
    tvPrice.setText(String.format("¥%s", MoneyUtil.format(salePrice)));
    float marketPrice = data.getMarketPrice();
    tvMarketPrice.setText(String.format("¥%s", MoneyUtil.format(marketPrice)));
    // The strike-through flag marks the market price as the former price.
    tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    // Floats are compared exactly. Sale 9.9 with market 9.9 hides the market price, and so does
    // market 0; sale 9.9 with market 19.9 shows it struck through. Hidden here means GONE.
    boolean bPriceSame = salePrice == marketPrice;
    if (bPriceSame || marketPrice == 0)
      tvMarketPrice.setVisibility(View.GONE);
    else
      tvMarketPrice.setVisibility(View.VISIBLE);
    holder.itemView.setOnClickListener(v -> {
      Intent intent = new Intent(mContext, GoodsDetailActivity.class);
      intent.putExtra("goodsId", data.getId());
      mContext.startActivity(intent);
    });
    // The buy button opens the same detail screen as a tap on the row; it does not buy anything by
    // itself.
    btBuy.setOnClickListener(v -> {
      Intent intent = new Intent(mContext, GoodsDetailActivity.class);
      intent.putExtra("goodsId", data.getId());
      mContext.startActivity(intent);
    });
  }
}
