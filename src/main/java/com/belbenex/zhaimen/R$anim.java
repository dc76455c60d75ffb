/*
 * Six int constants, 2130968576 to 2130968581, each one above the field before it. Javac copies
 * each value into the classes that read it, so those classes need recompiling if a value changes.
 */
package com.belbenex.zhaimen;

public final class R$anim {
    public static final int umeng_socialize_fade_in = 2130968576;
    public static final int umeng_socialize_fade_out = 2130968577;
    public static final int umeng_socialize_shareboard_animation_in = 2130968578;
    public static final int umeng_socialize_shareboard_animation_out = 2130968579;
    public static final int umeng_socialize_slide_in_from_bottom = 2130968580;
    public static final int umeng_socialize_slide_out_from_bottom = 2130968581;
}
