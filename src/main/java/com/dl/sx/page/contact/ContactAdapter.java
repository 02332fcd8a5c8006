/*
 * Lists contacts with an avatar, a display name (the remark when set, otherwise the name) and a
 * letter header on the first row of each initial. The map from initial, or "#" for non-letters, to
 * first position is filled lazily while rows bind. indexLetters rebuilds it after remove or
 * setRemark, and getLetterPosition reads it to jump to a letter. A tap opens ContactInfoActivity
 * with the contact's id, userId and type. A long press reports the row position to the listener.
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

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.dl.sx.R;
import com.dl.sx.util.ContactUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ContactVo;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ContactAdapter extends SmartRecyclerAdapter<ContactVo.Data> {


    private Context mContext;
    interface Listener {
        void onOperate(int pos);
    }

    /**
     * Defaults to -1 and is passed on as the "type" extra.
     */
    private int type = -1;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A TreeMap keeps the initials in key order; each value is the first position found for that
     * initial.
     */
    private Map<String, Integer> map = new TreeMap<>();

    ContactAdapter(Context mContext) {
        this.mContext = mContext;
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_contact, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder viewHolder, ContactVo.Data vo, int position) {
        ConstraintLayout clContent = viewHolder.find(R.id.cl_content);
        SwipeLayout swipeLayout = viewHolder.find(R.id.swipe_layout);
        TextView tvRemark = viewHolder.find(R.id.tv_remark);
        TextView tvDelete = viewHolder.find(R.id.tv_delete);
        TextView tvIndex = viewHolder.find(R.id.tv_sort);

        ImageView ivAvatar = viewHolder.find(R.id.iv_avatar);
        TextView tvName = viewHolder.find(R.id.tv_name);
        swipeLayout.setRightSwipeEnabled(false);
        String name = vo.getName();
        String remark = vo.getRemarkName();
        if (!LibStr.isEmpty(remark)) {
            name = remark;
        }
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        SxGlide.load(mContext, ivAvatar, vo.getAvatarUrl(), R.drawable.default_avatar, R.drawable.default_avatar);
        String alpha = ContactUtil.getPYFirstLetter(name);
        if (LibStr.isEmpty(alpha) || !ContactUtil.isLetter(alpha)) {
            alpha = "#";
        }
        // A position is recorded only when the initial has no entry yet, and an entry stays until
        // indexLetters clears the map.
        if (!map.containsKey(alpha)) {
            map.put(alpha, position);
        }

        if (map.containsKey(alpha)) {
            // Example: when rows 0 to 2 share initial "A" and A maps to 0, row 0 shows the "A"
            // header and rows 1 and 2 hide it.
            if (position == map.get(alpha)) {
                tvIndex.setVisibility(View.VISIBLE);
                tvIndex.setText(alpha);
            } else {
                tvIndex.setVisibility(View.GONE);
            }
        }


        // The position is captured at bind time and passed unchanged to onOperate.
        clContent.setOnLongClickListener(v -> {
            listener.onOperate(position);
            return true;
        });

        clContent.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ContactInfoActivity.class);
            intent.putExtra("id", vo.getId());
            intent.putExtra("userId", vo.getUserId());
            intent.putExtra("type",type);
            mContext.startActivity(intent);
        });
    }

    /**
     * 删除联系人后重建字母索引
     *
     * @param pos 被删除联系人的位置
     */
    void remove(int pos) {
        // Removing an item shifts the later positions, so the index is rebuilt before the full
        // refresh.
        getItems().remove(pos);
        indexLetters();
        notifyDataSetChanged();
    }

    /**
     * Maps each initial to the position of its first contact, a remark standing for the name.
     */
    private void indexLetters() {
        map.clear();
        for (int i = 0; i < getItems().size(); i++) {
            String name = getItems().get(i).getName();
            String remark = getItems().get(i).getRemarkName();
            if (!LibStr.isEmpty(remark)) {
                name = remark;
            }
            String alpha = ContactUtil.getPYFirstLetter(name);
            if (LibStr.isEmpty(alpha) || !ContactUtil.isLetter(alpha)) {
                alpha = "#";
            }
            if (!map.containsKey(alpha)) {
                map.put(alpha, i);
            }
        }
    }


    void setRemark(String remark, int pos){
        List<ContactVo.Data> mList = getItems();
        mList.get(pos).setRemarkName(remark);
        // A new remark can change the initial, so the list is re-sorted before the index is
        // rebuilt.
        Collections.sort(mList, new ComparatorLetter());
        indexLetters();
        notifyDataSetChanged();
    }

    int getLetterPosition(String letter) {
        // An unknown letter triggers a rebuild from all items, and the method gives -1 if the
        // letter is still missing.
        if (!map.containsKey(letter)) {
            indexLetters();
        }
        if (map.containsKey(letter)) {
            return map.get(letter);
        }
        return -1;
    }

}
