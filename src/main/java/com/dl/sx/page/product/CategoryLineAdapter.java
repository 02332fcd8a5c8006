/*
 * Draws a row of category tabs that shows only text. The tab at selectedPosition uses larger
 * orange bold text and a visible indicator, and the other tabs use smaller grey text. A tap
 * reports the item and position to the listener. Moving the highlight is left to the caller
 * through setSelectedPosition and a refresh.
 */
package com.dl.sx.page.product;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ProductCategoryListVo;

public class CategoryLineAdapter extends SmartRecyclerAdapter<ProductCategoryListVo.Data> {

    private Listener listener;
    private int selectedPosition = 0;
    /**
     * Sizes are in sp: 14 for normal tabs and 16 for the selected one.
     */
    private final int textSizeNormal = 14;
    private final int textSizeFocus = 16;
    private final int colorFocus = 0xffff9200;
    private final int colorNormal = 0xff666666;

    public CategoryLineAdapter() {
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Changes only the stored index; visible tabs are restyled when they are bound again.
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_tab_text_only, parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ProductCategoryListVo.Data data, int position) {
        TextView nameTv = holder.find(R.id.tv_name);
        View vIndicator = holder.find(R.id.v_indicator);

        nameTv.setText(data.getName());
        // Every style property is reset in both branches so a reused holder never keeps the
        // selected look.
        if (position == selectedPosition) {
            nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeFocus);
            nameTv.setTextColor(colorFocus);
            // Uses the paint's fake bold instead of a typeface change; the else branch has to turn
            // it off again.
            nameTv.getPaint().setFakeBoldText(true);
            vIndicator.setVisibility(View.VISIBLE);
        } else {
            nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeNormal);
            nameTv.setTextColor(colorNormal);
            nameTv.getPaint().setFakeBoldText(false);
            // INVISIBLE rather than GONE keeps the indicator's space, so a tab's layout does not
            // shift when it is selected or unselected.
            vIndicator.setVisibility(View.INVISIBLE);
        }

        // The listener gets the position the tab had at bind time.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(data, position));
    }

    public interface Listener {
        void onItemClick(ProductCategoryListVo.Data item, int position);
    }
}
