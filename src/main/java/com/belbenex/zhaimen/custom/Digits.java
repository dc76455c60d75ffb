/*
 * Holds the characters '0' to '3' as named char constants; the private constructor prevents
 * instances.
 */
package com.belbenex.zhaimen.custom;

class Digits {
	/** 数字0 */
	final static char DIGIT_0 = '0';
	/** 数字1 */
	final static char DIGIT_1 = '1';
	/** 数字2 */
	final static char DIGIT_2 = '2';
	/** 数字3 */
	final static char DIGIT_3 = '3';

	private Digits() {

	}
}
