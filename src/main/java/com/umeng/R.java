package com.umeng;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131165566;

        public static final int umeng_socialize_btn_bg = 2131165567;

        public static final int umeng_socialize_copy = 2131165568;

        public static final int umeng_socialize_copyurl = 2131165569;

        public static final int umeng_socialize_delete = 2131165570;

        public static final int umeng_socialize_edit_bg = 2131165571;

        public static final int umeng_socialize_menu_default = 2131165573;

        public static final int umeng_socialize_more = 2131165574;

        public static final int umeng_socialize_share_music = 2131165575;

        public static final int umeng_socialize_share_video = 2131165576;

        public static final int umeng_socialize_share_web = 2131165577;

        private drawable() {
        }
    }

    public static final class id {
        public static final int progress_bar_parent = 2131231599;

        public static final int root = 2131231674;

        public static final int socialize_image_view = 2131231726;

        public static final int socialize_text_view = 2131231727;

        public static final int umeng_back = 2131231874;

        public static final int umeng_del = 2131231875;

        public static final int umeng_image_edge = 2131231876;

        public static final int umeng_share_btn = 2131231877;

        public static final int umeng_share_icon = 2131231878;

        public static final int umeng_socialize_follow = 2131231879;

        public static final int umeng_socialize_follow_check = 2131231880;

        public static final int umeng_socialize_share_bottom_area = 2131231881;

        public static final int umeng_socialize_share_edittext = 2131231882;

        public static final int umeng_socialize_share_titlebar = 2131231883;

        public static final int umeng_socialize_share_word_num = 2131231884;

        public static final int umeng_socialize_titlebar = 2131231885;

        public static final int umeng_title = 2131231886;

        public static final int umeng_web_title = 2131231887;

        public static final int webView = 2131231932;

        private id() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131427603;

        public static final int umeng_socialize_oauth_dialog = 2131427619;

        public static final int umeng_socialize_share = 2131427620;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689504;

        public static final int umeng_socialize_sharetodouban = 2131689767;

        public static final int umeng_socialize_sharetolinkin = 2131689768;

        public static final int umeng_socialize_sharetorenren = 2131689769;

        public static final int umeng_socialize_sharetosina = 2131689770;

        public static final int umeng_socialize_sharetotencent = 2131689771;

        public static final int umeng_socialize_sharetotwitter = 2131689772;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131755477;

        public static final int umeng_socialize_popup_dialog = 2131755712;

        private style() {
        }
    }

}
