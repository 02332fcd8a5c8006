/*
 * Shows image URLs in tiles sized from the screen width. Tapping a tile opens
 * PictureBrowseActivity with the adapter's whole list, wrapped as PictureVo objects, and the
 * tapped position.
 */
package com.dl.sx.page.user;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.PictureBrowseActivity;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.PictureVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserHomePagePictureAdapter extends SmartRecyclerAdapter<String> {
    private Context mContext;
    private int width;
    private int height;
    private int screenWidth;

    // width/height 以 375 宽为基准按屏幕宽度缩放
    public UserHomePagePictureAdapter(Context context, int width, int height) {
        this.mContext = context;
        this.width = width;
        this.height = height;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_user_home_page_picture, viewGroup, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder smartViewHolder, String s, int i) {
        ImageView iv = smartViewHolder.find(R.id.iv);
        ConstraintLayout cl = smartViewHolder.find(R.id.cl);
        ViewGroup.LayoutParams params = cl.getLayoutParams();
        // The multiplication comes before the division to keep precision. For example, with width
        // 100 and height 80 on a 1080-pixel screen, 108000/375 gives 288 and 86400/375 gives 230.
        params.width = (screenWidth * width / 375);
        params.height = (screenWidth * height / 375);
        cl.setLayoutParams(params);
        SxGlide.load(mContext, iv, s, R.color.grey_err, R.color.grey_err);
        smartViewHolder.itemView.setOnClickListener(v -> {
            // The list is read at tap time, so it matches the adapter's current items, while i is
            // the position captured at bind time.
            List<String> data = getItems();
            List<PictureVo> pictureVos = new ArrayList<>();
            for (String remoteUrl : data) {
                PictureVo pictureVo = new PictureVo();
                pictureVo.setRemoteUrl(remoteUrl);
                pictureVos.add(pictureVo);
            }
            Intent intent = new Intent(mContext, PictureBrowseActivity.class);
            // The ArrayList is cast to Serializable so it fits in the intent extra.
            intent.putExtra("data", (Serializable) pictureVos);
            intent.putExtra("index", i);
            mContext.startActivity(intent);
        });
    }
}
