/*
 * Fifteen int constants filling 2131296256 through 2131296270 with no gap or repeat, listed by
 * name rather than value. Theme_UMDefault (2131296267) comes first in the list, while
 * loading_dialog_bg_style holds the lowest value.
 */
package com.belbenex.zhaimen;

public final class R$style {
    public static final int Theme_UMDefault = 2131296267;
    public static final int Theme_UMDialog = 2131296266;
    public static final int loading_dialog_bg_style = 2131296256;
    public static final int share_dialog_btn_style = 2131296257;
    public static final int umeng_socialize_action_bar_item_im = 2131296259;
    public static final int umeng_socialize_action_bar_item_tv = 2131296260;
    public static final int umeng_socialize_action_bar_itemlayout = 2131296258;
    public static final int umeng_socialize_dialog_anim_fade = 2131296264;
    public static final int umeng_socialize_dialog_animations = 2131296263;
    /**
     * Same name as R$color.umeng_socialize_divider (2131099659). This one is 2131296268, and only
     * the class qualifier tells them apart.
     */
    public static final int umeng_socialize_divider = 2131296268;
    public static final int umeng_socialize_edit_padding = 2131296270;
    public static final int umeng_socialize_list_item = 2131296269;
    public static final int umeng_socialize_popup_dialog = 2131296262;
    public static final int umeng_socialize_popup_dialog_anim = 2131296261;
    public static final int umeng_socialize_shareboard_animation = 2131296265;
}
