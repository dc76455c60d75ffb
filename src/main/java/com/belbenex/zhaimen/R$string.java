/*
 * Eighty-eight int constants filling 2131230720 through 2131230807 with no gap or repeat, listed
 * by name rather than value. app_name holds the lowest, and the highest, 2131230807, is the sixth
 * field. They are constant variables, so javac copies each into the classes that read them, and
 * they can be used together as switch case labels.
 */
package com.belbenex.zhaimen;

public final class R$string {
    /**
     * ad (2131230742) and add (2131230728) differ by one letter and hold unrelated values, so a
     * slip between them still compiles.
     */
    public static final int ad = 2131230742;
    public static final int add = 2131230728;
    public static final int app_name = 2131230720;
    /**
     * A separate value from umeng_socialize_cancel_btn_str (2131230803); cancel itself is
     * 2131230726.
     */
    public static final int cancel = 2131230726;
    public static final int close = 2131230729;
    public static final int com_facebook_loading = 2131230807;
    public static final int exit_application_message = 2131230730;
    public static final int load_more_text = 2131230724;
    public static final int look = 2131230740;
    /**
     * loosen_refresh_text, pull_down_refresh_text, refreshing_text and load_more_text take
     * 2131230721 to 2131230724, directly after app_name.
     */
    public static final int loosen_refresh_text = 2131230721;
    public static final int network_connection_error = 2131230738;
    public static final int not_data = 2131230735;
    public static final int not_found_data = 2131230739;
    public static final int ok = 2131230725;
    public static final int parse_data_error = 2131230732;
    public static final int pull_down_refresh_text = 2131230722;
    /**
     * The four pull_to_refresh_ labels hold 2131230748 to 2131230751. By value their order is
     * pull, release, refreshing, tap, not the name order listed.
     */
    public static final int pull_to_refresh_pull_label = 2131230748;
    public static final int pull_to_refresh_refreshing_label = 2131230750;
    public static final int pull_to_refresh_release_label = 2131230749;
    public static final int pull_to_refresh_tap_label = 2131230751;
    public static final int refreshing_text = 2131230723;
    public static final int reload_data = 2131230737;
    public static final int request_data = 2131230734;
    /**
     * request_data (2131230734), request_data_error (2131230731) and request_data_failed
     * (2131230736) are three separate values, so choosing the wrong suffix compiles silently.
     */
    public static final int request_data_error = 2131230731;
    public static final int request_data_failed = 2131230736;
    public static final int request_location = 2131230733;
    public static final int save = 2131230727;
    /**
     * Shares a stem with umeng_socialize_share (2131230806) but holds a different value,
     * 2131230741.
     */
    public static final int share = 2131230741;
    public static final int share_failed = 2131230747;
    /**
     * share_start, share_success and share_failed run 2131230745, 2131230746 and 2131230747 in
     * that order, which differs from their order in the list.
     */
    public static final int share_start = 2131230745;
    public static final int share_success = 2131230746;
    public static final int share_to_sina = 2131230743;
    public static final int share_to_weixin = 2131230744;
    public static final int umeng_example_home_btn_plus = 2131230800;
    public static final int umeng_socialize_back = 2131230755;
    public static final int umeng_socialize_cancel_btn_str = 2131230803;
    public static final int umeng_socialize_comment = 2131230753;
    public static final int umeng_socialize_comment_detail = 2131230754;
    public static final int umeng_socialize_content_hint = 2131230802;
    public static final int umeng_socialize_friends = 2131230757;
    public static final int umeng_socialize_img_des = 2131230805;
    public static final int umeng_socialize_login = 2131230768;
    public static final int umeng_socialize_login_qq = 2131230767;
    /**
     * By value these run msg_sec 2131230761, msg_min 2131230762, msg_hor 2131230763, the reverse
     * of the listed order.
     */
    public static final int umeng_socialize_msg_hor = 2131230763;
    public static final int umeng_socialize_msg_min = 2131230762;
    public static final int umeng_socialize_msg_sec = 2131230761;
    public static final int umeng_socialize_near_At = 2131230756;
    public static final int umeng_socialize_network_break_alert = 2131230752;
    public static final int umeng_socialize_send = 2131230758;
    public static final int umeng_socialize_send_btn_str = 2131230804;
    public static final int umeng_socialize_share = 2131230806;
    public static final int umeng_socialize_share_content = 2131230766;
    public static final int umeng_socialize_text_add_custom_platform = 2131230799;
    public static final int umeng_socialize_text_authorize = 2131230770;
    public static final int umeng_socialize_text_choose_account = 2131230769;
    public static final int umeng_socialize_text_comment_hint = 2131230774;
    /**
     * The eight _key entries occupy one unbroken run, 2131230791 to 2131230798.
     */
    public static final int umeng_socialize_text_douban_key = 2131230796;
    public static final int umeng_socialize_text_friend_list = 2131230775;
    public static final int umeng_socialize_text_loading_message = 2131230790;
    public static final int umeng_socialize_text_login_fail = 2131230773;
    public static final int umeng_socialize_text_qq_key = 2131230793;
    public static final int umeng_socialize_text_qq_zone_key = 2131230794;
    public static final int umeng_socialize_text_renren_key = 2131230795;
    public static final int umeng_socialize_text_sina_key = 2131230792;
    public static final int umeng_socialize_text_tencent_key = 2131230791;
    public static final int umeng_socialize_text_tencent_no_connection = 2131230777;
    public static final int umeng_socialize_text_tencent_no_install = 2131230780;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131230778;
    public static final int umeng_socialize_text_tencent_version_no_match = 2131230779;
    public static final int umeng_socialize_text_ucenter = 2131230772;
    public static final int umeng_socialize_text_unauthorize = 2131230771;
    public static final int umeng_socialize_text_visitor = 2131230776;
    /**
     * Spelled waitting. Of the ten waitting entries, nine fill 2131230781 to 2131230789, but
     * waitting_share is apart at 2131230801.
     */
    public static final int umeng_socialize_text_waitting = 2131230781;
    public static final int umeng_socialize_text_waitting_message = 2131230789;
    public static final int umeng_socialize_text_waitting_qq = 2131230786;
    public static final int umeng_socialize_text_waitting_qzone = 2131230787;
    public static final int umeng_socialize_text_waitting_redirect = 2131230788;
    public static final int umeng_socialize_text_waitting_share = 2131230801;
    public static final int umeng_socialize_text_waitting_weixin = 2131230782;
    public static final int umeng_socialize_text_waitting_weixin_circle = 2131230783;
    public static final int umeng_socialize_text_waitting_yixin = 2131230784;
    public static final int umeng_socialize_text_waitting_yixin_circle = 2131230785;
    public static final int umeng_socialize_text_weixin_circle_key = 2131230798;
    public static final int umeng_socialize_text_weixin_key = 2131230797;
    public static final int umeng_socialize_tip_blacklist = 2131230759;
    public static final int umeng_socialize_tip_loginfailed = 2131230760;
    public static final int umeng_socialize_ucenter_login_title_guide = 2131230764;
    public static final int umeng_socialize_ucenter_login_title_platform = 2131230765;
}
