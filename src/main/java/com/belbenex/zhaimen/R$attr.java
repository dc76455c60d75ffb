/*
 * Declares no constants, so nothing can be read from this class.
 */
package com.belbenex.zhaimen;

public final class R$attr {
}
