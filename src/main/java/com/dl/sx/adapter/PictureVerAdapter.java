/*
 * Shows a vertical run of MultiPictureVo images. A tap opens PictureBrowseActivity with every
 * item, the tapped position, and the type and masterId set beforehand.
 */
package com.dl.sx.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.PictureBrowseActivity;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.MultiPictureVo;
import com.dl.sx.vo.PictureVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureVerAdapter extends SmartRecyclerAdapter<MultiPictureVo> {
    /**
     * Both stay -1 unless setTypeAndMasterId is called. They are read at tap time, so a later call
     * also affects rows that are already bound.
     */
    private int type=-1;
    private long masterId =-1;

    public void setTypeAndMasterId(int type,long masterId){
        this.type=type;
        this.masterId =masterId;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_picture_ver, parent, false);
        return new SmartViewHolder(v);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, MultiPictureVo pictureVo, final int position) {
        ImageView mIvPicture = holder.find(R.id.iv_picture);

        // The list shows getUrl, while the browser receives getLargeUrl as the remote URL and
        // getUrl as the original.
        SxGlide.load(mIvPicture, mIvPicture, pictureVo.getUrl(), R.color.grey_err, R.color.grey_err);

        mIvPicture.setOnClickListener(v -> {
            List<PictureVo> pictures = new ArrayList<>();
            // Each tap rebuilds the browse list from all current items, including the watermark
            // URL.
            for (MultiPictureVo item : getItems()) {
                PictureVo browsePicture=new PictureVo();
                browsePicture.setRemoteUrl(item.getLargeUrl());
                browsePicture.setRemoteUrlOrigin(item.getUrl());
                browsePicture.setWatermarkUrl(item.getWatermarkUrl());
                pictures.add(browsePicture);
            }

            Intent intent = new Intent(v.getContext(), PictureBrowseActivity.class);
            intent.putExtra("data", (Serializable) pictures);
            intent.putExtra("index", position);
            intent.putExtra("type",type);
            intent.putExtra("masterId", masterId);
            v.getContext().startActivity(intent);
        });

    }
}
