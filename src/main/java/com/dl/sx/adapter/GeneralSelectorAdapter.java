/*
 * Lists items that each carry a numeric id and a display name, and hands the tapped row's whole
 * Item to a single registered Listener. Rows show only the name; the id travels with the Item for
 * the listener to use.
 */
package com.dl.sx.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;

public class GeneralSelectorAdapter extends SmartRecyclerAdapter<GeneralSelectorAdapter.Item> {

    public static class Item {
        private long id;
        private String name;

        public Item(long id, String name) {
            this.id = id;
            this.name = name;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }

    public interface Listener {
        void onItemClick(Item item);

    }

    /**
     * Only one listener is held, and calling setListener again replaces it.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_dict, parent, false);
        return new SmartViewHolder(v);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, Item item, final int position) {
        TextView tv = holder.find(R.id.tv);

        tv.setText(item.getName());
        // The listener field is read when the row is tapped, not when it is bound, so setListener
        // must have been called before the user taps any row.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

}
