/*
 * Builds an Apache DefaultHttpClient whose https scheme on port 443 uses this factory and whose
 * http scheme on port 80 uses plain sockets, sharing connections through
 * ThreadSafeClientConnManager. The factory makes its sockets from its own TLS SSLContext, set up
 * with the platform's default key and trust managers. It does not use the context the parent
 * builds from the given truststore.
 */
package net.ralrodex.frameworks.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import net.ralrodex.frameworks.util.Logger;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;

public class LenientSslSocketFactory extends SSLSocketFactory {

	SSLContext sslContext = SSLContext.getInstance("TLS");

	// 使用平台默认的证书验证
	public LenientSslSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
		super(truststore);
		sslContext.init(null, null, null);
	}

	public static DefaultHttpClient createClient(HttpParams params) {
		DefaultHttpClient ret = null;
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// load(null, null) gives an empty keystore; a KeyStore must be loaded before the
			// parent constructor can use it.
			trustStore.load(null, null);
			SSLSocketFactory sf = new LenientSslSocketFactory(trustStore);
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));
			ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);
			ret = new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			Logger.logFormatted("error:%s", e.getMessage());
			ret = new DefaultHttpClient();
		}
		return ret;
	}

	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		// The layered socket is checked against the host with the parent's hostname verifier,
		// which throws an IOException on mismatch before the socket is returned.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}
}
