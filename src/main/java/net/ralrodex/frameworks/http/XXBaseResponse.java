/*
 * Base for parsed responses. The constructor routes the raw text to the subclass's parseJson,
 * parseXml or parseOther by parse type, defaulting to JSON. It sets failed when parsing throws.
 */
package net.ralrodex.frameworks.http;

import org.json.JSONObject;

import net.ralrodex.frameworks.util.Logger;

/**
 * HTTP请求回调对象基类
 * 
 */
public abstract class XXBaseResponse {

	protected boolean failed = false;

	public XXBaseResponse(String str) {
		this(str, ResponseParseType.JSON);
	}

	public XXBaseResponse(String str, ResponseParseType types) {
		// These calls run before the subclass constructor body and field initializers, so a
		// subclass field with an initializer is overwritten after parsing.
		try {
			switch (types) {
			case JSON:
				parseJson(new JSONObject(str));
				break;
			case XML:
				parseXml(str);
				break;
			case OTHER:
			default:
				parseOther(str);
				break;
			}
		} catch (Exception ex) {
			failed = true;
			Logger.log(ex.getMessage());
		}
	}

	public abstract void parseOther(String str);

	public abstract void parseJson(JSONObject obj);

	public abstract void parseXml(String str);

	public enum ResponseParseType {
		JSON(1), XML(2), OTHER(9);

		private final int mValue;

		private ResponseParseType(int value) {
			this.mValue = value;
		}

		public int getValue() {
			return this.mValue;
		}
	}

	public boolean isFailed() {
		return this.failed;
	}
}
