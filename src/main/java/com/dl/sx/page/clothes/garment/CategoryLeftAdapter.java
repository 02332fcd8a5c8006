/*
 * A single-choice list of top-level categories drawn as checkboxes, with checkIndex marking the
 * checked row. Checking a row stores its index, redraws the row that was checked before so it
 * unchecks, tells the listener, then makes the new row the old one. Items must be set before the
 * list is laid out, because getItemCount reads dataList directly.
 */
package com.dl.sx.page.clothes.garment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.R;
import com.dl.sx.vo.ClothesCategoryListVo;

import java.util.List;

public class CategoryLeftAdapter extends RecyclerView.Adapter<CategoryLeftAdapter.ViewHolder> {
    private Context mContext;
    private List<ClothesCategoryListVo.Data> dataList;
    private OnCheckedListener onCheckedListener;
    /**
     * Both indexes start at 0, so the first row is drawn checked before the user picks anything.
     */
    private int checkIndex;
    private int oldIndex;


    public CategoryLeftAdapter(Context context){
        mContext = context;
    }

    /**
     * Only replaces the reference; callers must notify the adapter themselves.
     */
    public void setItems(List<ClothesCategoryListVo.Data> dataList){
        this.dataList = dataList;
    }


    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    /**
     * Sets both indexes so the next check redraws this row as unchecked.
     */
    public void setCheckIndex(int index){
        checkIndex = index;
        oldIndex = index;
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_clothes_category_left,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ClothesCategoryListVo.Data data = dataList.get(position);

        holder.checkBox.setOnCheckedChangeListener(null);
        // setChecked runs while no listener is attached, so binding does not fire a selection.
        holder.checkBox.setChecked(checkIndex == position);
        holder.checkBox.setText(data.getName());
        // This listener is attached after setChecked, and the listener left on a recycled holder
        // is cleared first so it cannot fire for its old position while the holder is rebound.
        holder.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Only a check is acted on, not an uncheck. Example: with oldIndex 0, checking row 2
            // sets checkIndex to 2, redraws row 0 as unchecked, reports row 2's data, and sets
            // oldIndex to 2.
            if(isChecked){
                checkIndex = position;
                notifyItemChanged(oldIndex);
                onCheckedListener.onChecked(data);
                oldIndex = checkIndex;
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        CheckBox checkBox;
        public ViewHolder(@NonNull   View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.check_box);
        }

    }

    /**
     * Must be set before any row is checked.
     */
    interface OnCheckedListener{
        void onChecked(ClothesCategoryListVo.Data data);
    }
}
