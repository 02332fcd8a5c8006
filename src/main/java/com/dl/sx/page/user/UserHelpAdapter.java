/*
 * Lists UserHelpVo items, each inflated from sx_recycler_help with its title shown in tv_name. A
 * tap on a row is forwarded to the adapter's item click listener with that row's item and
 * position.
 */
package com.dl.sx.page.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.RecyclerViewAdapter;
import com.eltelor.androidlib.widget.rv.RecyclerViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.UserHelpVo;

public class UserHelpAdapter extends RecyclerViewAdapter<UserHelpVo> {
    @Override
    public View onCreateItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.sx_recycler_help, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, UserHelpVo item, int position) {
        TextView tvName = holder.find(R.id.tv_name);
        tvName.setText(item.getTitle());
        // The listener is fetched when the tap happens, not when the row is bound.
        holder.itemView.setOnClickListener(view -> getOnItemClickListener().clicked(view, item, position));
    }
}
