/*
 * Types a chat-message page as a BaseVo3 carrying two payloads: a list of Data messages and one
 * Extra holding state for the whole room. A message's type decides how it is drawn, and for card
 * kinds its DataJsonBean holds the card's fields. Extra gathers page-wide state such as the
 * current user, the poll interval, lock and blacklist flags, a notice and the recalled messages. A
 * recalled entry in WithdrawVo has the same id and state pair that Data exposes, so a message
 * already shown can be updated through setState.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo3;

import java.io.Serializable;
import java.util.List;

/**
 * 聊天消息列表
 */
public class ChatMessageListVo extends BaseVo3<List<ChatMessageListVo.Data>, ChatMessageListVo.Extra> {

    /**
     * 一条消息
     */
    public static class Data {

        private long id;

        /**
         * 消息类型：1 图片，2~6、9~11 卡片（商品等），7 规则提示，8 担保交易，其余为文字
         */
        private int type;

        /**
         * 0 正常，1 已撤回，-1 被管理员撤回
         */
        private int state;

        /**
         * Compare this with Extra.getUserId() to tell whether the message was sent by the current
         * user.
         */
        private long userId;

        private String alias;

        private String photo;

        private String content;

        /**
         * Stays null when the data has no card payload, so check it before reading card fields.
         */
        private DataJsonBean dataJson;

        /**
         * 不为 0 时在消息上方显示时间
         */
        private int showDate;

        private long createTime;

        public long getId() {
            return id;
        }

        /**
         * Worked cases: 1 is a picture, 3 and 10 are cards, 7 is a rule tip, 8 is a guaranteed
         * trade, and 0 or 12 fall through to text because they are outside every listed code.
         */
        public int getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        /**
         * Lets a message that is already shown switch to recalled (1 or -1) without fetching it
         * again; a value outside 0, 1 and -1 is stored without any check.
         */
        public void setState(int state) {
            this.state = state;
        }

        public long getUserId() {
            return userId;
        }

        public String getAlias() {
            return alias;
        }

        public String getPhoto() {
            return photo;
        }

        public String getContent() {
            return content;
        }

        public DataJsonBean getDataJson() {
            return dataJson;
        }

        /**
         * An int rather than a boolean, so 1, 2 or any other nonzero value all mean the time is
         * shown.
         */
        public int getShowDate() {
            return showDate;
        }

        public long getCreateTime() {
            return createTime;
        }

        /**
         * 消息附带的卡片数据（商品、担保交易、图片等）
         */
        public static class DataJsonBean implements Serializable {

            /**
             * DataJsonBean is Serializable on its own although Data is not, so a card payload can
             * be serialized apart from its message. Its type field is separate from the message's
             * type. Setters cover id, cover, content, address and url, so a card can be filled in
             * locally.
             */
            private long id;

            private int type;

            private String name;

            private String pictureUrl;

            private String coverUrl;

            private String content;

            private String address;

            private String url;

            private int quantity;

            private float amount;

            /**
             * vouchStartTime and vouchEndTime bound a vouch period; nothing in this class checks
             * that the start comes before the end.
             */
            private long vouchStartTime;

            private long vouchEndTime;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getQuantity() {
                return quantity;
            }

            public float getAmount() {
                return amount;
            }

            public long getVouchStartTime() {
                return vouchStartTime;
            }

            public long getVouchEndTime() {
                return vouchEndTime;
            }
        }
    }

    /**
     * 消息列表的附加信息
     */
    public static class Extra {

        /**
         * 当前用户 id
         */
        private long userId;

        /**
         * 轮询新消息的间隔（毫秒）
         */
        private long refreshTime;

        /**
         * The lock and blacklist states are raw ints, and imGlobalLockMessage is the text that
         * goes with the lock state.
         */
        private int imGlobalLockState;

        private String imGlobalLockMessage;

        private int imGlobalBlackState;

        private NoticeVo notice;

        /**
         * Every list and object in Extra stays null when its field is absent, because nothing here
         * supplies a default, so check before iterating.
         */
        private List<ImPurchaseVo> imPurchaseList;

        private ImAtVo lastBeAtMessageInfo;

        /**
         * Each WithdrawVo names a message by id along with its new state; matching it against
         * Data.getId() and calling setState applies it to a message already shown.
         */
        private List<WithdrawVo> withdrawMessageList;

        public long getUserId() {
            return userId;
        }

        public long getRefreshTime() {
            return refreshTime;
        }

        public int getImGlobalLockState() {
            return imGlobalLockState;
        }

        public String getImGlobalLockMessage() {
            return imGlobalLockMessage;
        }

        public int getImGlobalBlackState() {
            return imGlobalBlackState;
        }

        public NoticeVo getNotice() {
            return notice;
        }

        public List<ImPurchaseVo> getImPurchaseList() {
            return imPurchaseList;
        }

        public ImAtVo getLastBeAtMessageInfo() {
            return lastBeAtMessageInfo;
        }

        public List<WithdrawVo> getWithdrawMessageList() {
            return withdrawMessageList;
        }

        /**
         * 群公告
         */
        public static class NoticeVo {

            private long id;

            private String title;

            private String content;

            private long createTime;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }
        }

        /**
         * 群内的采购信息
         */
        public static class ImPurchaseVo {

            private long id;

            private String content;

            private String address;

            private String phone;

            private List<String> picturePaths;

            public long getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getAddress() {
                return address;
            }

            public String getPhone() {
                return phone;
            }

            public List<String> getPicturePaths() {
                return picturePaths;
            }
        }

        /**
         * 被撤回的消息
         */
        public static class WithdrawVo {

            private long id;

            private int state;

            public long getId() {
                return id;
            }

            public int getState() {
                return state;
            }
        }
    }
}
