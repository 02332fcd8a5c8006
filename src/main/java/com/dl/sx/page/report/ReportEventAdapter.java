/*
 * Fills list rows with the events of a report, one row per ReportEvent. Each row shows an avatar,
 * the user and type names, a formatted time and optional text. It also holds a nested three-column
 * picture grid that gets a fresh PictureAdapter on every bind. A divider under each row is hidden
 * on the last row so the list does not end with a line.
 */
package com.dl.sx.page.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.adapter.PictureAdapter.Picture;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ReportEvent;
import com.dl.sx.widget.DividerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReportEventAdapter extends SmartRecyclerAdapter<ReportEvent> {

    /**
     * The pattern has two spaces between date and time, and this one instance is shared by every
     * adapter.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss", Locale.CHINA);
    private Context mContext;

    public ReportEventAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the inflated row out of the parent, because the RecyclerView
        // attaches it itself.
        return new SmartViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.recycler_report_event, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ReportEvent itemData, int position) {
        ImageView ivAvatar = (ImageView) holder.find(R.id.iv_avatar);
        DividerView divider = (DividerView) holder.find(R.id.divider);
        TextView tvName = (TextView) holder.find(R.id.tv_name);
        TextView tvType = (TextView) holder.find(R.id.tv_type);
        TextView tvTime = (TextView) holder.find(R.id.tv_time);
        TextView tvContent = (TextView) holder.find(R.id.tv_content);
        RecyclerView rvPicture = (RecyclerView) holder.find(R.id.rv_picture);

        String url = itemData.getUserAvatarUrl();
        // The default avatar is passed twice, so it serves both of the two image slots that load
        // takes.
        SxGlide.load(mContext, ivAvatar, url, R.drawable.default_avatar, R.drawable.default_avatar);

        int count = getItemCount();
        // With 5 items, only position 4 hides its divider; rows are recycled, so every other row
        // must set VISIBLE again.
        if (position == count - 1) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        String userName = itemData.getUserName();
        tvName.setText(LibStr.isEmpty(userName) ? "" : userName);
        String typeName = itemData.getTypeName();
        tvType.setText(LibStr.isEmpty(typeName) ? "" : typeName);

        long createTime = itemData.getCreateTime();
        // The long creation time is formatted as milliseconds, for example as 2020.01.02
        // 13:04:05.
        tvTime.setText(SDF.format(createTime));

        String content = itemData.getContent();
        if (LibStr.isEmpty(content)) {
            // Hiding the view leaves no empty gap; text from a recycled row stays set but cannot
            // be seen.
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }

        List<String> pictureUrlList = itemData.getPictureUrls();
        List<String> largePictureUrlList = itemData.getLargePictureUrls();
        // Both null and empty lists hide the grid.
        if (pictureUrlList == null || pictureUrlList.size() <= 0) {
            rvPicture.setVisibility(View.GONE);
        } else {
            rvPicture.setVisibility(View.VISIBLE);

            PictureAdapter pictureAdapter = new PictureAdapter();
            List<Picture> pictureList = new ArrayList<>();
            for (int i = 0; i < pictureUrlList.size(); i++) {
                Picture picture = new Picture();
                picture.setRemoteUrl(pictureUrlList.get(i));
                // The large list may be shorter; with 3 thumbnails and 2 large URLs, the third
                // picture gets no watermark URL.
                if (i < largePictureUrlList.size()) {
                    picture.setWatermarkUrl(largePictureUrlList.get(i));
                }
                pictureList.add(picture);
            }
            pictureAdapter.setItems(pictureList);
            rvPicture.setAdapter(pictureAdapter);

            // A new layout manager on every bind lays the pictures out three per row.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            rvPicture.setLayoutManager(layoutManager);
        }
    }
}
