/*
 * Implements X509TrustManager with two check methods that return without throwing, so any
 * certificate chain passes, while getAcceptedIssuers returns null rather than an array.
 */
package net.ralrodex.frameworks.http;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Bypass certificate verification
 *
 */
class TrustAllManager implements X509TrustManager {
	final LenientSslSocketFactory factory;

	TrustAllManager(LenientSslSocketFactory factory) {
		this.factory = factory;
	}

	public void checkClientTrusted(X509Certificate[] chain, String authType) {
	}

	public void checkServerTrusted(X509Certificate[] chain, String authType) {
	}

	public X509Certificate[] getAcceptedIssuers() {
		return null;
	}
}
