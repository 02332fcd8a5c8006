/*
 * Drives a picture grid that works in two modes. In display mode it shows one cell per Picture and
 * loads the first remote URL it finds. In edit mode it shows delete buttons and upload messages,
 * and getItemCount reports one extra cell while below maxCount; a null Picture is bound as a blank
 * add cell. Add, delete and detail taps go to a Listener. When browsing is enabled, a tap on a
 * picture instead opens PictureBrowseActivity with the whole list.
 */
package com.dl.sx.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.PictureBrowseActivity;
import com.dl.sx.core.Definition;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.PictureVo;
import com.dl.sx.widget.RoundImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends SmartRecyclerAdapter<PictureAdapter.Picture> {
    /**
     * Holds one picture: a local file path, the remote URLs and path for it, an upload state (one
     * of the STATE_ constants, starting at STATE_LOCAL_CACHE) and a message shown while uploading
     * or after a failure.
     */
    public static class Picture {
        public static final int STATE_LOCAL_CACHE = 0;
        public static final int STATE_UPLOADING = 1;
        public static final int STATE_UPLOAD_SUCCESS = 2;
        public static final int STATE_UPLOAD_FAILED = 3;

        private String localPath;
        private String remoteUrl;
        private String remoteThumbUrl;
        private String remoteOriginUrl;
        private String remotePath;
        private int state = STATE_LOCAL_CACHE;
        private String message;
        /**
         * Passed on to the browser only; it is never drawn in the grid.
         */
        private String watermarkUrl;

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public String getRemoteUrl() {
            return remoteUrl;
        }

        public void setRemoteUrl(String remoteUrl) {
            this.remoteUrl = remoteUrl;
        }

        public String getRemoteThumbUrl() {
            return remoteThumbUrl;
        }

        public void setRemoteThumbUrl(String remoteThumbUrl) {
            this.remoteThumbUrl = remoteThumbUrl;
        }


        public String getRemoteOriginUrl() {
            return remoteOriginUrl;
        }

        public void setRemoteOriginUrl(String remoteOriginUrl) {
            this.remoteOriginUrl = remoteOriginUrl;
        }

        public String getRemotePath() {
            return remotePath;
        }

        public void setRemotePath(String remotePath) {
            this.remotePath = remotePath;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getWatermarkUrl() {
            return watermarkUrl;
        }

        public void setWatermarkUrl(String watermarkUrl) {
            this.watermarkUrl = watermarkUrl;
        }
    }

    /**
     * onAdd receives how many more pictures may still be added; onDelete and onDetail receive this
     * adapter and the tapped cell's position.
     */
    public interface Listener {
        void onDelete(PictureAdapter pictureAdapter, int current);
        void onAdd(int count);
        void onDetail(PictureAdapter pictureAdapter, int current);

    }

    /**
     * Applied in display mode only when non-zero; 0 leaves the RoundImageView's own radius.
     */
    private float radius;
    private boolean editable = false;
    private boolean enableBrowse = true;
    private int maxCount = Definition.COUNT_MAX_PICTURE;
    /**
     * When positive, this fixes the edit-mode cell count, whatever the number of items or
     * maxCount.
     */
    private int least = -1;
    /**
     * -1 means unset; any other value makes the bind step switch the blank cell to a fixed dashed
     * background.
     */
    private int border = -1;

    /**
     * As with border, any value other than -1 makes the bind step apply a fixed drawable.
     */
    private int centerIcon = -1;
    private int deleteIcon = -1;
    /**
     * Forwarded as the type and masterId extras when browsing; both stay -1 unless
     * setTypeAndMasterId is called.
     */
    private int type = -1;
    private long masterId = -1;

    private Listener listener;

    /**
     * Text for tv_hint, written on every bind and replaced through setHint.
     */
    private String mHint = "上传图片";
    /**
     * Tint for the blank cell, used only when no border is set.
     */
    private int mBackgroundColor = Color.parseColor("#F4F5F8");

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setHint(String hint) {
        this.mHint = hint;
    }

    public void setmBackgroundColor(int mBackgroundColor) {
        this.mBackgroundColor = mBackgroundColor;
    }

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

    public void setEnableBrowse(boolean enableBrowse) {
        this.enableBrowse = enableBrowse;
    }

    public void setLeast(int least) {
        this.least = least;
    }

    public void setDeleteIcon(int deleteIcon) {
        this.deleteIcon = deleteIcon;
    }

    public void setCenterIcon(int centerIcon) {
        this.centerIcon = centerIcon;
    }

    public void setBorder(int border) {
        this.border = border;
    }

    public void setTypeAndMasterId(int type, long masterId) {
        this.type = type;
        this.masterId = masterId;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_picture_with_edit2, parent, false);
        return new SmartViewHolder(v);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, Picture picture, final int position) {
        ImageView mIvDelete = holder.find(R.id.iv_delete);
        RoundImageView mIvPicture = holder.find(R.id.iv_picture);
        ImageView mIvCenter = holder.find(R.id.iv_center);
        View mViewBlank = holder.find(R.id.view_blank);
        TextView mTvMessage = holder.find(R.id.tv_message);
        TextView mTvHint = holder.find(R.id.tv_hint);
        mTvHint.setText(mHint);

        if (deleteIcon != -1) {
            mIvDelete.setImageResource(R.drawable.icon_delete_picture2);
        }
        if (centerIcon != -1) {
            mIvCenter.setImageResource(R.drawable.icon_camera);
        }
        // Each branch sets the tint, so a recycled view never keeps the other branch's tint. The
        // dashed drawable has its tint cleared so it shows its own colours.
        if (border != -1) {
            mViewBlank.setBackgroundResource(R.drawable.shape_dash_r2);
            mViewBlank.setBackgroundTintList(null);
        } else {
            mViewBlank.setBackgroundTintList(ColorStateList.valueOf(mBackgroundColor));
        }

        // Display mode takes the first non-null of the thumbnail, the remote URL and the original
        // URL. For example, a null thumbnail with a remote URL of "a.jpg" loads "a.jpg".
        if (!editable) {
            String remoteThumbUrl = picture.getRemoteThumbUrl();
            if (remoteThumbUrl == null) {
                remoteThumbUrl = picture.getRemoteUrl();
            }
            if (remoteThumbUrl == null) {
                remoteThumbUrl = picture.getRemoteOriginUrl();
            }

            mIvDelete.setVisibility(View.GONE);
            mViewBlank.setVisibility(View.GONE);
            mTvMessage.setVisibility(View.GONE);

            mIvPicture.setVisibility(View.VISIBLE);
            if (radius != 0) {
                mIvPicture.setRadius(radius);
            }
            // grey_err serves as both the placeholder and the error image.
            SxGlide.load(mIvPicture.getContext(), mIvPicture, remoteThumbUrl, R.color.grey_err, R.color.grey_err);

        } else {
            // In edit mode a null picture is drawn as the add cell.
            if (picture != null) {
                mIvDelete.setVisibility(View.VISIBLE);
                mIvPicture.setVisibility(View.VISIBLE);
                mViewBlank.setVisibility(View.GONE);

                String localPath = picture.getLocalPath();
                int state = picture.getState();

                // A picture still held locally loads from its file; once localPath is null, the
                // remote URL is used instead.
                if (localPath == null) {
                    localPath = picture.getRemoteUrl();
                }

                // This overload casts the view's context to Activity, so the list must be shown in
                // a view whose context is an Activity.
                SxGlide.load((Activity) mIvPicture.getContext(), mIvPicture, localPath);

                // The message shows only while uploading or after a failure. Otherwise it is
                // hidden, so a recycled cell does not keep an old message.
                if (state == Picture.STATE_UPLOADING || state == Picture.STATE_UPLOAD_FAILED) {
                    mTvMessage.setVisibility(View.VISIBLE);
                    mTvMessage.setText(picture.getMessage());

                } else {
                    mTvMessage.setVisibility(View.GONE);
                }

                // Both handlers pass the position captured at this bind.
                mIvDelete.setOnClickListener(v -> listener.onDelete(PictureAdapter.this, position));
                // When enableBrowse is true, this handler is replaced further down, so onDetail
                // fires only when browsing is disabled.
                mIvPicture.setOnClickListener(v -> listener.onDetail(PictureAdapter.this, position));


            } else {
                mIvDelete.setVisibility(View.GONE);
                mIvPicture.setVisibility(View.GONE);
                mTvMessage.setVisibility(View.GONE);

                mViewBlank.setVisibility(View.VISIBLE);

                mViewBlank.setOnClickListener(v -> {
                    // Remaining capacity: with maxCount 9 and 3 items, onAdd receives 6.
                    listener.onAdd(maxCount - getItems().size());
                });
            }
        }

        // Browsing is on by default and applies in both modes, replacing the edit-mode onDetail
        // handler.
        if (enableBrowse) {
            mIvPicture.setOnClickListener(v -> {
                // The browse list is rebuilt from the current items at tap time. It carries each
                // item's remote, original, local and watermark values.
                List<PictureVo> pictures = new ArrayList<>();
                for (Picture item : getItems()) {
                    PictureVo browsePicture = new PictureVo();
                    browsePicture.setRemoteUrl(item.getRemoteUrl());
                    browsePicture.setRemoteUrlOrigin(item.getRemoteOriginUrl());
                    browsePicture.setFilePath(item.getLocalPath());
                    browsePicture.setWatermarkUrl(item.getWatermarkUrl());
                    pictures.add(browsePicture);
                }

                Intent intent = new Intent(v.getContext(), PictureBrowseActivity.class);
                // The ArrayList is cast to Serializable for the extra; index is the bound
                // position.
                intent.putExtra("data", (Serializable) pictures);
                intent.putExtra("index", position);
                intent.putExtra("type", type);
                intent.putExtra("masterId", masterId);
                v.getContext().startActivity(intent);
            });
        }
    }

    /**
     * Display mode shows exactly the items. In edit mode, a positive least is returned as the
     * count. Otherwise one extra cell is added while below maxCount: 3 items with maxCount 9 give
     * 4 cells, and 9 items give 9. A list longer than maxCount is cut to maxCount cells.
     */
    @Override
    public int getItemCount() {
        if (!editable) {
            return getItems().size();
        } else {
            if (least > 0) {
                return least;
            } else {
                if (getItems().size() < maxCount) {
                    return getItems().size() + 1;
                } else {
                    return maxCount;
                }
            }
        }
    }
}
