/*
 * Drives the left-hand category column: each ProductSort row shows its name, a single row is
 * marked selected with the selected state and fake-bold text, and tapping another row moves the
 * mark there and reports that row's id to the Listener. The selection is a single index kept in
 * the adapter, so the caller learns of changes only through onChecked.
 */
package com.dl.sx.page.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ProductSort;

/**
 * 货源（商品）左侧栏分类
 *
 */
public class DetailedProductLeftAdapter extends SmartRecyclerAdapter<ProductSort> {
    private Context mContext;
    private Listener listener;
    /**
     * Starts at 0, so the first row is shown selected before any tap; it is a position, not an id,
     * so it must be reset if the item list is reordered.
     */
    private int selectIndex = 0;

    public DetailedProductLeftAdapter(Context context) {
        mContext = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_detailed_left_sort, viewGroup, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder smartViewHolder, ProductSort productSort, int position) {
        TextView tv = smartViewHolder.find(R.id.tv);
        // The first row uses its own background drawable; every other row uses the shared one.
        if (position == 0) {
            tv.setBackgroundResource(R.drawable.sel_cb_product_left_sort2);
        } else {
            tv.setBackgroundResource(R.drawable.sel_cb_product_left_sort);
        }
        String name = productSort.getName();
        tv.setText(LibStr.isEmpty(name) ? "" : name);
        if (selectIndex == position) {
            tv.setSelected(true);
            tv.getPaint().setFakeBoldText(true);
        } else {
            tv.setSelected(false);
            tv.getPaint().setFakeBoldText(false);
        }
        tv.setOnClickListener(v -> {
            // Tapping the row that is already selected does nothing, so onChecked fires only when
            // the selection really changes.
            if (position != selectIndex) {
                int last = selectIndex;

                selectIndex = position;

                // Only the old row is rebound, to clear its mark; the tapped row is updated
                // directly on the next lines rather than through a rebind.
                notifyItemChanged(last);

                tv.setSelected(true);
                tv.getPaint().setFakeBoldText(true);

                listener.onChecked(productSort.getId());
            }
        });
    }

    public interface Listener {
        void onChecked(long sortId);
    }
}
