/*
 * Thirty int constants from 2130903040 to 2130903069, each one above the field before it, so value
 * order matches the name order shown. They are constant variables, copied by javac into the
 * classes that read them and usable as switch labels, and none repeats a value.
 */
package com.belbenex.zhaimen;

public final class R$layout {
    public static final int async_down_image_view = 2130903040;
    public static final int common_header_view = 2130903041;
    public static final int listview_footer = 2130903042;
    public static final int listview_header = 2130903043;
    public static final int loading_layout = 2130903044;
    public static final int main_activity = 2130903045;
    public static final int main_list_item = 2130903046;
    public static final int share_dialog_view = 2130903047;
    public static final int splash_activity = 2130903048;
    /**
     * The umeng_bak_ names sort before umeng_socialize_, so they take 2130903049 to 2130903052,
     * ahead of umeng_socialize_at_item at 2130903053.
     */
    public static final int umeng_bak_at_list = 2130903049;
    public static final int umeng_bak_at_list_item = 2130903050;
    public static final int umeng_bak_platform_item_simple = 2130903051;
    public static final int umeng_bak_platform_selector_dialog = 2130903052;
    public static final int umeng_socialize_at_item = 2130903053;
    public static final int umeng_socialize_at_overlay = 2130903054;
    public static final int umeng_socialize_at_view = 2130903055;
    public static final int umeng_socialize_base_alert_dialog = 2130903056;
    public static final int umeng_socialize_base_alert_dialog_button = 2130903057;
    public static final int umeng_socialize_bind_select_dialog = 2130903058;
    public static final int umeng_socialize_composer_header = 2130903059;
    public static final int umeng_socialize_failed_load_page = 2130903060;
    public static final int umeng_socialize_full_alert_dialog = 2130903061;
    public static final int umeng_socialize_full_alert_dialog_item = 2130903062;
    public static final int umeng_socialize_full_curtain = 2130903063;
    public static final int umeng_socialize_oauth_dialog = 2130903064;
    public static final int umeng_socialize_post_share = 2130903065;
    public static final int umeng_socialize_shareboard_item = 2130903066;
    public static final int umeng_socialize_simple_spinner_item = 2130903067;
    /**
     * Spelled titile, so references must use that spelling. It holds 2130903068, one below
     * web_activity, which is the last value.
     */
    public static final int umeng_socialize_titile_bar = 2130903068;
    public static final int web_activity = 2130903069;
}
