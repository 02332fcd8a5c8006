/*
 * Binds expo product rows that show a name and a cover image loaded with Glide. When the edit flag
 * is on, each row also shows edit and delete icons, and a tap on either hands that row's data to
 * the registered listener. The flag and the listener are plain fields that are read during
 * binding, so both should be set before rows are bound.
 */
package com.dl.sx.page.expo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ExpoProductListVo;

@Deprecated
public class ProductEditAdapter extends SmartRecyclerAdapter<ExpoProductListVo.Data> {

    private boolean editable = false;

    public interface Listener {
        void onEdit(ExpoProductListVo.Data data);

        void onDelete(ExpoProductListVo.Data data);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Only rows bound after this call change, because nothing here refreshes rows already on
     * screen.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_expo_product_edit, parent, false);
        return new SmartViewHolder(item);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ExpoProductListVo.Data dataSource, int position) {
        ImageView ivCover = holder.find(R.id.iv_cover);
        TextView tvName = holder.find(R.id.tv_name);
        ImageView ivEdit = holder.find(R.id.iv_edit);
        ImageView ivDelete = holder.find(R.id.iv_delete);

        // 显示数据
        tvName.setText(dataSource.getName());
        Glide.with(ivCover).load(dataSource.getCoverUrl()).into(ivCover);

        // 根据编辑模式设置编辑和删除按钮的可见性和事件
        if (editable) {
            ivEdit.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            // The listener is read at tap time, so setListener must be called before an editable
            // row is tapped.
            ivEdit.setOnClickListener(v -> listener.onEdit(dataSource));
            ivDelete.setOnClickListener(v -> listener.onDelete(dataSource));
        } else {
            // In read-only mode hiding the icons is enough: click listeners left from an earlier
            // editable binding stay attached, but a GONE view cannot be tapped.
            ivEdit.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        }
    }
}
