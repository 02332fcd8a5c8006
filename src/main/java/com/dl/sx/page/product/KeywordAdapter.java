/*
 * Lays out keyword tags as text chips. A tap on a chip hands that keyword to the caller's
 * listener. A chip with an empty keyword is shown blank and ignores taps.
 */
package com.dl.sx.page.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.KeywordVo;

public class KeywordAdapter extends SmartRecyclerAdapter<KeywordVo.Data> {

    private Context mContext;
    private OnTagClickedListener onTagClickedListener;

    /**
     * This context inflates every tag view.
     */
    public KeywordAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnTagClickedListener(OnTagClickedListener onTagClickedListener) {
        this.onTagClickedListener = onTagClickedListener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_tag, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, KeywordVo.Data data, int position) {
        TextView keywordTv = holder.find(R.id.tv);

        String key = data.getKey();

        // A null or empty key is shown as an empty string.
        keywordTv.setText(LibStr.isEmpty(key) ? "" : key);
        holder.itemView.setOnClickListener(v -> {
            // The tap is forwarded only when a listener is set and the key has text.
            if (onTagClickedListener != null && !LibStr.isEmpty(key)) {
                onTagClickedListener.onTagClicked(key);
            }
        });

    }
}
