/*
 * Feeds a home-page RecyclerView whose rows come in three kinds, picked by each item's type:
 * company promotions, color-card summaries and product groups. getItemViewType passes the type
 * through, onCreateItemViewHolder inflates the matching layout into a holder, and
 * onBindItemViewHolder dispatches on the holder's class to one of three fill methods. Product and
 * color rows host their own nested lists, and each gets a fresh inner adapter on every bind. Call,
 * detail and more taps go to the listener given to setOnNavHomeListener, while color-card taps
 * start activities directly from the stored context.
 */
package com.dl.sx.page.navigation;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.colormeter.activity.ColorCardCenterActivity;
import com.dl.sx.colormeter.activity.ColorCardDetailActivity;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ColorCardCountItemVo;
import com.dl.sx.vo.ColorCardItemVo;
import com.dl.sx.vo.HomeCompanyItemVo;
import com.dl.sx.vo.HomeItemVo;
import com.dl.sx.vo.HomeProductItemVo;
import com.dl.sx.widget.RoundImageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class NavHomeAdapter extends SmartRecyclerAdapter<HomeItemVo> {

    /**
     * The same context inflates every row and nested row, resolves strings, loads images and
     * starts the color-card activities.
     */
    private Context mContext;
    /**
     * It is called without a null check on call, detail and more taps, so it has to be set before
     * such a tap can happen.
     */
    private OnNavHomeListener onNavHomeListener;

    public NavHomeAdapter(Context context) {
        mContext = context;
    }

    public void setOnNavHomeListener(OnNavHomeListener onNavHomeListener) {
        this.onNavHomeListener = onNavHomeListener;
    }

    /**
     * The item's type is returned unchanged as the view type; onCreateItemViewHolder maps 1 and 3
     * to specific rows and treats every other value as a product row.
     */
    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getType();
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // For example, types 0, 2 or 5 all get a ProductHolder; only exact matches on 1 and 3 pick
        // the company and color layouts.
        switch (viewType) {
            case 1:
                return new CompanyHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_company_in_homepage, parent, false));
            case 3:
                return new ColorHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_home_color, parent, false));
            default:
                return new ProductHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_home_product, parent, false));
        }
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, HomeItemVo item, int position) {
        // Dispatch is by holder class, not by item type, so it stays consistent with how
        // onCreateItemViewHolder chose the holder.
        if (holder instanceof ProductHolder) {
            handleProductData((ProductHolder) holder, item);
        } else if (holder instanceof CompanyHolder) {
            handleCompanyData((CompanyHolder) holder, item);
        } else if (holder instanceof ColorHolder) {
            handleColorData((ColorHolder) holder, item);
        }
    }

    /**
     * Fills a color row with a title, four counters and a vertical list of color cards. The stat
     * item is dereferenced without a check, so type-3 items must carry one.
     */
    private void handleColorData(ColorHolder viewHolder, HomeItemVo item) {
        ColorCardCountItemVo countItem = item.getColorProductStatItem();
        List<ColorCardItemVo> colorItems = item.getColorProductItems();
        String name = item.getName();
        viewHolder.tvType.setText(LibStr.isEmpty(name) ? "" : name);
        // Both the counter block and the more label open the color-card center with no extras.
        viewHolder.llCount.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ColorCardCenterActivity.class);
            mContext.startActivity(intent);
        });
        viewHolder.tvMore.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ColorCardCenterActivity.class);
            mContext.startActivity(intent);
        });
        // The count is printed as a whole number, so a delta count of 7 shows "7".
        viewHolder.tvDeltaColorProductCount.setText(String.format("%d", countItem.getDeltaColorProductCount()));
        viewHolder.tvDeltaColorCount.setText(String.format("%d", countItem.getDeltaColorCount()));
        viewHolder.tvTotalColorProductCount.setText(String.format("%d", countItem.getTotalColorProductCount()));
        viewHolder.tvTotalColorCount.setText(String.format("%d", countItem.getTotalColorCount()));

        // A new inner adapter is built on every bind, so a recycled holder never shows the cards
        // of the row it showed before.
        SmartRecyclerAdapter<ColorCardItemVo> cardItemAdapter = new SmartRecyclerAdapter<ColorCardItemVo>() {
            @Override
            protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new SmartViewHolder(LayoutInflater.from(NavHomeAdapter.this.mContext).inflate(R.layout.recycler_color_sub, parent, false));
            }

            @Override
            protected void onBindItemViewHolder(SmartViewHolder holder, ColorCardItemVo item, int position) {
                TextView tvName = holder.find(R.id.tv_name);
                TextView tvCount = holder.find(R.id.tv_count);
                TextView tvComposition = holder.find(R.id.tv_composition);
                String shortName = item.getShortName();
                tvName.setText(LibStr.isEmpty(shortName) ? "" : shortName);
                // The character 色 is appended to the count, so a card with 12 colors shows "12色".
                tvCount.setText(String.format("%d色", item.getColorCount()));
                String composition = item.getComposition();
                tvComposition.setText(LibStr.isEmpty(composition) ? "" : composition);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(NavHomeAdapter.this.mContext, ColorCardDetailActivity.class);
                        // The detail screen receives the card's id under the key "colorCardId".
                        intent.putExtra("colorCardId", item.getId());
                        NavHomeAdapter.this.mContext.startActivity(intent);
                    }
                });
            }
        };
        cardItemAdapter.setItems(colorItems);
        viewHolder.rvColorSub.setAdapter(cardItemAdapter);
        // Each bind also replaces the layout manager with a new vertical LinearLayoutManager.
        viewHolder.rvColorSub.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Rows with no products clear the title, list and click handler the recycled holder last
     * showed, then return early.
     */
    private void handleProductData(ProductHolder viewHolder, HomeItemVo item) {
        List<HomeProductItemVo> products = item.getProductItems();
        if (products == null || products.size() <= 0) {
            viewHolder.tvType.setText("");
            viewHolder.rvProductSub.setAdapter(null);
            viewHolder.tvMore.setText("");
            viewHolder.tvMore.setOnClickListener(null);
            return;
        }
        String name = item.getName();
        viewHolder.tvType.setText(LibStr.isEmpty(name) ? "" : name);
        int style = item.getStyle();
        NavHomeSubAdapter productSubAdapter = new NavHomeSubAdapter(mContext, style);
        // Category id 0 marks the recommended group; the sub adapter is told so here, and the more
        // label below reads differently for it.
        productSubAdapter.setRecommend(item.getProductCategoryId() == 0);
        GridLayoutManager manager3 = new GridLayoutManager(mContext, 3);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The branches below set the layout manager again, so the one that stays is the grid for
        // style 1 and this horizontal list otherwise.
        viewHolder.rvProductSub.setLayoutManager(manager1);
        if (style == 1) {
            // Style 1 shows at most three products in a three-column grid. With five products,
            // only the first three appear, through a subList view of the original list; with two,
            // both appear.
            if (products.size() > 3) {
                productSubAdapter.setItems(products.subList(0, 3));
            } else {
                productSubAdapter.setItems(products);
            }
            viewHolder.rvProductSub.setLayoutManager(manager3);
            // The 10dp right padding is set here and cleared for other styles, so a recycled
            // holder moving to another style does not keep it.
            viewHolder.rvProductSub.setPadding(0, 0, DensityUtil.dp2px(10), 0);
        } else {
            // Any other style shows every product in one horizontally scrolling row.
            productSubAdapter.setItems(products);
            viewHolder.rvProductSub.setLayoutManager(manager1);
            viewHolder.rvProductSub.setPadding(0, 0, 0, 0);
        }
        viewHolder.rvProductSub.setAdapter(productSubAdapter);
        // The click lambda captures this value, so a tap reports the category of the group bound
        // last to this holder.
        long productCategoryId = item.getProductCategoryId();
        // Category 0 shows "全部产品" (all products); any other id shows "查看更多" (see more).
        viewHolder.tvMore.setText(productCategoryId == 0 ? "全部产品" : "查看更多");
        viewHolder.tvMore.setOnClickListener(v -> {
            onNavHomeListener.onMore(productCategoryId);
        });
    }

    /**
     * Fills a company row in one of three ways: hidden when the item has no company, a full info
     * card when the second poster url is empty, or a single cover image otherwise.
     */
    private void handleCompanyData(CompanyHolder viewHolder, HomeItemVo item) {
        HomeCompanyItemVo companyItem = item.getAdUserItem();
        // Both layouts are hidden and the row click removed, so a recycled holder shows nothing
        // and cannot open the company it showed before.
        if (companyItem == null) {
            viewHolder.clCompany.setVisibility(View.GONE);
            viewHolder.ivCover.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(null);
            return;
        }
        String posterUrl2 = companyItem.getPosterUrl2();
        if (LibStr.isEmpty(posterUrl2)) {
            viewHolder.clCompany.setVisibility(View.VISIBLE);
            viewHolder.ivCover.setVisibility(View.GONE);
            // The first poster url goes to the rounded image, with grey_err passed for both
            // fallback arguments.
            SxGlide.load(mContext, viewHolder.iv, companyItem.getPosterUrl(), R.color.grey_err, R.color.grey_err);
            String name = companyItem.getName();
            viewHolder.tvName.setText(LibStr.isEmpty(name) ? "" : name);
            String business = companyItem.getBusiness();
            // The business text goes into the format string unchecked; only name, phone and
            // address get empty checks.
            viewHolder.tvBusiness.setText(mContext.getString(R.string.business_format, business));
            String phone = companyItem.getPhone();
            // An empty phone hides both the number and the call button. The call listener is still
            // set, but a view that is gone takes no taps.
            viewHolder.tvPhone.setVisibility(LibStr.isEmpty(phone) ? View.GONE : View.VISIBLE);
            viewHolder.tvCall.setVisibility(LibStr.isEmpty(phone) ? View.GONE : View.VISIBLE);
            viewHolder.tvPhone.setText(LibStr.isEmpty(phone) ? "" : ("电话：" + phone));
            viewHolder.tvCall.setOnClickListener(v -> onNavHomeListener.onCall(companyItem));
            String address = companyItem.getAddress();
            viewHolder.tvLocation.setVisibility(LibStr.isEmpty(address) ? View.GONE : View.VISIBLE);
            viewHolder.tvLocation.setText(LibStr.isEmpty(address) ? "" : ("地址：" + address));


            int style = item.getStyle();
            // Styles 2, 3 and 4 pick recommend backgrounds 1, 2 and 3; any other style, such as 0
            // or 7, falls back to background 0.
            switch (style) {
                case 2:
                    viewHolder.itemView.setBackgroundResource(R.drawable.bg_company_recommend_1);
                    break;
                case 3:
                    viewHolder.itemView.setBackgroundResource(R.drawable.bg_company_recommend_2);
                    break;
                case 4:
                    viewHolder.itemView.setBackgroundResource(R.drawable.bg_company_recommend_3);
                    break;
                default:
                    viewHolder.itemView.setBackgroundResource(R.drawable.bg_company_recommend_0);
                    break;
            }
        } else {
            // With a second poster, the card is hidden and only the cover image is loaded from
            // that url.
            viewHolder.clCompany.setVisibility(View.GONE);
            viewHolder.ivCover.setVisibility(View.VISIBLE);
            SxGlide.load(mContext, viewHolder.ivCover, posterUrl2, R.color.grey_err, R.color.grey_err);
        }

        // The card and the cover share this whole-row tap, which hands the company item to the
        // listener's onDetail.
        viewHolder.itemView.setOnClickListener(v -> onNavHomeListener.onDetail(companyItem));
    }

    /**
     * Lets the hosting screen handle taps the adapter does not act on itself. These are the call
     * button and whole-row taps, which pass the company item, and the more label, which passes the
     * category id, where 0 is the recommended group.
     */
    public interface OnNavHomeListener {
        void onCall(HomeCompanyItemVo item);

        void onDetail(HomeCompanyItemVo item);

        void onMore(long productCategoryId);
    }

    /**
     * Holder for type-1 rows. Its constructor binds the annotated fields through ButterKnife,
     * which uses the matching generated binding class.
     */
    class CompanyHolder extends SmartViewHolder {

        @BindView(R.id.cl_company)
        ConstraintLayout clCompany;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv)
        RoundImageView iv;
        @BindView(R.id.tv_business)
        TextView tvBusiness;
        @BindView(R.id.tv_wechat)
        TextView tvWechat;
        @BindView(R.id.tv_copy)
        TextView tvCopy;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_call)
        TextView tvCall;
        @BindView(R.id.cl_content)
        ConstraintLayout clContent;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.space)
        Space space;
        @BindView(R.id.iv_cover)
        ImageView ivCover;

        CompanyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for product rows, and also the fallback for any type other than 1 and 3.
     */
    class ProductHolder extends SmartViewHolder {

        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.rv_product_sub)
        RecyclerView rvProductSub;

        ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type-3 rows. tvType and tvMore share ids with the product holder but are found in
     * a different layout.
     */
    class ColorHolder extends SmartViewHolder {

        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.ll_count)
        LinearLayout llCount;
        @BindView(R.id.tv_delta_color_product_count)
        TextView tvDeltaColorProductCount;
        @BindView(R.id.tv_delta_color_count)
        TextView tvDeltaColorCount;
        @BindView(R.id.tv_total_color_product_count)
        TextView tvTotalColorProductCount;
        @BindView(R.id.tv_total_color_count)
        TextView tvTotalColorCount;
        @BindView(R.id.rv_color_sub)
        RecyclerView rvColorSub;


        ColorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
