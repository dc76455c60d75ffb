/*
 * Holds one compile-time boolean, false, which javac copies into each class that reads it.
 */
package com.belbenex.zhaimen;

public final class BuildFlags {

    public static final boolean enabled = false;
}
