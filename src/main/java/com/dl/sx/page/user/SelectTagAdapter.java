/*
 * Renders a list of tags in which each tap toggles a tag in a sorted selection set capped at max.
 * When the last item's text is the custom label, that item instead opens a dialog for adding a new
 * tag. The selection lives in selectSet, which a caller can replace through setSelectSet and which
 * is passed to the listener after each change. setMax and setOnTagSelectedListener should be
 * called before any tap: max starts at 0, and the listener is called without a null check.
 */
package com.dl.sx.page.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.dialog.CustomTagDialog;

import java.util.TreeSet;

public class SelectTagAdapter extends SmartRecyclerAdapter<String> {

    /**
     * TreeSet keeps selected tags unique and sorted; setSelectSet swaps in the caller's instance,
     * so later toggles change the caller's set directly.
     */
    private TreeSet<String> selectSet = new TreeSet<>(); //选中的标签

    /**
     * Upper bound on selectSet size; while it is 0, every tap on an unselected tag only shows the
     * limit toast.
     */
    private int max; //最大标签数

    private OnTagSelectedListener onTagSelectedListener;

    private Context mContext;

    public void setSelectSet(TreeSet<String> selectSet) {
        this.selectSet = selectSet;
    }

    public SelectTagAdapter(Context context) {
        mContext = context;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setOnTagSelectedListener(OnTagSelectedListener onTagSelectedListener) {
        this.onTagSelectedListener = onTagSelectedListener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_select_tag, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, String item, int position) {
        ImageView ivIcon = (ImageView) holder.find(R.id.iv);
        TextView tv = (TextView) holder.find(R.id.tv);
        tv.setText(item);

        // Only the final row with the custom label acts as the add button, and it is always drawn
        // unselected; the same text at any other position is treated as an ordinary tag.
        if (position == getItemCount() - 1 && item.equals("自定义")) {
            ivIcon.setVisibility(View.VISIBLE);
            holder.itemView.setSelected(false);
            tv.setSelected(false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCustomTagDialog();
                }
            });
        } else {
            ivIcon.setVisibility(View.GONE);

            // Selection is recomputed from selectSet on every bind, because a recycled view keeps
            // the selected state of whatever item it showed before.
            if (selectSet.contains(item)) {
                holder.itemView.setSelected(true);
                tv.setSelected(true);
            } else {
                holder.itemView.setSelected(false);
                tv.setSelected(false);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's selected flag, set at bind time, decides whether this tap removes
                    // or adds. Example with max 3 and three tags selected: tapping an unselected
                    // tag reaches the toast, while tapping a selected one removes it and leaves 2.
                    if (holder.itemView.isSelected()) {
                        holder.itemView.setSelected(false);
                        tv.setSelected(false);
                        selectSet.remove(item);
                        onTagSelectedListener.onSelected(selectSet);
                    } else if (selectSet.size() < max) {
                        holder.itemView.setSelected(true);
                        tv.setSelected(true);
                        selectSet.add(item);
                        onTagSelectedListener.onSelected(selectSet);
                    } else {
                        ToastUtil.show(mContext, "最多不超过" + max + "个标签");
                    }
                }
            });
        }
    }

    /**
     * Adds a custom tag unless an equal string is already in the list. While the selection has
     * room the new tag is also selected; when the selection is full it is added to the list
     * unselected. Inserting at getItemCount() - 1 keeps the custom row last, e.g. [a, b, custom]
     * becomes [a, b, x, custom].
     */
    private void insertItem(String item) {
        boolean exists = false;

        for (String s : getItems()) {
            if (s.equals(item)) {
                exists = true;
                break;
            }
        }

        if (!exists) {
            if (selectSet.size() < max) {
                selectSet.add(item);
                onTagSelectedListener.onSelected(selectSet);
                getItems().add(getItemCount() - 1, item);
                notifyItemInserted(getItemCount() - 1);
                // Redraws every row so positions and selected states match the list after the
                // insert.
                notifyDataSetChanged();
            } else if (selectSet.size() == max) {
                getItems().add(getItemCount() - 1, item);
                notifyItemInserted(getItemCount() - 1);
                notifyDataSetChanged();
            } else {
                ToastUtil.show(mContext, "最多不超过" + max + "个标签");
            }
        } else {
            ToastUtil.show(mContext, "已存在相同标签");
        }
    }

    private void showCustomTagDialog() {
        CustomTagDialog customTagDialog = new CustomTagDialog(mContext);
        // An empty entry keeps the dialog open with a hint. Any non-empty entry goes to insertItem
        // and closes the dialog, even when insertItem rejects it as a duplicate.
        customTagDialog.setConfirmListener(item -> {
            if (LibStr.isEmpty(item)) {
                ToastUtil.show(mContext, "请填写有效的标签");
            } else {
                insertItem(item);
                customTagDialog.dismiss();
            }
        });
        customTagDialog.show();
    }

    /**
     * Called with the live selectSet itself after every add or remove.
     */
    public interface OnTagSelectedListener {
        void onSelected(TreeSet<String> selectSet);
    }
}
