/*
 * Shows every group as a checkbox and records check states in checkMap, keyed by adapter position.
 * Each checkbox change updates the map and passes the whole map to the listener. setSorts
 * pre-checks positions whose group id matches one of the given groups, so items must be set first.
 */
package com.dl.sx.page.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ContactSortVo;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ContactSortEditAdapter extends SmartRecyclerAdapter<ContactSortVo.Data> {
    private Context mContext;
    private OnCheckedChangeListener onCheckedChangeListener;
    /**
     * TreeMap keeps keys in position order. A missing position means unchecked, and unchecking
     * stores false rather than removing the key.
     */
    private TreeMap<Integer, Boolean> checkMap = new TreeMap<>();
    private List<ContactSortVo.Data> sorts = new ArrayList<>();

    public ContactSortEditAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_contact_sort_edit, viewGroup, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder smartViewHolder, ContactSortVo.Data data, int i) {
        final CheckBox cb = smartViewHolder.find(R.id.check_box);
        String name = data.getName();
        cb.setText(LibStr.isEmpty(name) ? "" : name);
        // The listener is replaced before setChecked, so when a recycled checkbox's state changes
        // during restore it is recorded under this row's position i, not the old one. It also
        // fires the listener with the map.
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            checkMap.put(i, isChecked);
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(checkMap);
            }
        });
        // Forcing false for unknown positions stops a recycled checkbox from keeping the previous
        // row's tick.
        if (!checkMap.containsKey(i)) {
            cb.setChecked(false);
        } else {
            cb.setChecked(checkMap.get(i));
        }
    }

    /**
     * The new item is appended at the end, followed by a full refresh.
     */
    void addItem(ContactSortVo.Data data) {
        getItems().add(data);
        notifyItemInserted(getItemCount());
        notifyDataSetChanged();
    }

    /**
     * This makes no notify call, so the caller must refresh afterwards. It only adds true entries
     * and leaves existing ones in place.
     */
    void setSorts(List<ContactSortVo.Data> sorts) {
        this.sorts = sorts;
        for (int i = 0; i < getItemCount(); i++) {
            for (ContactSortVo.Data sort : sorts) {
                if (sort.getId() == getItems().get(i).getId()) {
                    checkMap.put(i, true);
                }
            }
        }
    }

    interface OnCheckedChangeListener {
        void onCheckedChanged(TreeMap<Integer, Boolean> checkMap);
    }
}
