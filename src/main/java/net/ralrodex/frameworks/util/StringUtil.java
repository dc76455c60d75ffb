/*
 * String helpers: MD5 hex digests with optional slicing, pattern checks for e-mail and
 * mobile-number formats, and an emptiness test. The pattern checks return false on null input
 * because the exception is caught and logged.
 */
package net.ralrodex.frameworks.util;

import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串操作相关通用方法类
 * 
 */
public class StringUtil {

	/**
	 * 字符串MD5加密处理
	 * 
	 * @param str
	 *            原字符串
	 * @param beginIndex
	 *            截取起始位置，与endIndex均大于0时才截取
	 * @param endIndex
	 *            截取结束位置，与beginIndex均大于0时才截取
	 * @return 加密后的字符串
	 */
	public static String md5Substring(String str, int beginIndex, int endIndex) {
		MessageDigest digest = null;
		try {
			digest = MessageDigest.getInstance("MD5");
			digest.reset();
			digest.update(str.getBytes("UTF-8"));
		} catch (Exception ex) {
			Logger.log(ex.getMessage());
		}
		byte[] strByte = digest.digest();
		StringBuffer sb = new StringBuffer();
		// Each byte becomes two lowercase hex digits, with a leading 0 when toHexString gives one
		// digit: 0x0a gives "0a" and 0xff gives "ff", so 16 bytes yield 32 characters.
		for (int i = 0; i < strByte.length; i++) {
			if (Integer.toHexString(0xFF & strByte[i]).length() == 1) {
				sb.append("0").append(Integer.toHexString(0xFF & strByte[i]));
			} else {
				sb.append(Integer.toHexString(0xFF & strByte[i]));
			}
		}
		// Slicing needs both indexes above 0, so a begin of 0 returns the whole string: (s, 0, 8)
		// gives 32 characters, while (s, 8, 24) gives characters 8 to 23. An endIndex over 32
		// throws.
		if (beginIndex > 0 && endIndex > 0) {
			return sb.substring(beginIndex, endIndex);
		} else {
			return sb.toString();
		}
	}

	public static String md5(String str) {
		return md5Substring(str, -1, -1);
	}

	public static boolean isEmail(String email) {
		boolean result = false;
		try {
			String check = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
			Pattern regex = Pattern.compile(check);
			Matcher matcher = regex.matcher(email);
			result = matcher.matches();
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
		return result;
	}

	public static boolean isPhoneNumber(String number) {
		boolean result = false;
		try {
			// Accepts exactly 11 digits whose first two are 13, 15, 17 or 18: "13012345678"
			// matches and "14012345678" does not.
			String check = "^((13[0-9])|(15[0-9])|(17[0-9])|(18[0-9]))\\d{8}$";
			Pattern regex = Pattern.compile(check);
			Matcher matcher = regex.matcher(number);
			result = matcher.matches();
		} catch (Exception ex) {
			Logger.log(ex.getMessage());
		}
		return result;
	}

	public static boolean isNotEmpty(String str) {
		// Null, "" and "null" in any letter case count as empty; a single space does not.
		return (str != null && !str.equals("") && !str.equalsIgnoreCase("null"));
	}

}
