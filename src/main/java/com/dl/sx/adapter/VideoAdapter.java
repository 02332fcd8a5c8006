/*
 * Drives a grid of video posters in two modes. Display mode draws one poster per Video with a play
 * icon, and a tap opens PictureBrowseActivity over the poster images. Edit mode shows delete
 * buttons and upload messages, reports add, delete and detail taps to a Listener, and adds a blank
 * add cell while below maxCount. getItemCount sets how many cells exist, and a null Video is bound
 * as the add cell.
 */
package com.dl.sx.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.PictureBrowseActivity;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.PictureVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends SmartRecyclerAdapter<VideoAdapter.Video> {

    /**
     * Holds a video and its poster, each as a local path, remote path and remote URL. It also
     * keeps the upload state (a STATE_ constant, starting at STATE_LOCAL_CACHE) and the message
     * shown while uploading or after a failure.
     */
    public static class Video {
        public static final int STATE_LOCAL_CACHE = 0;
        public static final int STATE_UPLOADING = 1;
        public static final int STATE_UPLOAD_SUCCESS = 2;
        public static final int STATE_UPLOAD_FAILED = 3;

        private String localVideoPath;
        private String remoteVideoPath;
        private String remoteVideoUrl;

        private String localPosterPath;
        private String remotePosterPath;
        private String remotePosterUrl;

        private String message;
        private int state = STATE_LOCAL_CACHE;

        public String getLocalVideoPath() {
            return localVideoPath;
        }

        public void setLocalVideoPath(String localVideoPath) {
            this.localVideoPath = localVideoPath;
        }

        public String getRemoteVideoPath() {
            return remoteVideoPath;
        }

        public void setRemoteVideoPath(String remoteVideoPath) {
            this.remoteVideoPath = remoteVideoPath;
        }

        public String getRemoteVideoUrl() {
            return remoteVideoUrl;
        }

        public void setRemoteVideoUrl(String remoteVideoUrl) {
            this.remoteVideoUrl = remoteVideoUrl;
        }

        public String getLocalPosterPath() {
            return localPosterPath;
        }

        public void setLocalPosterPath(String localPosterPath) {
            this.localPosterPath = localPosterPath;
        }

        public String getRemotePosterPath() {
            return remotePosterPath;
        }

        public void setRemotePosterPath(String remotePosterPath) {
            this.remotePosterPath = remotePosterPath;
        }

        public String getRemotePosterUrl() {
            return remotePosterUrl;
        }

        public void setRemotePosterUrl(String remotePosterUrl) {
            this.remotePosterUrl = remotePosterUrl;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * onAdd receives the remaining capacity; onDelete and onDetail receive this adapter and the
     * tapped cell's position.
     */
    public interface Listener {
        void onDelete(VideoAdapter videoAdapter, int current);

        void onAdd(int count);

        void onDetail(VideoAdapter videoAdapter, int current);

    }

    private boolean editable = false;
    /**
     * Default cap of six videos in edit mode, changed through setMaxCount.
     */
    private int maxCount = 6;

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_video_with_edit2, parent, false);
        return new SmartViewHolder(v);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, Video video, final int position) {
        ImageView mIvDelete = holder.find(R.id.iv_delete);
        ImageView mIvPicture = holder.find(R.id.iv_picture);
        ImageView mIvPlay = holder.find(R.id.iv_play);
        View mViewBlank = holder.find(R.id.view_blank);
        TextView mTvMessage = holder.find(R.id.tv_message);

        // Display mode loads only the remote poster URL, with no fallback to a local file.
        if (!editable) {
            mIvDelete.setVisibility(View.GONE);
            mViewBlank.setVisibility(View.GONE);
            mTvMessage.setVisibility(View.GONE);

            mIvPicture.setVisibility(View.VISIBLE);
            mIvPlay.setVisibility(View.VISIBLE);
            SxGlide.load(mIvPicture, mIvPicture, video.getRemotePosterUrl(), R.color.grey_err, R.color.grey_err);
        } else {
            // In edit mode a null video is drawn as the add cell.
            if (video != null) {
                mIvDelete.setVisibility(View.VISIBLE);
                mIvPicture.setVisibility(View.VISIBLE);
                mIvPlay.setVisibility(View.VISIBLE);
                mViewBlank.setVisibility(View.GONE);

                // The poster prefers the local poster file and falls back to the remote poster
                // URL; the video file itself is never loaded here.
                String localPath = video.getLocalPosterPath();
                int state = video.getState();

                if (localPath == null) {
                    localPath = video.getRemotePosterUrl();
                }

                SxGlide.load(mIvPicture, mIvPicture, localPath, R.color.grey_err, R.color.grey_err);

                // The message shows only while uploading or after a failure. Otherwise it is
                // hidden, so a recycled cell does not keep an old message.
                if (state == Video.STATE_UPLOADING || state == Video.STATE_UPLOAD_FAILED) {
                    mTvMessage.setVisibility(View.VISIBLE);
                    mTvMessage.setText(video.getMessage());

                } else {
                    mTvMessage.setVisibility(View.GONE);
                }

                // Both handlers pass the position captured at this bind.
                mIvDelete.setOnClickListener(v -> listener.onDelete(VideoAdapter.this, position));
                mIvPicture.setOnClickListener(v -> listener.onDetail(VideoAdapter.this, position));


            } else {
                mIvDelete.setVisibility(View.GONE);
                mIvPicture.setVisibility(View.GONE);
                mIvPlay.setVisibility(View.GONE);
                mTvMessage.setVisibility(View.GONE);

                mViewBlank.setVisibility(View.VISIBLE);

                mViewBlank.setOnClickListener(v -> {
                    // Remaining capacity: with maxCount 6 and 2 videos, onAdd receives 4.
                    listener.onAdd(maxCount - getItems().size());
                });
            }
        }

        // This is set only outside edit mode, so in edit mode the onDetail handler stays in place.
        if (!editable) mIvPicture.setOnClickListener(v -> {
            // The browse list is built at tap time from the poster URLs of the current items, so
            // the browser shows posters rather than videos, starting at the tapped position.
            List<PictureVo> pictures = new ArrayList<>();
            for (Video item : getItems()) {
                PictureVo browsePicture = new PictureVo();
                browsePicture.setRemoteUrl(item.getRemotePosterUrl());
                pictures.add(browsePicture);
            }

            Intent intent = new Intent(v.getContext(), PictureBrowseActivity.class);
            intent.putExtra("data", (Serializable) pictures);
            intent.putExtra("index", position);
            v.getContext().startActivity(intent);
        });
    }

    /**
     * Display mode shows exactly the items. Edit mode adds one cell while below maxCount and
     * otherwise caps the count at maxCount: 2 items with maxCount 6 give 3 cells, and 6 items give
     * 6. Unlike PictureAdapter, there is no least override.
     */
    @Override
    public int getItemCount() {
        if (!editable) {
            return getItems().size();
        } else {
            if (getItems().size() < maxCount) {
                return getItems().size() + 1;
            } else {
                return maxCount;
            }
        }
    }
}
