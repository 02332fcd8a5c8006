/*
 * Serializable bean with one field per media column. Most fields are strings and have setters
 * only; readers exist for id, filePath, duration and selected. The video picker fills id, path,
 * size, name, MIME type, dimensions and duration from MediaStore, sets selected to true, and
 * returns the object inside a Serializable list. Because the whole object is Serializable, every
 * field travels with it in an Intent extra.
 */
package com.eltelor.androidlib.picture;

import java.io.Serializable;

/**
 * 媒体库中的一张图片（或一段视频）的信息，挑选结果以它的列表返回
 */
@Deprecated
public class LibPictureInfo implements Serializable {

    /**
     * MediaStore _ID, read from the cursor as a string.
     */
    private String id;
    private String filePath;
    /**
     * Byte size, also kept as a string rather than a number.
     */
    private String size;
    private String displayName;
    private String mimeType;
    private String title;
    private String dateAdded;
    private String dateModified;
    private String description;
    private String picasaId;
    private String isprivate;
    private String latitude;
    private String longitude;
    private String datetaken;
    private String orientation;
    private String miniThumbMagic;
    private String bucketId;
    private String bucketDisplayName;
    /**
     * Width and height are the only ints among the column fields and are read with getInt.
     */
    private int width;
    private int height;
    /**
     * 视频时长，毫秒
     */
    private long duration;
    /**
     * 是否被选中
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPicasaId(String picasaId) {
        this.picasaId = picasaId;
    }

    public void setIsprivate(String isprivate) {
        this.isprivate = isprivate;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setDatetaken(String datetaken) {
        this.datetaken = datetaken;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setMiniThumbMagic(String miniThumbMagic) {
        this.miniThumbMagic = miniThumbMagic;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setBucketDisplayName(String bucketDisplayName) {
        this.bucketDisplayName = bucketDisplayName;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
