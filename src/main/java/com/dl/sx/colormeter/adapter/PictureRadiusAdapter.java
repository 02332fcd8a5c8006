/*
 * Shows image URLs as thumbnails. Tapping one opens PictureBrowseActivity with every URL in the
 * adapter wrapped as a PictureVo, the index of the tapped image, and the type and master id set
 * through setTypeAndMasterId.
 */
package com.dl.sx.colormeter.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.PictureBrowseActivity;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.PictureVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureRadiusAdapter extends SmartRecyclerAdapter<String> {
    private Context mContext;

    /**
     * -1 is what gets sent for both values when setTypeAndMasterId is never called.
     */
    private int type = -1;
    private long masterId = -1;

    public PictureRadiusAdapter(Context context) {
        mContext = context;
    }

    public void setTypeAndMasterId(int type, long masterId) {
        this.type = type;
        this.masterId = masterId;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_picture_radius, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, String data, int position) {
        ImageView iv = holder.find(R.id.iv_picture);

        SxGlide.load(iv, iv, data, R.color.grey_err, R.color.grey_err);
        iv.setOnClickListener(v -> {
            // The list is rebuilt from the current items at tap time, in item order, so it matches
            // the adapter's contents when the tap happens.
            List<PictureVo> pictureVos = new ArrayList<>();
            for (String remoteUrl : getItems()) {
                PictureVo vo = new PictureVo();
                vo.setRemoteUrl(remoteUrl);
                pictureVos.add(vo);
            }
            Intent intent = new Intent(v.getContext(), PictureBrowseActivity.class);
            // The cast selects the Serializable overload of putExtra. The ArrayList is
            // serializable, and its PictureVo elements must be serializable too for the extra to
            // be written.
            intent.putExtra("data", (Serializable) pictureVos);
            // The position captured at bind time indexes into the list built above, because both
            // follow item order.
            intent.putExtra("index", position);
            intent.putExtra("type", type);
            intent.putExtra("masterId", masterId);
            v.getContext().startActivity(intent);
        });
    }
}
