/*
 * Twenty int constants whose values fill 2131099648 through 2131099667 with no gap or repeat.
 * Fields are ordered by name, not value, so loading_bg, the lowest at 2131099648, sits mid-list.
 * As constant variables they are copied into every class that reads them at compile time, and they
 * can be used together as switch case labels.
 */
package com.belbenex.zhaimen;

public final class R$color {
    public static final int cell_border_color = 2131099653;
    public static final int cell_select_color = 2131099654;
    public static final int default_bg = 2131099649;
    public static final int gray_color = 2131099651;
    public static final int line_color = 2131099650;
    public static final int loading_bg = 2131099648;
    public static final int nav_color = 2131099652;
    public static final int umeng_socialize_color_group = 2131099656;
    public static final int umeng_socialize_comments_bg = 2131099655;
    /**
     * Shares its name with R$style.umeng_socialize_divider (2131296268); only the class qualifier
     * picks which value a reference gets.
     */
    public static final int umeng_socialize_divider = 2131099659;
    public static final int umeng_socialize_edit_bg = 2131099666;
    public static final int umeng_socialize_grid_divider_line = 2131099667;
    public static final int umeng_socialize_list_item_bgcolor = 2131099658;
    public static final int umeng_socialize_list_item_textcolor = 2131099657;
    public static final int umeng_socialize_text_friends_list = 2131099662;
    public static final int umeng_socialize_text_share_content = 2131099663;
    public static final int umeng_socialize_text_time = 2131099660;
    public static final int umeng_socialize_text_title = 2131099661;
    public static final int umeng_socialize_text_ucenter = 2131099665;
    public static final int umeng_socialize_ucenter_bg = 2131099664;
}
