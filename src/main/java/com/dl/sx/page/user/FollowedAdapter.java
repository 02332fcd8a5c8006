package com.dl.sx.page.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.FollowedUserListVo;

/**
 * 我关注的用户。state 0 为已关注（按钮"已关注"，点了取消关注），
 * 其他为未关注（按钮"关注"，点了关注）；点整行进入该用户的主页。都交给 FollowListener。
 */
public class FollowedAdapter extends SmartRecyclerAdapter<FollowedUserListVo.Data> {
    private Context mContext;
    private FollowListener followListener;

    public FollowedAdapter(Context context) {
        mContext = context;
    }

    public void setFollowListener(FollowListener followListener) {
        this.followListener = followListener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_followed, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, FollowedUserListVo.Data data, int position) {
        ImageView ivAvatar = holder.find(R.id.iv_avatar);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvFollow = holder.find(R.id.tv_follow);

        SxGlide.load(mContext, ivAvatar, data.getPhotoUrl(), R.drawable.default_avatar, R.drawable.default_avatar);
        String name = data.getName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);

        boolean followed = data.getState() == 0;
        tvFollow.setText(followed ? "已关注" : "关注");
        tvFollow.setTextColor(ContextCompat.getColor(mContext, followed ? R.color.sxd_text_secondary : R.color.sxd_accent));
        tvFollow.setOnClickListener(v -> {
            if (followListener == null) {
                return;
            }
            if (followed) {
                followListener.followDeleteClicked(v, data, position);
            } else {
                followListener.followCreateClicked(v, data, position);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (followListener != null) {
                followListener.itemClicked(v, data, position);
            }
        });
    }

    public interface FollowListener {
        void followDeleteClicked(View view, FollowedUserListVo.Data data, int position);

        void followCreateClicked(View view, FollowedUserListVo.Data data, int position);

        void itemClicked(View view, FollowedUserListVo.Data data, int position);
    }
}
