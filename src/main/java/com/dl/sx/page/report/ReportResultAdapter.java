/*
 * Lists report targets by name and passes the tapped item to a listener supplied through
 * setListener. ReportSearchActivity uses it for search results.
 */
package com.dl.sx.page.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ReportObjectVo;

public class ReportResultAdapter extends SmartRecyclerAdapter<ReportObjectVo.Data> {
    private Context mContext;
    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    private Listener listener;

    public ReportResultAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new SmartViewHolder(inflater.inflate(R.layout.recycler_report_result, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, final ReportObjectVo.Data data, int position) {
        TextView tv = (TextView) holder.find(R.id.tv);
        String name = data.getName();
        // Null or empty names show as an empty string.
        tv.setText(LibStr.isEmpty(name)?"":name);

        holder.itemView.setOnClickListener(v->{
            // The same data object bound to this row is handed to the listener.
            listener.onClicked(data);
        });
    }

    /**
     * Callback for a tapped target.
     */
    public interface Listener {
        void onClicked(ReportObjectVo.Data data);
    }
}
