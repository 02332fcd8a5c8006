/*
 * Renders purchase cards taken from chat message extras. Each card shows a cover from the first
 * picture path, a picture count, the content, a cooperation region and a call button. Tapping the
 * cover opens PictureBrowseActivity on every picture of the card, starting at the first. Tapping
 * call shows a toast when there is no phone, or otherwise hands the phone and purchase id to the
 * CallListener set by the owner.
 */
package com.dl.sx.page.im.room;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.PictureBrowseActivity;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ChatMessageListVo;
import com.dl.sx.vo.PictureVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImPurchaseAdapter extends SmartRecyclerAdapter<ChatMessageListVo.Extra.ImPurchaseVo> {
    private Context mContext;

    public ImPurchaseAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_new_order, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ChatMessageListVo.Extra.ImPurchaseVo item, int position) {
        ImageView ivCover = holder.find(R.id.iv_cover);
        TextView tvPicNumber = holder.find(R.id.tv_pic_number);
        TextView tvContent = holder.find(R.id.tv_content);
        TextView tvLocation = holder.find(R.id.tv_location);
        TextView tvCall = holder.find(R.id.tv_call);

        List<String> picturePaths = item.getPicturePaths();
        // A null or empty picture list shows "0张" and clears the cover image and click listener
        // left by an earlier card on a recycled view.
        if (picturePaths != null && picturePaths.size() > 0) {
            // Only the first path becomes the cover. grey_err serves as both the placeholder and
            // the error image.
            SxGlide.load(mContext, ivCover, picturePaths.get(0), R.color.grey_err, R.color.grey_err);
            // For example, three paths show "3张".
            tvPicNumber.setText(String.format("%d张", picturePaths.size()));

            // The list is built on each bind and captured by the click listener below. The
            // ArrayList goes out as a Serializable extra under "data", and "index" 0 makes
            // browsing start at the cover.
            final List<PictureVo> pictures = new ArrayList<>();
            for (String path : picturePaths) {
                PictureVo vo = new PictureVo();
                vo.setRemoteUrl(path);
                pictures.add(vo);
            }

            ivCover.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, PictureBrowseActivity.class);
                intent.putExtra("data", (Serializable) pictures);
                intent.putExtra("index", 0);
                mContext.startActivity(intent);
            });
        }else {
            SxGlide.load(mContext, ivCover, null, R.color.grey_err, R.color.grey_err);
            ivCover.setOnClickListener(null);
            tvPicNumber.setText("0张");
        }

        String content = item.getContent();
        // A null or empty content shows blank text.
        tvContent.setText(LibStr.isEmpty(content) ? "" : content);

        String address = item.getAddress();
        // INVISIBLE rather than GONE keeps the line's space in the layout, so cards with and
        // without an address line up the same way.
        if (LibStr.isEmpty(address)) {
            tvLocation.setVisibility(View.INVISIBLE);
        }else {
            tvLocation.setVisibility(View.VISIBLE);
        }
        tvLocation.setText(String.format("合作区域：%s", address));

        // The phone is read at bind time and captured. The empty check runs only when the button
        // is tapped.
        final String phone = item.getPhone();
        tvCall.setOnClickListener(view -> {
            if (LibStr.isEmpty(phone)) {
                ToastUtil.show(mContext, "暂无联系电话");
            }else {
                callListener.call(phone, item.getId());
            }
        });
    }

    /**
     * Called only from the call button, and only when the card has a non-empty phone.
     */
    private CallListener callListener;
    public void setCallListener(CallListener callListener) {
        this.callListener = callListener;
    }
    public interface CallListener {
        void call(String phone, long purchaseId);
    }
}
