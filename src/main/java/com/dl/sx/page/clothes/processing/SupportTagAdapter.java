/*
 * Shows tag strings as check boxes and reports every checked tag, as a list, each time any box
 * changes. Checked state lives in checkMap, keyed by adapter position, so it survives view
 * recycling. The caller may supply the initial selection through setCheckMap; that map is used
 * directly, so later checks write into it.
 */
package com.dl.sx.page.clothes.processing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SupportTagAdapter extends SmartRecyclerAdapter<String> {
    private Context mContext;
    /**
     * Keys are adapter positions; the TreeMap keeps them ascending, so checking position 3 and
     * then position 1 reports [tag 1, tag 3].
     */
    private Map<Integer, String> checkMap = new TreeMap<>();

    private OnCheckedListener onCheckedListener;

    SupportTagAdapter(Context context) {
        this.mContext = context;
    }

    interface OnCheckedListener {
        void onChecked(List<String> list);
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_support_tag, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, String item, int position) {
        CheckBox checkBox = holder.find(R.id.check_box);
        checkBox.setText(item);
        // Detach the recycled holder's old listener so restoring the state doesn't touch another position
        checkBox.setOnCheckedChangeListener(null);
        // State comes from the map, not from the recycled view, so each row shows its own
        // position's selection.
        checkBox.setChecked(checkMap.containsKey(position));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //选中状态
                checkMap.put(position, item);
            } else {
                //反选状态
                checkMap.remove(position);
            }
            // The list is rebuilt from the whole map on every change, so the listener always
            // receives the full current selection.
            List<String> list = new ArrayList<>();
            for (Integer key : checkMap.keySet()) {
                list.add(checkMap.get(key));
            }
            // setOnCheckedListener must be called before any box can be toggled, since the
            // listener is invoked here directly.
            onCheckedListener.onChecked(list);
        });
    }

    public void setCheckMap(Map<Integer, String> checkMap) {
        this.checkMap = checkMap;
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }
}
