/*
 * Feeds a banner that mixes images and videos, choosing the item type from whether each
 * MultiBannerVo has a video URL. Tapping an image item opens PictureBrowseActivity with every
 * entry that has an image URL and the matching index. Binding a video item sets up the player with
 * the JZMediaAliyun engine, loads its cover and records the player by position. videoPause and
 * getJzvdStdTreeMap reach players through that record. Each player's control-overlay visibility is
 * passed on to the optional OnVideoListener.
 */
package com.dl.sx.page.mall;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZDataSource;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.page.JZMediaAliyun;
import com.dl.sx.PictureBrowseActivity;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.MultiBannerVo;
import com.dl.sx.vo.PictureVo;
import com.dl.sx.widget.JzvdStd2;
import com.youth.banner.adapter.BannerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class BannerImageVideoAdapter extends BannerAdapter<MultiBannerVo, RecyclerView.ViewHolder> {
    private static final int IMAGE_TYPE = 0;
    private static final int VIDEO_TYPE = 1;
    private OnVideoListener onVideoListener;
    /**
     * holder记录，用于播放的时候找到此holder
     */
    private TreeMap<Integer, JzvdStd2> jzvdStdTreeMap = new TreeMap<>();
    /**
     * The same list given to the super constructor; the image tap handler reads it at click time
     * to build the browse list.
     */
    private List<MultiBannerVo> dataList = new ArrayList<>();
    //图片浏览需要此属性
    private int type = -1;
    /**
     * type and masterId use -1 to mean unset; only other values are added to the browse intent.
     */
    private long masterId = -1;

    public BannerImageVideoAdapter(List<MultiBannerVo> datas) {
        super(datas);
        dataList = datas;
    }

    /**
     * The values are read when an image is tapped, not when it is bound, so calling this later
     * still affects taps after the call.
     */
    public void setTypeAndMasterId(int type, long masterId) {
        this.type = type;
        this.masterId = masterId;
    }

    @Override
    public int getItemViewType(int position) {

        // A non-empty video URL makes the item a video even if it also has an image URL.
        if (!LibStr.isEmpty(getData(position).getVideoUrl())) {
            return VIDEO_TYPE;
        }
        return IMAGE_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == VIDEO_TYPE) {
            return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.recycler_video, parent, false));
        } else {
            return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.recycler_image, parent, false));
        }

    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, MultiBannerVo data, int position, int size) {
        Context context = holder.itemView.getContext();
        //图片加载
        if (holder instanceof ImageHolder) {
            SxGlide.load(context, ((ImageHolder) holder).imageView, data.getImageUrl(), R.color.grey_err, R.color.grey_err);
            holder.itemView.setOnClickListener(v -> {

                List<PictureVo> pictures = new ArrayList<>();
                // base counts entries without an image URL before the tapped position, so the
                // browser index skips them.
                // Example: items [video, image, image], tapping position 2 gives index 2 - 1 = 1.
                int base = 0;
                for (int i = 0; i < dataList.size(); i++) {
                    MultiBannerVo vo = dataList.get(i);
                    // An entry counts as a picture whenever its image URL is non-empty, whatever
                    // its video URL.
                    if (!LibStr.isEmpty(vo.getImageUrl())) {
                        PictureVo itemBean = new PictureVo();
                        itemBean.setRemoteUrlOrigin(vo.getImageUrl());
                        itemBean.setRemoteUrl(vo.getRemoteUrl());
                        itemBean.setWatermarkUrl(vo.getWatermarkUrl());
                        pictures.add(itemBean);
                    } else if (i < position) {
                        base++;
                    }
                }
                Intent intent = new Intent(context, PictureBrowseActivity.class);
                // The picture list is sent under "data" as a Serializable extra, and the adjusted
                // index under "index".
                intent.putExtra("data", (Serializable) pictures);
                intent.putExtra("index", position - base);
                if (type != -1) {
                    intent.putExtra("type", type);
                }
                if (masterId != -1) {
                    intent.putExtra("masterId", masterId);
                }
                context.startActivity(intent);
            });
        } else if (holder instanceof VideoHolder) {
            JZDataSource jzDataSource = new JZDataSource(data.getVideoUrl());
            VideoHolder videoHolder = (VideoHolder) holder;
            // JZMediaAliyun is given as the media class the player uses for playback.
            videoHolder.jzvdStd.setUp(jzDataSource, 0, JZMediaAliyun.class);
            // The poster is stretched to fill the player, and adjustViewBounds lets it keep the
            // cover's aspect ratio.
            ViewGroup.LayoutParams lp = videoHolder.jzvdStd.posterImageView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoHolder.jzvdStd.posterImageView.setLayoutParams(lp);
            videoHolder.jzvdStd.posterImageView.setAdjustViewBounds(true);
            SxGlide.load(context, videoHolder.jzvdStd.posterImageView, data.getVideoCoverUrl(), R.color.grey_err, R.color.grey_err);
            //缓存待播放的视频
            jzvdStdTreeMap.put(position, videoHolder.jzvdStd);
            videoHolder.jzvdStd.setControlViewListener(new JzvdStd2.ControlViewListener() {
                @Override
                public void isShown(boolean isShow) {
                    // Checked on every call, so the listener may be set or cleared at any time.
                    if (onVideoListener != null)
                        onVideoListener.isShow(isShow);
                }
            });
        }
    }

    /**
     * ButterKnife.bind fills imageView through BannerImageVideoAdapter$ImageHolder_ViewBinding.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;

        ImageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ButterKnife.bind fills jzvdStd through BannerImageVideoAdapter$VideoHolder_ViewBinding.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.jz_video)
        JzvdStd2 jzvdStd;

        VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Pauses only the recorded players that have a media interface and report playing.
     * onStatePause moves the player to its paused state, then pause() stops the media engine.
     * Players never started are skipped.
     */
    public void videoPause() {

        if (jzvdStdTreeMap.size() > 0) {
            for (Integer key : jzvdStdTreeMap.keySet()) {
                JzvdStd2 jzvdStd2 = jzvdStdTreeMap.get(key);
                if (jzvdStd2 != null && jzvdStd2.mediaInterface != null) {
                    if (jzvdStd2.mediaInterface.isPlaying()) {
                        jzvdStd2.onStatePause();
                        jzvdStd2.mediaInterface.pause();
                    }

                }
            }
        }

    }

    /**
     * Returns the live map, not a copy, so callers see players recorded by later binds and may
     * change the entries.
     */
    public TreeMap<Integer, JzvdStd2> getJzvdStdTreeMap() {
        return jzvdStdTreeMap;
    }

    public void setOnVideoListener(OnVideoListener onVideoListener) {
        this.onVideoListener = onVideoListener;
    }

    /**
     * Receives true or false each time a video's control overlay is shown or hidden.
     */
    public interface OnVideoListener {
        void isShow(boolean isShow);
    }

}
