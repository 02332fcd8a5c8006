/*
 * Fills a list of report objects in which each row shows only a name. Taps on a row are passed to
 * a listener that the owner provides.
 */
package com.dl.sx.page.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ReportObjectVo;

public class ReportHotAdapter extends SmartRecyclerAdapter<ReportObjectVo.Data> {

    private Context mContext;

    /**
     * Called on every row tap; it must be set through setListener before the user can tap a row.
     */
    private Listener listener;

    public ReportHotAdapter(Context context) {
        mContext = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.recycler_report_hot, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ReportObjectVo.Data itemData, int position) {
        TextView tv = (TextView) holder.find(R.id.tv);

        String name = itemData.getName();
        // A null or empty name is shown as blank text, so text from a recycled row does not stay
        // on screen.
        tv.setText(LibStr.isEmpty(name) ? "" : name);

        // The lambda captures this row's item, so each rebind replaces the listener with one for
        // the current data.
        holder.itemView.setOnClickListener(v -> {
            listener.onItemClicked(itemData);
        });
    }

    public interface Listener {
        void onItemClicked(ReportObjectVo.Data data);
    }
}
