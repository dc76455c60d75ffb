/*
 * Five int constants, 2131034112 to 2131034116, each one above the field before it, which javac
 * inlines into the classes that read them.
 */
package com.belbenex.zhaimen;

public final class R$xml {
    public static final int ad_bg = 2131034112;
    public static final int common_single_cell_selector = 2131034113;
    public static final int loading_bg_style = 2131034114;
    public static final int phone_btn_selector = 2131034115;
    public static final int reload_btn_selector = 2131034116;
}
