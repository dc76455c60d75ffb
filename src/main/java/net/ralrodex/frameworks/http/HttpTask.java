/*
 * Runs one HTTP request on whatever thread executes it and reports the outcome through an
 * HttpCallback. run wraps executeWithRetry, which repeats sendRequest after thrown exceptions.
 * sendRequest posts a multipart body over HttpURLConnection when formData holds streams, and
 * otherwise executes the prepared Apache request. On either path a 200 body becomes text for
 * parseResponse and notifySuccess, while other codes go straight to notifyFailure.
 */
package net.ralrodex.frameworks.http;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.ralrodex.frameworks.config.NetConstants;
import net.ralrodex.frameworks.util.Logger;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class HttpTask implements Runnable {

	private AbstractHttpClient client;
	private HttpContext context;
	private HttpUriRequest request;
	private HttpCallback callback;
	private int retryCount;
	private String url;
	private RequestParams formData;
	private Map headers;

	/**
	 * Sets only the fields uploadMultipart reads; client and request stay null, so this task needs
	 * formData with at least one stream.
	 */
	public HttpTask(String url, RequestParams formData, Map headers, HttpCallback httpCallback) {
		this.url = url;
		this.formData = formData;
		this.callback = httpCallback;
		this.headers = headers;
	}

	/**
	 * Sets only the fields for the client.execute path; formData stays null, so sendRequest never
	 * uploads.
	 */
	public HttpTask(AbstractHttpClient client, HttpContext context, HttpUriRequest httpRequest, HttpCallback httpCallback) {
		this.client = client;
		this.context = context;
		this.request = httpRequest;
		this.callback = httpCallback;
	}

	private void deliverResult(String content) {
		XXBaseResponse response = callback.parseResponse(content);
		callback.notifySuccess(response);
	}

	private void handleResponse(HttpResponse response) throws IOException {
		StatusLine status = response.getStatusLine();
		// Only an exact 200 counts as success; any other code, including other 2xx codes, ends in
		// notifyFailure.
		if (status.getStatusCode() == 200) {
			HttpEntity entity = response.getEntity();
			StringBuilder sb = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent(), Charset.forName(NetConstants.CHARSET)), 8192);
			String line = null;
			// Each line gets "\n" appended, so line endings become "\n" and the text always ends
			// with one: a body "a\r\nb" yields "a\nb\n".
			while ((line = reader.readLine()) != null) {
				sb.append(line).append("\n");
			}
			entity.consumeContent();
			deliverResult(sb.toString());
		} else {
			// Consuming the body releases the connection back to the pool.
			EntityUtils.consume(response.getEntity());
			callback.notifyFailure(new HttpResponseException(status.getStatusCode(), status.getReasonPhrase()));
		}
	}

	private void sendRequest() throws Exception {
		// A null formData, or one with no streams, takes the Apache client path even if it holds
		// plain params.
		if (formData == null || formData.getStreams().size() == 0) {
			HttpResponse response = client.execute(request, context);
			handleResponse(response);
			return;
		}
		uploadMultipart();
	}

	private void uploadMultipart() throws Exception {
		String boundary = UUID.randomUUID().toString();
		HttpURLConnection conn = null;
		String result = "";
		try {
			URL url = new URL(this.url);//创建URL对象
			conn = (HttpURLConnection) url.openConnection();//打开URL连接
			conn.setReadTimeout(NetConstants.TIMEOUT);
			conn.setConnectTimeout(NetConstants.TIMEOUT);
			//设置URLConnection参数
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);

			//设置请求的方法为Post请求
			conn.setRequestMethod("POST");
			conn.setRequestProperty("connection", "keep-alive");
			conn.setRequestProperty("Charsert", NetConstants.CHARSET);
			//设置Content-Type中的参数，分隔符一要和附加文件的是一致
			conn.setRequestProperty("Content-Type", "multipart/form-data" + ";boundary=" + boundary);
			//设置请求头
			if (this.headers != null) {
				for (Object key : this.headers.keySet()) {
					conn.setRequestProperty((String) key, (String) this.headers.get(key));
				}
			}
			// All text params are gathered here and written in one go; with boundary "abc" and
			// {a=1} the part is "--abc\r\nContent-Disposition: form-data;
			// name=\"a\"\r\n\r\n1\r\n".
			StringBuilder requestMsg = new StringBuilder();
			OutputStream out = conn.getOutputStream();//获取连接对象中的输出流对象
			DataOutputStream dos = new DataOutputStream(out);

			//放置普通的请求参数
			if (formData.getParams().size() > 0) {
				for (Map.Entry mapEntry : (Set<Map.Entry>) formData.getParams().entrySet()) {
					requestMsg.append("--");
					requestMsg.append(boundary);
					requestMsg.append("\r\n");
					requestMsg.append("Content-Disposition: form-data; name=\"" + mapEntry.getKey() + "\"\r\n\r\n");
					requestMsg.append(mapEntry.getValue());
					requestMsg.append("\r\n");
				}
			}

			if (!requestMsg.toString().equals("")) {
				Logger.logFormatted("Upload file params:%s",requestMsg.toString());
				dos.write(requestMsg.toString().getBytes());
			}

			//放置文件请求参数
			if (formData.getStreams().size() > 0) {
				for (Map.Entry mapEntry : (Set<Map.Entry>) formData.getStreams().entrySet()) {
					StringBuilder requestBodyInfo = new StringBuilder();

					requestBodyInfo.append("--");
					requestBodyInfo.append(boundary);
					requestBodyInfo.append("\r\n");
					// Every stream is sent as a file named after its key plus ".jpg", whatever its
					// content; key "avatar" gives filename "avatar.jpg".
					requestBodyInfo.append("Content-Disposition: form-data; name=\"" + mapEntry.getKey() + "\"; filename=\"" + mapEntry.getKey() + ".jpg" + "\"");
					requestBodyInfo.append("\r\n" + "\r\n");
					dos.write(requestBodyInfo.toString().getBytes());
					Logger.logFormatted("Upload file:%s",requestBodyInfo.toString());
					//获取文件输入流对象
					byte[] buffer = new byte[4096];
					int len;
					// Copies the stream in 4096-byte chunks until read returns -1, then closes it
					// here, so callers hand over each stream.
					while ((len = ((InputStream) mapEntry.getValue()).read(buffer)) != -1) {
						dos.write(buffer, 0, len);
					}
					((InputStream) mapEntry.getValue()).close();
					dos.write("\r\n".getBytes());
					Logger.logFormatted("Upload file:%s",requestBodyInfo.toString());
				}
			}

			// The closing delimiter adds "--" after the boundary, giving "--abc--\r\n" for
			// boundary "abc".
			String strEndMsg = String.format("%s%s%s%s", "--", boundary, "--", "\r\n");

			Logger.logFormatted("Upload file end:%s",strEndMsg);

			dos.write(strEndMsg.getBytes());
			dos.flush();

			int responseCode = conn.getResponseCode(); //得到返回的响应码(get响应吗)
			if (responseCode == 200) {
				InputStreamReader inputStream = new InputStreamReader(conn.getInputStream(), Charset.forName(NetConstants.CHARSET));
				StringBuilder sb = new StringBuilder();
				int ch;
				// Reads one char at a time, keeping the body as sent, unlike handleResponse, which
				// rebuilds it line by line.
				while ((ch = inputStream.read()) != -1) {
					sb.append((char) ch);
				}
				result = sb.toString();
				Logger.log(sb.toString());
			} else {
				// A non-200 code reports failure and returns without throwing, so it is not
				// retried and deliverResult is skipped; finally still disconnects.
				callback.notifyFailure(new HttpResponseException(responseCode, conn.getResponseMessage()));
				return;
			}
			dos.close();
		} catch (Exception ex) {
			// Rethrown so executeWithRetry can try again and run can report the last error.
			Logger.log(ex.getMessage());
			throw ex;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		deliverResult(result);
	}

	private void executeWithRetry() throws Exception {
		Exception thrown = null;
		int tries = 0;
		// Makes at most retryCount + 1 attempts: with retryCount 2, three failures raise tries to
		// 3, 3 <= 2 is false, and the third error is thrown; the default 0 gives one attempt.
		do {
			try {
				sendRequest();
				thrown = null;
			} catch (Exception err) {
				thrown = err;
				tries++;
				continue;
			}
			break;
		} while (tries <= retryCount);

		if (thrown != null) {
			throw thrown;
		}
	}

	/**
	 * Afterwards run skips notifyStart, notifyFinish and notifyFailure, since it checks callback
	 * for null before each.
	 */
	public void clearCallback() {
		this.callback = null;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public int getRetryCount() {
		return this.retryCount;
	}

	public void run() {
		try {
			if (this.callback != null) {
				callback.notifyStart();
			}
			executeWithRetry();
			if (this.callback != null) {
				callback.notifyFinish();
			}
		} catch (Exception err) {
			// Here notifyFinish precedes notifyFailure, while a non-200 response reports failure
			// before run calls notifyFinish.
			if (this.callback != null) {
				callback.notifyFinish();
				callback.notifyFailure(err);
			}
		}
	}
}
