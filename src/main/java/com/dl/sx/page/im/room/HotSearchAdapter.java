/*
 * Shows each string as a tappable tag row and passes the tapped string to the listener set by the
 * owner. The text color and background are chosen on each bind from two flags.
 */
package com.dl.sx.page.im.room;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;

public class HotSearchAdapter extends SmartRecyclerAdapter<String> {
    private Context mContext;
    /**
     * Both style flags default to true, giving a ripple background and primary text color. Each
     * bind reads them afresh, so a change shows only on rows bound after it or after a notify
     * call.
     */
    private boolean blackTxt = true;
    private boolean isRipple = true;
    private OnItemClickListener onItemClickListener;

    public HotSearchAdapter(Context context) {
        this.mContext = context;
    }

    public void setBlackTxt(boolean blackTxt) {
        this.blackTxt = blackTxt;
    }

    public void setRipple(boolean ripple) {
        isRipple = ripple;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_industry_search, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, final String item, int position) {
        TextView tvTag = holder.find(R.id.tv_tag);
        tvTag.setText(item);
        if (isRipple) {
            tvTag.setBackgroundResource(R.drawable.ripple_text);
        }else {
            // An empty ColorDrawable replaces any ripple left on a recycled view when ripple is
            // off, so the styles of earlier rows don't carry over.
            tvTag.setBackground(new ColorDrawable());
        }
        if (blackTxt){
            tvTag.setTextColor(mContext.getResources().getColor(R.color.textPrimary));
        }else {
            tvTag.setTextColor(mContext.getResources().getColor(R.color.white));

        }
        // The lambda captures the string bound now, so a recycled view always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(view -> onItemClickListener.onClicked(item));
    }

    public interface OnItemClickListener {
        void onClicked(String key);
    }
}
