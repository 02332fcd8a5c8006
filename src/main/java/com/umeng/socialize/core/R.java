package com.umeng.socialize.core;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }
        public static final int umeng_socialize_back_icon = 0x7f080375;
        public static final int umeng_socialize_btn_bg = 0x7f080376;
        public static final int umeng_socialize_copy = 0x7f080377;
        public static final int umeng_socialize_copyurl = 0x7f080378;
        public static final int umeng_socialize_delete = 0x7f080379;
        public static final int umeng_socialize_edit_bg = 0x7f08037a;
        public static final int umeng_socialize_menu_default = 0x7f08037c;
        public static final int umeng_socialize_more = 0x7f08037d;
        public static final int umeng_socialize_share_music = 0x7f080380;
        public static final int umeng_socialize_share_video = 0x7f080381;
        public static final int umeng_socialize_share_web = 0x7f080382;
    }

    public static final class id {
        private id() {
        }
        public static final int progress_bar_parent = 0x7f0a030a;
        public static final int root = 0x7f0a035d;
        public static final int socialize_image_view = 0x7f0a03ed;
        public static final int socialize_text_view = 0x7f0a03ee;
        public static final int umeng_back = 0x7f0a06c4;
        public static final int umeng_del = 0x7f0a06c5;
        public static final int umeng_image_edge = 0x7f0a06c6;
        public static final int umeng_share_btn = 0x7f0a06c7;
        public static final int umeng_share_icon = 0x7f0a06c8;
        public static final int umeng_socialize_follow = 0x7f0a06c9;
        public static final int umeng_socialize_follow_check = 0x7f0a06ca;
        public static final int umeng_socialize_share_bottom_area = 0x7f0a06cb;
        public static final int umeng_socialize_share_edittext = 0x7f0a06cc;
        public static final int umeng_socialize_share_titlebar = 0x7f0a06cd;
        public static final int umeng_socialize_share_word_num = 0x7f0a06ce;
        public static final int umeng_socialize_titlebar = 0x7f0a06cf;
        public static final int umeng_title = 0x7f0a06d0;
        public static final int umeng_web_title = 0x7f0a06d1;
        public static final int webView = 0x7f0a0746;
    }

    public static final class layout {
        private layout() {
        }
        public static final int socialize_share_menu_item = 0x7f0d0131;
        public static final int umeng_socialize_oauth_dialog = 0x7f0d026d;
        public static final int umeng_socialize_share = 0x7f0d026e;
    }

    public static final class string {
        private string() {
        }
        public static final int umeng_socialize_sharetodouban = 0x7f1101ec;
        public static final int umeng_socialize_sharetolinkin = 0x7f1101ed;
        public static final int umeng_socialize_sharetorenren = 0x7f1101ee;
        public static final int umeng_socialize_sharetosina = 0x7f1101ef;
        public static final int umeng_socialize_sharetotencent = 0x7f1101f0;
        public static final int umeng_socialize_sharetotwitter = 0x7f1101f1;
    }

    public static final class style {
        private style() {
        }
        public static final int Theme_UMDefault = 0x7f12017a;
        public static final int umeng_socialize_popup_dialog = 0x7f12021c;
    }
}
