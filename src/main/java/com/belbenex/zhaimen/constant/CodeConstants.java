/*
 * Holds two integer codes: a limit of 19 and a none value of 0.
 */
package com.belbenex.zhaimen.constant;

public final class CodeConstants {
    public static final int CODE_LIMIT = 19;
    public static final int CODE_NONE = 0;
}
