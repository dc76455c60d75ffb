/*
 * Ninety-seven int constants running from 2130837504 to 2130837600, each field exactly one above
 * the one before it, so value order matches the name order shown. Being constant variables, they
 * can serve as switch case labels and are copied by javac into the classes that read them. No two
 * share a value, and the range overlaps none of the other R$ classes here.
 */
package com.belbenex.zhaimen;

public final class R$drawable {
    /**
     * Holds 2130837504, the lowest value here. R$id also has a back_btn (2131361894), and both are
     * plain int, so the compiler cannot catch one used in place of the other.
     */
    public static final int back_btn = 2130837504;
    public static final int back_gray_btn = 2130837505;
    public static final int back_white_btn = 2130837506;
    /**
     * Also named in R$id (2131361895). Here it is 2130837507, three above back_btn, because
     * back_gray_btn and back_white_btn sit between them.
     */
    public static final int forward_btn = 2130837507;
    public static final int forward_gray_btn = 2130837508;
    public static final int ic_launcher = 2130837509;
    public static final int icon_address = 2130837510;
    public static final int icon_location = 2130837511;
    public static final int icon_logo = 2130837512;
    public static final int icon_look = 2130837513;
    public static final int icon_phone = 2130837514;
    /**
     * Directly follows icon_phone: 2130837514 becomes 2130837515.
     */
    public static final int icon_phone_sel = 2130837515;
    public static final int icon_remark = 2130837516;
    public static final int icon_share = 2130837517;
    public static final int input_bg = 2130837518;
    /**
     * Same name as R$id.refresh_btn (2131361896) but a different value, 2130837519. A swapped
     * reference still compiles because both are int.
     */
    public static final int refresh_btn = 2130837519;
    public static final int refresh_icon = 2130837520;
    public static final int splash_bg = 2130837521;
    public static final int splash_logo = 2130837522;
    public static final int umeng_socialize_action_back = 2130837523;
    public static final int umeng_socialize_action_back_normal = 2130837524;
    public static final int umeng_socialize_action_back_selected = 2130837525;
    public static final int umeng_socialize_at_button = 2130837526;
    public static final int umeng_socialize_at_normal = 2130837527;
    public static final int umeng_socialize_at_selected = 2130837528;
    public static final int umeng_socialize_bind_bg = 2130837529;
    public static final int umeng_socialize_button_blue = 2130837530;
    public static final int umeng_socialize_button_grey = 2130837531;
    public static final int umeng_socialize_button_grey_blue = 2130837532;
    public static final int umeng_socialize_button_login = 2130837533;
    public static final int umeng_socialize_button_login_normal = 2130837534;
    public static final int umeng_socialize_button_login_pressed = 2130837535;
    public static final int umeng_socialize_button_red = 2130837536;
    public static final int umeng_socialize_button_red_blue = 2130837537;
    public static final int umeng_socialize_button_white = 2130837538;
    public static final int umeng_socialize_button_white_blue = 2130837539;
    public static final int umeng_socialize_default_avatar = 2130837540;
    /**
     * In every _off/_on pair here the _off entry is one lower and directly precedes its partner,
     * for example douban at 2130837541 and 2130837542, or sina at 2130837578 and 2130837579.
     */
    public static final int umeng_socialize_douban_off = 2130837541;
    public static final int umeng_socialize_douban_on = 2130837542;
    public static final int umeng_socialize_facebook = 2130837543;
    public static final int umeng_socialize_fetch_image = 2130837544;
    /**
     * Also a name in R$id, where it is 2131361864. Here it is 2130837545, right before follow_off
     * at 2130837546 and follow_on at 2130837547.
     */
    public static final int umeng_socialize_follow_check = 2130837545;
    public static final int umeng_socialize_follow_off = 2130837546;
    public static final int umeng_socialize_follow_on = 2130837547;
    public static final int umeng_socialize_google = 2130837548;
    public static final int umeng_socialize_light_bar_bg = 2130837549;
    public static final int umeng_socialize_light_bar_bg_pad = 2130837550;
    /**
     * R$id.umeng_socialize_location_ic holds 2131361872. This one is 2130837551, one below
     * location_off.
     */
    public static final int umeng_socialize_location_ic = 2130837551;
    public static final int umeng_socialize_location_off = 2130837552;
    public static final int umeng_socialize_location_on = 2130837553;
    public static final int umeng_socialize_nav_bar_bg = 2130837554;
    public static final int umeng_socialize_nav_bar_bg_pad = 2130837555;
    public static final int umeng_socialize_oauth_check = 2130837556;
    public static final int umeng_socialize_oauth_check_off = 2130837557;
    public static final int umeng_socialize_oauth_check_on = 2130837558;
    public static final int umeng_socialize_qq_off = 2130837559;
    public static final int umeng_socialize_qq_on = 2130837560;
    public static final int umeng_socialize_qzone_off = 2130837561;
    public static final int umeng_socialize_qzone_on = 2130837562;
    /**
     * Spelled refersh, so references must use that spelling. It is a separate value from
     * refresh_btn (2130837519) and refresh_icon (2130837520).
     */
    public static final int umeng_socialize_refersh = 2130837563;
    public static final int umeng_socialize_renren_off = 2130837564;
    public static final int umeng_socialize_renren_on = 2130837565;
    public static final int umeng_socialize_search_icon = 2130837566;
    public static final int umeng_socialize_shape_solid_black = 2130837567;
    public static final int umeng_socialize_shape_solid_grey = 2130837568;
    public static final int umeng_socialize_share_music = 2130837569;
    public static final int umeng_socialize_share_pic = 2130837570;
    public static final int umeng_socialize_share_to_button = 2130837571;
    public static final int umeng_socialize_share_transparent_corner = 2130837572;
    public static final int umeng_socialize_share_video = 2130837573;
    public static final int umeng_socialize_shareboard_item_background = 2130837574;
    public static final int umeng_socialize_sidebar_normal = 2130837575;
    public static final int umeng_socialize_sidebar_selected = 2130837576;
    public static final int umeng_socialize_sidebar_selector = 2130837577;
    public static final int umeng_socialize_sina_off = 2130837578;
    public static final int umeng_socialize_sina_on = 2130837579;
    public static final int umeng_socialize_title_back_bt = 2130837580;
    public static final int umeng_socialize_title_back_bt_normal = 2130837581;
    public static final int umeng_socialize_title_back_bt_selected = 2130837582;
    public static final int umeng_socialize_title_right_bt = 2130837583;
    public static final int umeng_socialize_title_right_bt_normal = 2130837584;
    public static final int umeng_socialize_title_right_bt_selected = 2130837585;
    public static final int umeng_socialize_title_tab_button_left = 2130837586;
    public static final int umeng_socialize_title_tab_button_right = 2130837587;
    public static final int umeng_socialize_title_tab_left_normal = 2130837588;
    public static final int umeng_socialize_title_tab_left_pressed = 2130837589;
    public static final int umeng_socialize_title_tab_right_normal = 2130837590;
    public static final int umeng_socialize_title_tab_right_pressed = 2130837591;
    public static final int umeng_socialize_twitter = 2130837592;
    public static final int umeng_socialize_tx_off = 2130837593;
    public static final int umeng_socialize_tx_on = 2130837594;
    /**
     * The _gray variants sit one above their base: wechat 2130837595 then 2130837596, and wxcircle
     * 2130837598 then 2130837599. The same holds for forward_btn 2130837507 and forward_gray_btn
     * 2130837508.
     */
    public static final int umeng_socialize_wechat = 2130837595;
    public static final int umeng_socialize_wechat_gray = 2130837596;
    public static final int umeng_socialize_window_shadow_pad = 2130837597;
    public static final int umeng_socialize_wxcircle = 2130837598;
    public static final int umeng_socialize_wxcircle_gray = 2130837599;
    /**
     * Holds 2130837600, the top of the range. That is 2130837504 plus 96, matching its place as
     * the 97th field.
     */
    public static final int umeng_socialize_x_button = 2130837600;
}
