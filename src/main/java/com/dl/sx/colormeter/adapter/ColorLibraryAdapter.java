/*
 * Lists colour libraries by name, each with a delete icon. A tap on the icon reports that row's
 * position to the registered listener. The adapter removes nothing itself, so the listener decides
 * what happens to the item.
 */
package com.dl.sx.colormeter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ColorLibraryVo;

public class ColorLibraryAdapter extends SmartRecyclerAdapter<ColorLibraryVo.Data> {
    private Context mContext;

    public ColorLibraryAdapter(Context context) {
        mContext = context;
    }

    private OnItemDeletedListener onItemDeletedListener;
    public void setOnItemDeletedListener(OnItemDeletedListener onItemDeletedListener) {
        this.onItemDeletedListener = onItemDeletedListener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_color_library, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ColorLibraryVo.Data data, int position) {
        TextView tvName = holder.find(R.id.tv_name);

        String name = data.getName();
        // A name that LibStr treats as empty is shown as blank, so a recycled row does not keep
        // its old text.
        tvName.setText(LibStr.isEmpty(name) ? "" : name);

        ImageView ivDelete = holder.find(R.id.iv_delete);
        // Reports the position captured when this row was bound, not the position read at the
        // moment of the tap.
        ivDelete.setOnClickListener(v -> {
            onItemDeletedListener.onDeleted(position);
        });
    }

    public interface OnItemDeletedListener {
        void onDeleted(int position);
    }
}
