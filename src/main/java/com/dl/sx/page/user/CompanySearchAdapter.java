/*
 * Binds company search results into list rows: avatar, name, auth badge, address, ad label, a
 * highlighted product count, a three-column grid of product pictures and a wrapping row of tags.
 * Each bind builds fresh nested adapters for the picture grid and the tag list. The two view pools
 * created in the constructor are shared by every row's nested lists, so their item views are
 * recycled across rows. Tapping a product opens its detail screen; tapping the row first sends a
 * tracking request for ad entries and then opens the company via CheckStoreUtil.
 */
package com.dl.sx.page.user;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.core.Definition;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.product.ProductDetailActivity;
import com.dl.sx.util.CheckStoreUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.CompanySearchVo;
import com.dl.sx.vo.ProductListVo;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanySearchAdapter extends SmartRecyclerAdapter<CompanySearchVo.Data> {

    private Context mContext;

    /**
     * One pool per nested list kind, shared by all rows so nested cells can move between rows
     * instead of being inflated for each row.
     */
    private RecyclerView.RecycledViewPool picturePool;
    private RecyclerView.RecycledViewPool tagPool;

    public CompanySearchAdapter(Context context) {
        super();
        this.picturePool = new RecyclerView.RecycledViewPool();
        this.tagPool = new RecyclerView.RecycledViewPool();
        mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_company_search, parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, CompanySearchVo.Data item, int position) {

        ImageView ivAvatar = holder.find(R.id.iv_avatar);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvAuthState = holder.find(R.id.tv_auth_state);
        RecyclerView rvPicture = holder.find(R.id.rv_picture);
        RecyclerView rvTags = holder.find(R.id.rv_tags);
        TextView tvLocation = holder.find(R.id.tv_location);
        TextView tvRecommend = holder.find(R.id.tv_advertise);
        TextView tvCount = holder.find(R.id.tv_count);

        //头像
        SxGlide.load(mContext,ivAvatar,item.getPhotoUrl(),R.drawable.default_avatar,R.drawable.default_avatar);

        //公司名
        String shopName = item.getName();
        // A null or empty name is written as empty text, so a recycled row never keeps the
        // previous company's name.
        tvName.setText(LibStr.isEmpty(shopName) ? "" : shopName);

        //认证
        Definition.setRealAuthStyle(tvAuthState, item.getRealAuthState());

        //地址
        String shopAddress = item.getAddress();
        // INVISIBLE rather than GONE keeps the location line's space in the layout when there is
        // no address.
        tvLocation.setVisibility(LibStr.isEmpty(shopAddress) ? View.INVISIBLE : View.VISIBLE);
        tvLocation.setText(LibStr.isEmpty(shopAddress) ? "" : shopAddress);

        //广告，1是
        int ad = item.getAd();
        // Only the value 1 marks an advertisement; any other value hides the label.
        tvRecommend.setVisibility(ad == 1 ? View.VISIBLE : View.GONE);


        //产品数
        int productCount = item.getProductCount();
        // The coloured span starts after the one-character prefix and ends three characters before
        // the end, so only the number is highlighted. For example, productCount 12 gives a
        // 6-character string, and the span runs from 1 to 3, covering "12".
        String countStr = "共" + productCount + "件产品";
        SpannableString ss = new SpannableString(countStr);
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orangeFF9200)),
                "共".length(),
                countStr.length() - 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCount.setText(ss);


        //图片
        SmartRecyclerAdapter<ProductListVo.Data> pictureAdapter = new SmartRecyclerAdapter<ProductListVo.Data>() {
            @Override
            protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_company_picture, parent, false);
                return new SmartViewHolder(view);
            }

            @Override
            protected void onBindItemViewHolder(SmartViewHolder holder, ProductListVo.Data item, int position) {
                ImageView iv = holder.find(R.id.iv);
                TextView tv = holder.find(R.id.tv);
                SxGlide.load(mContext,iv,item.getCoverUrl(),R.color.grey_err,R.color.grey_err);
                // Each product cell opens ProductDetailActivity with the product id under the
                // "productId" extra.
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("productId", item.getId());
                    mContext.startActivity(intent);
                });

                String productName = item.getName();
                tv.setText(LibStr.isEmpty(productName) ? "" : productName);

            }
        };
        List<ProductListVo.Data> productItems = item.getProductItems();
        pictureAdapter.setItems(productItems);
        // Sharing picturePool lets grids in different rows reuse the same cells; the grid lays
        // products out in 3 columns.
        rvPicture.setRecycledViewPool(picturePool);
        rvPicture.setAdapter(pictureAdapter);
        rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));

        //解决滑动冲突
        rvPicture.setOnTouchListener((v, event) -> {
            holder.itemView.onTouchEvent(event);
            return false;
        });

        //标签
        final SmartRecyclerAdapter<String> tagAdapter = new SmartRecyclerAdapter<String>() {
            @Override
            protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_company_tags, parent, false);
                return new SmartViewHolder(view);
            }

            @Override
            protected void onBindItemViewHolder(SmartViewHolder holder, String item, int position) {
                TextView textView = holder.find(R.id.tv);
                textView.setText(LibStr.isEmpty(item) ? "" : item);
            }
        };

        List<String> tags = item.getTags();
        // An empty tag list hides rvTags; otherwise the flexbox manager lays the tags out left to
        // right and wraps them onto new lines.
        if (tags.size() > 0) {
            //处理标签
            rvTags.setRecycledViewPool(tagPool);
            rvTags.setVisibility(View.VISIBLE);
            tagAdapter.setItems(tags);
            rvTags.setAdapter(tagAdapter);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            rvTags.setLayoutManager(flexboxLayoutManager);
            rvTags.setHasFixedSize(true);
            rvTags.setNestedScrollingEnabled(false);
        } else {
            //处理标签
            rvTags.setVisibility(View.GONE);
        }

        // For ad rows a tracking request is queued with type 8 and the company id as masterId. Its
        // callback body is empty, so navigation through CheckStoreUtil.skip does not wait for the
        // request.
        holder.itemView.setOnClickListener(v -> {

            //广告，1是
            if (item.getAd() == 1) {

                Map<String, Object> map = new HashMap<>();
                map.put("type", 8);
                map.put("masterId", item.getId());
                ReGo.trackCreate(map)
                        .enqueue(new ReCallBack<BaseVo2>() {
                        });
            }

            CheckStoreUtil.skip(mContext, item.getId());
        });
    }
}
