/*
 * A row of text tabs in which the row at selectedPosition gets the larger size, the focus color
 * and a visible indicator, and other rows get the normal style. Clicks report the item and its
 * position; the adapter never changes selectedPosition itself, so the caller must set it and
 * refresh.
 */
package com.dl.sx.page.clothes.garment;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ClothesCategoryListVo;

public class CategoryLineAdapter extends SmartRecyclerAdapter<ClothesCategoryListVo.Data> {
    /**
     * Text sizes in sp, applied with COMPLEX_UNIT_SP.
     */
    private static final int textSizeFocus = 16;
    private static final int textSizeNormal = 14;
    private static final int colorNormal = 0xff666666;
    private static final int colorFocus = 0xffff9200;
    /**
     * Starts at 0, so the first tab is highlighted until a caller sets another.
     */
    private int selectedPosition = 0;
    private Listener listener;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_tab_text_only, parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, final ClothesCategoryListVo.Data data, final int position) {
        TextView tvName = holder.find(R.id.tv_name);
        View vIndicator = holder.find(R.id.v_indicator);
        tvName.setText(data.getName());
        if (position == selectedPosition) {
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeFocus);
            tvName.setTextColor(colorFocus);
            vIndicator.setVisibility(View.VISIBLE);

        } else {
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeNormal);
            tvName.setTextColor(colorNormal);
            // INVISIBLE rather than GONE keeps the indicator's space, so the text does not shift
            // as the selection moves.
            vIndicator.setVisibility(View.INVISIBLE);
        }
        // setListener must be called before any tab is clicked.
        holder.itemView.setOnClickListener(view -> {
            listener.onItemClick(data, position);
        });


    }

    public interface Listener {
        void onItemClick(ClothesCategoryListVo.Data data, int position);
    }
}
