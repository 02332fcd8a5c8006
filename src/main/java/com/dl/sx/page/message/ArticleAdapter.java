/*
 * Shows a list of articles in a RecyclerView, choosing one of four row layouts from each item's
 * style number. getItemViewType reads the style, onCreateItemViewHolder inflates the matching
 * layout and holder, and onBindItemViewHolder dispatches on the holder's class to fill the title,
 * date and cover images. It then makes the whole row open the article detail screen. Items live in
 * the base adapter's list, and insert adds new ones at the front of it.
 */
package com.dl.sx.page.message;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.DateUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ArticleListVo;
import com.dl.sx.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends SmartRecyclerAdapter<ArticleListVo.Data> {

    /**
     * Shared by row inflation, image loading and the row click handler's startActivity call.
     */
    private Context mContext;

    public ArticleAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        if (getItems() != null) {
            return getItems().get(position).getStyle();
        }
        return super.getItemViewType(position);
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // 1: no picture, 2: one picture, 3: multiple pictures, 4: one big picture
        if (viewType == 1) {
            return new NoPicHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_article_no_pic, parent, false));
        } else if (viewType == 2) {
            return new OnePicHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_article_one_pic, parent, false));
        } else if (viewType == 3) {
            return new MultiPicHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_article_multi_pic, parent, false));
        } else if (viewType == 4) {
            return new OneBigPicHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_article_one_big_pic, parent, false));
        }
        // Any style outside 1 to 4, such as 0 or 5, falls back to the text-only row.
        return new NoPicHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_article_no_pic, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder viewHolder, ArticleListVo.Data data, int position) {
        if (viewHolder instanceof NoPicHolder) {
            handleNoPicData((NoPicHolder) viewHolder, data);
        } else if (viewHolder instanceof OnePicHolder) {
            handleOnePicData((OnePicHolder) viewHolder, data);
        } else if (viewHolder instanceof MultiPicHolder) {
            handleMultiPicData((MultiPicHolder) viewHolder, data);
        } else if (viewHolder instanceof OneBigPicHolder) {
            handleOneBigPicData((OneBigPicHolder) viewHolder, data);
        }

        // The id is read now, so the listener opens the article this row showed when it was bound.
        // Rebinding a recycled row replaces the listener.
        long id = data.getId();
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ArticleDetailActivity.class);
            intent.putExtra("articleId", id);
            mContext.startActivity(intent);
        });
    }

    /**
     * A title that LibStr.isEmpty reports as empty is shown as an empty string. The creation time
     * is formatted by DateUtil.getNewChatTime.
     */
    private void handleNoPicData(NoPicHolder holder, ArticleListVo.Data data) {
        String title = data.getTitle();
        holder.tvTitle.setText(LibStr.isEmpty(title) ? "" : title);

        long createTime = data.getCreateTime();
        holder.tvDate.setText(DateUtil.getNewChatTime(createTime));
    }

    /**
     * Uses the same text handling, then loads the first cover URL into ivCover, with
     * R.color.grey_err passed for both color arguments of SxGlide.load.
     */
    private void handleOnePicData(OnePicHolder holder, ArticleListVo.Data data) {
        String title = data.getTitle();
        holder.tvTitle.setText(LibStr.isEmpty(title) ? "" : title);

        long createTime = data.getCreateTime();
        holder.tvDate.setText(DateUtil.getNewChatTime(createTime));

        List<String> covers = data.getCovers();
        // With no covers, a pending load is cancelled and the image view is cleared instead.
        if (covers != null && covers.size() > 0) {
            String pic = covers.get(0);
            SxGlide.load(mContext, holder.ivCover, pic, R.color.grey_err, R.color.grey_err);
        } else {
            // Rows are recycled, so without this step a row with no covers could show the previous
            // article's image, or a late load could land on it.
            Glide.with(mContext).clear(holder.ivCover);
            holder.ivCover.setImageDrawable(null);
        }
    }

    private void handleMultiPicData(MultiPicHolder holder, ArticleListVo.Data data) {
        String title = data.getTitle();
        holder.tvTitle.setText(LibStr.isEmpty(title) ? "" : title);

        long createTime = data.getCreateTime();
        holder.tvDate.setText(DateUtil.getNewChatTime(createTime));

        List<String> covers = data.getCovers();
        // Only the first three covers are shown, matching the three grid columns; for example six
        // covers become one row of three. A null cover list is treated as empty.
        if (covers == null) {
            covers = new ArrayList<>();
        }
        if (covers.size() > 3) {
            covers = covers.subList(0, 3);
        }

        // A new inner adapter and grid are built on every bind, so a recycled row never keeps the
        // previous article's pictures. Each cell loads its URL with the same grey_err colors.
        SmartRecyclerAdapter<String> imageAdapter = new SmartRecyclerAdapter<String>() {
            @Override
            protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_article_sub_pic, parent, false));
            }

            @Override
            protected void onBindItemViewHolder(SmartViewHolder viewHolder, String item, int position) {
                ImageView iv = (ImageView) viewHolder.find(R.id.iv);
                SxGlide.load(mContext, iv, item, R.color.grey_err, R.color.grey_err);
            }
        };
        imageAdapter.setItems(covers);
        holder.rvPicture.setAdapter(imageAdapter);
        // With three columns, the at most three covers fit in a single row.
        holder.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        //点击整个图片时响应父View的点击事件
        holder.rvPicture.setOnTouchListener((v, event) -> {
            holder.itemView.onTouchEvent(event);
            // Returning false lets the inner RecyclerView still handle the touch after the row has
            // been given it.
            return false;
        });
    }

    /**
     * Works like the one-picture binding, but for the big-cover layout: it shows the first cover,
     * or clears the image when there are none.
     */
    private void handleOneBigPicData(OneBigPicHolder holder, ArticleListVo.Data data) {
        String title = data.getTitle();
        holder.tvTitle.setText(LibStr.isEmpty(title) ? "" : title);

        long createTime = data.getCreateTime();
        holder.tvDate.setText(DateUtil.getNewChatTime(createTime));

        List<String> covers = data.getCovers();
        if (covers != null && covers.size() > 0) {
            String pic = covers.get(0);
            SxGlide.load(mContext, holder.ivCover, pic, R.color.grey_err, R.color.grey_err);
        } else {
            Glide.with(mContext).clear(holder.ivCover);
            holder.ivCover.setImageDrawable(null);
        }
    }

    /**
     * 在列表头部插入新数据
     */
    public void insert(List<ArticleListVo.Data> newData) {
        getItems().addAll(0, newData);
        notifyItemRangeInserted(0, newData.size());
    }

    /**
     * Holder for style 1 and for unknown styles; ButterKnife fills its fields from the row view in
     * the constructor.
     */
    class NoPicHolder extends SmartViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        NoPicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for style 3; rvPicture hosts the row's grid of up to three covers.
     */
    class MultiPicHolder extends SmartViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_picture)
        RecyclerView rvPicture;

        MultiPicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class OnePicHolder extends SmartViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_cover)
        RoundImageView ivCover;

        OnePicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for style 4, with the same fields as OnePicHolder but inflated from the big-picture
     * layout.
     */
    class OneBigPicHolder extends SmartViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_cover)
        RoundImageView ivCover;

        OneBigPicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
