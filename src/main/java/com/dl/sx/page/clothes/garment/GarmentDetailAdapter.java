/*
 * Adapter that loads each MultiPictureVo's URL through SxGlide into an inflated
 * sx_recycler_picture_ver row and reports a tap on an image as that row's position.
 */
package com.dl.sx.page.clothes.garment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.MultiPictureVo;

/**
 * 成衣详情图，竖向排列；点图片把位置交给 OnClickListener。
 */
public class GarmentDetailAdapter extends SmartRecyclerAdapter<MultiPictureVo> {
    private Context mContext;
    /**
     * This listener is optional and may be set before or after rows are bound, because each click
     * reads the field when it fires.
     */
    private OnClickListener onClickListener;

    public GarmentDetailAdapter(Context context) {
        mContext = context;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_picture_ver, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, MultiPictureVo pictureVo, int position) {
        ImageView ivPicture = holder.find(R.id.iv_picture);
        SxGlide.load(mContext, ivPicture, pictureVo.getUrl(), R.color.grey_err, R.color.grey_err);
        // Each bind replaces the listener on the recycled ImageView, and the lambda keeps the
        // position it was bound with; while no listener is set, taps do nothing.
        ivPicture.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(position);
            }
        });
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
