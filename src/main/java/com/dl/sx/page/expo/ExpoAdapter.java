/*
 * Lists expos as poster cards with a progress label and reports a tapped card to a Listener. It
 * also supplies the blank row that the base adapter uses when there is nothing to show.
 */
package com.dl.sx.page.expo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.Definition;
import com.dl.sx.vo.ExpoListVo;

@Deprecated
public class ExpoAdapter extends SmartRecyclerAdapter<ExpoListVo.Data> {

    public interface Listener {
        void onOpenExpo(ExpoListVo.Data expo);
    }

    private Listener listener;
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The blank row reuses a general empty layout and only swaps in this list's own message.
     */
    @Override
    protected SmartViewHolder onCreateBlankViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sx_recycler_blank, parent, false);
        TextView tv = (TextView) itemView.findViewById(R.id.tv);
        tv.setText("展会正在筹备中，敬请期待");
        return new SmartViewHolder(itemView);
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sx_recycler_expo, parent, false);
        return new SmartViewHolder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, final ExpoListVo.Data data, int position) {
        ImageView ivPoster = (ImageView) holder.find(R.id.iv_poster);
        TextView tvProcess = (TextView) holder.find(R.id.tv_process);

        // The label is set only for the three known progress constants, and no text is set for
        // other values.
        if (data.getProcessState() == Definition.EXPO_PROCESS_PENDING) {
            tvProcess.setText("未开始");
        } else if (data.getProcessState() == Definition.EXPO_PROCESS_ONGOING) {
            tvProcess.setText("展览中");
        } else if (data.getProcessState() == Definition.EXPO_PROCESS_FINISHED) {
            tvProcess.setText("已结束");
        }

        Glide.with(ivPoster).load(data.getSlimPosterUrl()).into(ivPoster);

        // The whole card is the click target, and a Listener must be set before it can be tapped.
        holder.itemView.setOnClickListener(v -> listener.onOpenExpo(data));
    }
}
