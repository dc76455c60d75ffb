/*
 * One hundred five int constants filling 2131361792 through 2131361896 with no gap or repeat,
 * ordered by name rather than value. Because they are distinct constant variables, they can serve
 * together as switch case labels, and javac copies them into the classes that read them. Several
 * names also appear in other R$ classes with other values, so the class qualifier is what selects
 * the number.
 */
package com.belbenex.zhaimen;

public final class R$id {
    public static final int ad_txt = 2131361817;
    public static final int address_layout = 2131361811;
    public static final int address_txt = 2131361813;
    /**
     * Holds the lowest value, 2131361792, and async_down_img_bar sits one above it at 2131361793.
     */
    public static final int async_down_image_imageview = 2131361792;
    public static final int async_down_img_bar = 2131361793;
    /**
     * With forward_btn and refresh_btn it takes the top three values, 2131361894 to 2131361896.
     * Their same-named drawables hold 2130837504, 2130837507 and 2130837519, and because all are
     * plain int a swapped reference still compiles.
     */
    public static final int back_btn = 2131361894;
    public static final int call_btn = 2131361810;
    public static final int cancel_btn = 2131361822;
    public static final int common_header_left_layout = 2131361794;
    public static final int content_layout = 2131361814;
    public static final int content_txt = 2131361815;
    public static final int distance_txt = 2131361812;
    public static final int error_layout = 2131361807;
    public static final int footer_load_more_layout = 2131361800;
    public static final int footer_progressBar = 2131361801;
    public static final int forward_btn = 2131361895;
    public static final int head_arrowImageView = 2131361802;
    public static final int head_progressBar = 2131361803;
    public static final int head_tipsTextView = 2131361804;
    /**
     * A different constant from headerView (2131361806) and header_title_txt (2131361796); header
     * itself is 2131361855.
     */
    public static final int header = 2131361855;
    public static final int headerView = 2131361806;
    public static final int header_left_btn = 2131361795;
    public static final int header_right_btn = 2131361798;
    public static final int header_right_layout = 2131361797;
    public static final int header_right_txt = 2131361799;
    public static final int header_title_txt = 2131361796;
    /**
     * listView (2131361841) and shopListView (2131361808) are separate values and are not
     * interchangeable.
     */
    public static final int listView = 2131361841;
    public static final int look_layout = 2131361818;
    public static final int msg_txt = 2131361805;
    public static final int progress_bar_parent = 2131361866;
    public static final int refresh_btn = 2131361896;
    public static final int search_text = 2131361840;
    public static final int section = 2131361837;
    public static final int share_layout = 2131361819;
    public static final int shopListView = 2131361808;
    public static final int sina_btn = 2131361820;
    public static final int slideBar = 2131361842;
    /**
     * title, title_txt (2131361809), header_title_txt (2131361796) and umeng_socialize_title
     * (2131361833) are four distinct values; title itself is 2131361838.
     */
    public static final int title = 2131361838;
    public static final int title_txt = 2131361809;
    public static final int tool_layout = 2131361892;
    public static final int umeng_socialize_alert_body = 2131361845;
    public static final int umeng_socialize_alert_button = 2131361847;
    public static final int umeng_socialize_alert_footer = 2131361846;
    public static final int umeng_socialize_avatar_imv = 2131361828;
    public static final int umeng_socialize_bind_cancel = 2131361854;
    public static final int umeng_socialize_bind_douban = 2131361852;
    public static final int umeng_socialize_bind_no_tip = 2131361853;
    public static final int umeng_socialize_bind_qzone = 2131361848;
    public static final int umeng_socialize_bind_renren = 2131361851;
    public static final int umeng_socialize_bind_sina = 2131361850;
    public static final int umeng_socialize_bind_tel = 2131361849;
    public static final int umeng_socialize_first_area = 2131361858;
    public static final int umeng_socialize_first_area_title = 2131361857;
    public static final int umeng_socialize_follow = 2131361863;
    /**
     * Shares its name with R$drawable.umeng_socialize_follow_check (2130837545); this one is
     * 2131361864, one above umeng_socialize_follow at 2131361863.
     */
    public static final int umeng_socialize_follow_check = 2131361864;
    public static final int umeng_socialize_follow_layout = 2131361870;
    public static final int umeng_socialize_full_alert_dialog_divider = 2131361861;
    public static final int umeng_socialize_full_alert_dialog_item_icon = 2131361830;
    public static final int umeng_socialize_full_alert_dialog_item_status = 2131361832;
    public static final int umeng_socialize_full_alert_dialog_item_text = 2131361831;
    /**
     * Spelled serach, so references must match that spelling exactly.
     */
    public static final int umeng_socialize_line_serach = 2131361839;
    public static final int umeng_socialize_list_fds = 2131361825;
    public static final int umeng_socialize_list_fds_root = 2131361827;
    public static final int umeng_socialize_list_progress = 2131361826;
    public static final int umeng_socialize_list_recently_fds_root = 2131361824;
    /**
     * Shares its name with the drawable at 2130837551. Here it is 2131361872, one below
     * umeng_socialize_location_progressbar at 2131361873.
     */
    public static final int umeng_socialize_location_ic = 2131361872;
    public static final int umeng_socialize_location_progressbar = 2131361873;
    public static final int umeng_socialize_platforms_lv = 2131361835;
    public static final int umeng_socialize_platforms_lv_second = 2131361836;
    public static final int umeng_socialize_post_fetch_image = 2131361880;
    public static final int umeng_socialize_progress = 2131361843;
    public static final int umeng_socialize_second_area = 2131361860;
    public static final int umeng_socialize_second_area_title = 2131361859;
    public static final int umeng_socialize_share_at = 2131361874;
    public static final int umeng_socialize_share_bottom_area = 2131361869;
    public static final int umeng_socialize_share_edittext = 2131361878;
    public static final int umeng_socialize_share_info = 2131361834;
    public static final int umeng_socialize_share_location = 2131361871;
    public static final int umeng_socialize_share_previewImg = 2131361875;
    public static final int umeng_socialize_share_previewImg_progressbar = 2131361877;
    public static final int umeng_socialize_share_previewImg_remove = 2131361876;
    public static final int umeng_socialize_share_root = 2131361867;
    public static final int umeng_socialize_share_titlebar = 2131361868;
    public static final int umeng_socialize_share_word_num = 2131361879;
    public static final int umeng_socialize_shareboard_image = 2131361881;
    /**
     * Spelled pltform, so references must use that spelling exactly.
     */
    public static final int umeng_socialize_shareboard_pltform_name = 2131361882;
    public static final int umeng_socialize_spinner_img = 2131361883;
    public static final int umeng_socialize_spinner_txt = 2131361884;
    public static final int umeng_socialize_switcher = 2131361823;
    public static final int umeng_socialize_text_view = 2131361829;
    public static final int umeng_socialize_tipinfo = 2131361844;
    public static final int umeng_socialize_title = 2131361833;
    /**
     * The title bar ids run leftBt 2131361885, middleTv 2131361886 and middle_tab 2131361887. Next
     * come title_middle_left and title_middle_right at 2131361888 and 2131361889, then rightBt at
     * 2131361890 and its progress at 2131361891.
     */
    public static final int umeng_socialize_title_bar_leftBt = 2131361885;
    public static final int umeng_socialize_title_bar_middleTv = 2131361886;
    public static final int umeng_socialize_title_bar_middle_tab = 2131361887;
    public static final int umeng_socialize_title_bar_rightBt = 2131361890;
    public static final int umeng_socialize_title_bar_rightBt_progress = 2131361891;
    public static final int umeng_socialize_title_middle_left = 2131361888;
    public static final int umeng_socialize_title_middle_right = 2131361889;
    public static final int umeng_socialize_titlebar = 2131361862;
    /**
     * Uses the prefix umeng_xp_ rather than umeng_socialize_, so a search by the longer prefix
     * misses it. Its value is 2131361856.
     */
    public static final int umeng_xp_ScrollView = 2131361856;
    /**
     * webView (2131361865) and webview (2131361816) differ only in letter case. Java treats them
     * as separate fields, so a one-letter slip selects the other id instead of failing to compile.
     */
    public static final int webView = 2131361865;
    public static final int webview = 2131361816;
    /**
     * Holds 2131361893. With tool_layout at 2131361892 it sits just below the back, forward and
     * refresh trio.
     */
    public static final int webview_progress_bar = 2131361893;
    public static final int weixin_btn = 2131361821;
}
