/*
 * Shows one row per contact of a group, with avatar, display name, real-name auth badge and
 * business text. Row taps go to a single optional listener, which gets the contact and its adapter
 * position.
 */
package com.dl.sx.page.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.Definition;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ContactVo;

public class ContactSortDetailAdapter extends SmartRecyclerAdapter<ContactVo.Data> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    /**
     * The context is kept for inflating rows and loading avatars.
     */
    ContactSortDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_contact_sort_detail, viewGroup, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder smartViewHolder, ContactVo.Data data, final int i) {
        ImageView ivAvatar = smartViewHolder.find(R.id.iv_avatar);
        TextView tvName = smartViewHolder.find(R.id.tv_name);
        TextView tvAuth = smartViewHolder.find(R.id.tv_auth);
        TextView tvBusiness = smartViewHolder.find(R.id.tv_business);
        // The grey colour serves as both the placeholder and the error image, so rows without an
        // avatar URL still get a filled square.
        SxGlide.load(mContext, ivAvatar, data.getAvatarUrl(), R.color.grey_err, R.color.grey_err);
        String name = data.getName();
        String remarkName = data.getRemarkName();
        // A non-empty remark name wins over the real name; otherwise the name is shown, with null
        // or empty becoming "". For example, remark "Li" and name "Wang" shows "Li", and remark
        // null with name null shows an empty label.
        if (LibStr.isEmpty(remarkName)) {
            name = LibStr.isEmpty(name) ? "" : name;
        } else {
            name = remarkName;
        }
        tvName.setText(name);

        Definition.setRealAuthStyle(tvAuth, data.getRealAuthState());

        String business = data.getBusiness();
        tvBusiness.setText(LibStr.isEmpty(business) ? "" : business);
        // The click listener is set on every bind, so a recycled row reports its current contact
        // and position. The null check runs at click time, so a listener set after binding still
        // works.
        smartViewHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClicked(data, i);
            }
        });
    }

    /**
     * This is the callback for row taps, with the tapped contact and the position it was bound at.
     */
    interface OnItemClickListener {
        void onClicked(ContactVo.Data data, int position);
    }
}
