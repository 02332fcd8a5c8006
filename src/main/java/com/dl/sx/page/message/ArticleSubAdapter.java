/*
 * Lists a group's articles, choosing a view type from each item's position so that the first and
 * last items can use different layouts from the middle ones. Tapping an item opens
 * ArticleDetailActivity. Binding looks up the cover, title and picture-count views by id in every
 * holder.
 */
package com.dl.sx.page.message;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ArticleGroupVo;

import java.util.List;

public class ArticleSubAdapter extends SmartRecyclerAdapter<ArticleGroupVo.Data.Articles> {

    private Context mContext;

    public ArticleSubAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Types are 0 for the first of several items, 1 for a sole item, 2 for the last item and 3 for
     * a middle item. With three items, positions 0, 1 and 2 get types 0, 3 and 2. With two items
     * they get 0 and 2, and a single item gets 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            if (getItemCount() == 1) {
                return 1;
            }
            return 0;
        } else if (position == getItemCount() - 1) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 inflate big-picture layouts, while 2 and 3 inflate normal ones.
        // onBindItemViewHolder reads iv_cover, tv_title and tv_pic_number from each of them.
        SmartViewHolder viewHolder = null;
        if (viewType == 0) {
            viewHolder = new BigHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_chat_article_big_picture, parent, false));
        } else if (viewType == 1) {
            viewHolder = new BigHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_chat_article_big_picture2, parent, false));
        } else if (viewType == 2) {
            viewHolder = new NormalHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_chat_article_normal2, parent, false));
        } else {
            viewHolder = new NormalHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_chat_article_normal, parent, false));
        }
        return viewHolder;
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ArticleGroupVo.Data.Articles item, int position) {
        ImageView ivCover = (ImageView) holder.find(R.id.iv_cover);
        TextView tvTitle = (TextView) holder.find(R.id.tv_title);
        TextView tvPicNumber = (TextView) holder.find(R.id.tv_pic_number);

        List<String> covers = item.getCovers();
        // Only the first cover is shown. The count label appears only for two or more covers:
        // three covers show "3" followed by the 张 suffix. With no covers, the grey error color is
        // shown instead.
        if (covers != null && covers.size() > 0) {
            SxGlide.load(mContext, ivCover, covers.get(0), R.color.grey_err, R.color.grey_err);
            if (covers.size() > 1) {
                tvPicNumber.setText(covers.size() + "张");
                tvPicNumber.setVisibility(View.VISIBLE);
            } else {
                tvPicNumber.setVisibility(View.GONE);
            }
        } else {
            ivCover.setImageResource(R.color.grey_err);
            tvPicNumber.setVisibility(View.GONE);
        }

        String title = item.getTitle();
        tvTitle.setText(LibStr.isEmpty(title) ? "" : title);

        long id = item.getId();
        // The id is copied into a local so the listener opens the article bound at this point.
        // Only articleId is passed, so the detail screen's title stays empty until the page
        // supplies one, and back defaults to false.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ArticleDetailActivity.class);
            intent.putExtra("articleId", id);
            mContext.startActivity(intent);
        });
    }

    class BigHolder extends SmartViewHolder {

        public BigHolder(View itemView) {
            super(itemView);
        }
    }

    class NormalHolder extends SmartViewHolder {

        public NormalHolder(View itemView) {
            super(itemView);
        }
    }
}
