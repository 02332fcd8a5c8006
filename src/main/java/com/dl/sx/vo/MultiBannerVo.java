/*
 * One carousel item, mutable through setters, holding three image links plus a video link with its
 * cover.
 */
package com.dl.sx.vo;

/**
 * 轮播项: 视频(videoUrl 不为空)或图片
 */
public class MultiBannerVo {
    private String imageUrl; // 轮播显示的图片
    /**
     * remoteUrl is kept apart from imageUrl so the carousel image and the large viewer image can
     * differ.
     */
    private String remoteUrl; // 浏览大图用的大图
    private String watermarkUrl; // 水印图
    /**
     * videoUrl and videoCoverUrl are set independently, and clearing the video does not clear the
     * cover.
     */
    private String videoUrl;
    private String videoCoverUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }
}
