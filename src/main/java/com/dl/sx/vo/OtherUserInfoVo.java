/*
 * Describes another user's or company's profile as the BaseVo2 payload: contact details, follow
 * counts, media links, address, introduction, picture lists, tags and follow state. Both the
 * wrapper and Data implement Serializable, and Data only stores and returns its fields. Lists and
 * strings are null and numbers 0 until their setters run.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.io.Serializable;
import java.util.List;

/**
 * Neither class declares serialVersionUID, so Java serialization derives one from the class shape;
 * adding or removing a field changes it, and bytes written before the change then fail to
 * deserialize.
 */
public class OtherUserInfoVo extends BaseVo2<OtherUserInfoVo.Data> implements Serializable {

    /**
     * Java serialization of Data succeeds only if each list it holds is itself serializable at
     * runtime, since the List interface does not require that.
     */
    public static class Data implements Serializable{
        private long id;
        private String photoUrl; //企业LOGO
        private String name; //名字
        /**
         * The display priority in the note is not applied here; getRemarks, getName and
         * getRealName each return their own field, and nothing in this class picks one.
         */
        private String remarks; //备注明 优先级：这个>name>icompanyName
        private String realName; //真实姓名
        private int realAuthState; //实名总体认证状态
        /**
         * Stored as an int flag rather than boolean; the accessor pair getIsPhone and setIsPhone
         * exposes it under the property name isPhone.
         */
        private int isPhone;  //是否可以拨打电话 0-不能拨打 1-可以拨打
        private String phone; //手机号
        /**
         * Follow counts are long while browseCount is int, so browseCount cannot hold values above
         * 2,147,483,647 while these can.
         */
        private long myFollowCount; //我关注的人数
        private long followMyCount; //关注我的人数
        /**
         * Media links are plain strings with no format check.
         */
        private String videoPosterPathUrl;  //封面url
        private String videoPathUrl; //视频url
        private String topPicturePathUrl; //首页推荐大图
        /**
         * companyPhone is stored apart from phone, and neither setter consults isPhone.
         */
        private String companyPhone; //企业电话
        private String addressInfo; //详细地址  省市
        /**
         * addressInfo and businessScope each hold a part of the location per their notes; this
         * class never joins them.
         */
        private String businessScope; //业务范围  详细地址  区县
        private String introduce; //企业简介
        /**
         * Relative paths and the absolute URLs in scenePictureUrls and licensePictureUrls are
         * separate lists; no method keeps them the same length or order, so index i in one need
         * not match index i in the other.
         */
        private List<String> scenePicturePaths;//环境 相对路径
        private List<String> licensePicturePaths; //营业执照 相对路径
        private List<String> scenePictureUrls;//环境 绝对路径
        private List<String> licensePictureUrls; //营业执照 绝对路径
        /**
         * An int flag; a Data never given a value reads 0, the not-followed code from the note.
         */
        private int followed; //是否关注了此人 0-否 1-是
        /**
         * A list held alongside the single topPicturePathUrl string; the two are set independently
         * and neither is derived from the other.
         */
        private List<String> topPicturePathUrls; //首页推荐大图
        private int browseCount; //浏览量
        private List<String> tags; //标签
        /**
         * Separate from id; nothing here requires contactId and id to match.
         */
        private long contactId; //联系人id

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getRealAuthState() {
            return realAuthState;
        }

        public void setRealAuthState(int realAuthState) {
            this.realAuthState = realAuthState;
        }

        public int getIsPhone() {
            return isPhone;
        }

        public void setIsPhone(int isPhone) {
            this.isPhone = isPhone;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public long getMyFollowCount() {
            return myFollowCount;
        }

        public void setMyFollowCount(long myFollowCount) {
            this.myFollowCount = myFollowCount;
        }

        public long getFollowMyCount() {
            return followMyCount;
        }

        public void setFollowMyCount(long followMyCount) {
            this.followMyCount = followMyCount;
        }

        public String getVideoPosterPathUrl() {
            return videoPosterPathUrl;
        }

        public void setVideoPosterPathUrl(String videoPosterPathUrl) {
            this.videoPosterPathUrl = videoPosterPathUrl;
        }

        public String getVideoPathUrl() {
            return videoPathUrl;
        }

        public void setVideoPathUrl(String videoPathUrl) {
            this.videoPathUrl = videoPathUrl;
        }

        public String getTopPicturePathUrl() {
            return topPicturePathUrl;
        }

        public void setTopPicturePathUrl(String topPicturePathUrl) {
            this.topPicturePathUrl = topPicturePathUrl;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public void setCompanyPhone(String companyPhone) {
            this.companyPhone = companyPhone;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public void setAddressInfo(String addressInfo) {
            this.addressInfo = addressInfo;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public List<String> getScenePicturePaths() {
            return scenePicturePaths;
        }

        public void setScenePicturePaths(List<String> scenePicturePaths) {
            this.scenePicturePaths = scenePicturePaths;
        }

        public List<String> getLicensePicturePaths() {
            return licensePicturePaths;
        }

        public void setLicensePicturePaths(List<String> licensePicturePaths) {
            this.licensePicturePaths = licensePicturePaths;
        }

        public List<String> getScenePictureUrls() {
            return scenePictureUrls;
        }

        public void setScenePictureUrls(List<String> scenePictureUrls) {
            this.scenePictureUrls = scenePictureUrls;
        }

        public List<String> getLicensePictureUrls() {
            return licensePictureUrls;
        }

        public void setLicensePictureUrls(List<String> licensePictureUrls) {
            this.licensePictureUrls = licensePictureUrls;
        }

        public int getFollowed() {
            return followed;
        }

        public void setFollowed(int followed) {
            this.followed = followed;
        }

        public List<String> getTopPicturePathUrls() {
            return topPicturePathUrls;
        }

        public void setTopPicturePathUrls(List<String> topPicturePathUrls) {
            this.topPicturePathUrls = topPicturePathUrls;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public long getContactId() {
            return contactId;
        }

        public void setContactId(long contactId) {
            this.contactId = contactId;
        }
    }
}
