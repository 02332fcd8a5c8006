/*
 * Shows a row of pictures given only by URL. Tapping any picture opens PictureBrowseActivity at
 * that position with the whole list. There is no edit mode or listener.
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
import com.dl.sx.vo.PictureVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureHorAdapter extends SmartRecyclerAdapter<PictureHorAdapter.Picture> {

    public static class Picture {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_picture_hor, parent, false);
        return new SmartViewHolder(v);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, Picture picture, final int position) {
        ImageView mIvPicture = holder.find(R.id.iv_picture);

        // The image view itself is passed as the load context; grey_err is both the placeholder
        // and the error image.
        SxGlide.load(mIvPicture, mIvPicture, picture.getUrl(), R.color.grey_err, R.color.grey_err);

        // The list is built at tap time from the current items and carries only the remote URL.
        // Unlike PictureAdapter, no type or masterId extras are sent.
        mIvPicture.setOnClickListener(v -> {
            List<PictureVo> pictures = new ArrayList<>();
            for (Picture item:getItems()){
                PictureVo browsePicture=new PictureVo();
                browsePicture.setRemoteUrl(item.getUrl());
                pictures.add(browsePicture);
            }

            Intent intent=new Intent(v.getContext(), PictureBrowseActivity.class);
            intent.putExtra("data", (Serializable) pictures);
            intent.putExtra("index", position);
            v.getContext().startActivity(intent);
        });

    }
}
