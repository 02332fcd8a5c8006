/*
 * Shows each contact group as a card with its name, a member count and a five-column grid of at
 * most the first five members. Each member shows its remark name if set, otherwise its name.
 * Tapping the card opens ContactSortDetailActivity with the group's name, id and userId. The
 * change and delete buttons pass the item and its position to the listener set through
 * setContactSortListener. Touches on the inner grid are passed on to the card.
 */
package com.dl.sx.page.contact;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ContactSortVo;
import com.dl.sx.vo.ContactVo;

import java.util.List;

public class ContactSortAdapter extends SmartRecyclerAdapter<ContactSortVo.Data> {
    private Context mContext;
    /**
     * May be null. The change and delete buttons then do nothing.
     */
    private ContactSortListener contactSortListener;

    public void setContactSortListener(ContactSortListener contactSortListener) {
        this.contactSortListener = contactSortListener;
    }

    ContactSortAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int type) {
        return new SmartViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.recycler_contact_sort, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder viewHolder, ContactSortVo.Data item, int position) {
        ConstraintLayout clContent = viewHolder.find(R.id.cl_content);
        TextView tvChange = viewHolder.find(R.id.tv_change);
        TextView tvDelete = viewHolder.find(R.id.tv_delete);
        TextView tvName = viewHolder.find(R.id.tv_name);
        TextView tvQuantity = viewHolder.find(R.id.tv_quantity);
        RecyclerView rv = viewHolder.find(R.id.rv);
        String s = item.getName();
        tvName.setText(LibStr.isEmpty(s) ? "" : s);
        // The count comes from the server's contactCount, not from the size of the contact list,
        // so it can exceed the five members shown.
        tvQuantity.setText(item.getContactCount() + "人");
        // A new inner adapter is built on every bind and replaces the one on the recycled grid.
        SmartRecyclerAdapter<ContactVo.Data> subAdapter = new SmartRecyclerAdapter<ContactVo.Data>() {
            @Override
            protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int type) {
                return new SmartViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.recycler_contact_sort_sub, parent, false));
            }

            @Override
            protected void onBindItemViewHolder(SmartViewHolder viewHolder, ContactVo.Data item, int position) {
                ImageView ivAvatar = viewHolder.find(R.id.iv_avatar);
                TextView tvName = viewHolder.find(R.id.tv_name);
                SxGlide.load(mContext, ivAvatar, item.getAvatarUrl(),
                        R.drawable.default_avatar, R.drawable.default_avatar);
                String s = item.getName();
                String sRemark = item.getRemarkName();
                // Remark first, then name, then empty. For example, remark "" with name "A" shows
                // "A", and remark "R" with name "A" shows "R".
                tvName.setText(LibStr.isEmpty(sRemark) ? LibStr.isEmpty(s) ? "" : s : sRemark);
            }
        };
        List<ContactVo.Data> contactList = item.getContacts();
        if (contactList.size() == 0) {
            rv.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.VISIBLE);
        }
        // With 7 contacts, subList(0, 5) shows the first five. subList is a view backed by the
        // item's list, not a copy.
        if (contactList.size() > 5) {
            subAdapter.setItems(contactList.subList(0, 5));
        } else {
            subAdapter.setItems(contactList);
        }
        rv.setAdapter(subAdapter);
        // Five spans match the cap of five members, so the grid fills one row at most.
        rv.setLayoutManager(new GridLayoutManager(mContext, 5));
        // Every grid touch also goes to the card's own touch handling, so the card reacts to taps
        // on the avatars. Returning false lets the grid handle the event as well.
        rv.setOnTouchListener((v, event) -> {
            clContent.onTouchEvent(event);
            return false;
        });
        clContent.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ContactSortDetailActivity.class);
            intent.putExtra("name", s);
            intent.putExtra("id", item.getId());
            intent.putExtra("userId", item.getUserId());
            mContext.startActivity(intent);
        });
        tvChange.setOnClickListener(v -> {
            if (contactSortListener != null) {
                // position is the one captured when this row was bound.
                contactSortListener.onChanged(item, position);
            }
        });
        tvDelete.setOnClickListener(v -> {
            if (contactSortListener != null) {
                contactSortListener.onDelete(item, position);
            }
        });
    }

    /**
     * Implemented by the host screen to act on a group's change and delete buttons.
     */
    interface ContactSortListener {
        void onChanged(ContactSortVo.Data data, int pos);

        void onDelete(ContactSortVo.Data data, int pos);
    }
}
