/*
 * Declares an empty public class with no fields or methods.
 */
package com.belbenex.zhaimen.constant;

public class Placeholder {
}
