/*
 * Shared network constants: the UTF-8 charset name, a retry count of five and a timeout of 30000.
 */
package net.ralrodex.frameworks.config;

public class NetConstants {

	public static final String CHARSET = "UTF-8";
	public static final int RETRY_COUNT = 5;
	public static final int TIMEOUT = 30 * 1000;

}
