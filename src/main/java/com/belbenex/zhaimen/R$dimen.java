/*
 * Twelve int constants filling 2131165184 through 2131165195 with no gaps or repeats, listed by
 * name rather than value. loding_dialog_margin_bottom holds the lowest, 2131165184, and
 * loding_dialog_pading follows at 2131165185.
 */
package com.belbenex.zhaimen;

public final class R$dimen {
    public static final int alphabet_size = 2131165193;
    public static final int cell_content_margin = 2131165189;
    public static final int edit_min_height = 2131165188;
    public static final int list_line_height = 2131165190;
    public static final int list_prograss_size = 2131165186;
    public static final int loding_dialog_margin_bottom = 2131165184;
    public static final int loding_dialog_pading = 2131165185;
    public static final int nav_height = 2131165187;
    public static final int tool_view_margin = 2131165191;
    public static final int transparent_dialog_margin_bottom = 2131165192;
    /**
     * The two umeng_socialize_pad_window entries hold the top two values, 2131165194 and
     * 2131165195.
     */
    public static final int umeng_socialize_pad_window_height = 2131165194;
    public static final int umeng_socialize_pad_window_width = 2131165195;
}
