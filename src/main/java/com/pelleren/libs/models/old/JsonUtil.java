/*
 * Static helpers that read one key from an org.json object and turn every failure into a default
 * instead of throwing. Most of them first read the value as text and return the type's zero value
 * when that text is empty or "null". A missing key, an empty value and a JSON null therefore look
 * the same to callers.
 */
package com.pelleren.libs.models.old;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
	public static String getString(JSONObject json, String key) {
		try {
			if (json.getString(key).equals("")
					|| json.getString(key).equals("null")) {
				return "";
			} else {
				return json.getString(key);
			}

		} catch (JSONException e) {
			return "";
		}
	}
	
	/**
	 * Unlike getString, this returns the text "null" unchanged; only an empty value or a missing
	 * key gives "".
	 */
	public static String getStringNotNull(JSONObject json, String key) {
		try {
			if (json.getString(key).equals("")) {
				return "";
			} else {
				return json.getString(key);
			}

		} catch (JSONException e) {
			return "";
		}
	}

	public static int getInt(JSONObject json, String key) {
		try {
			if (json.getString(key).equals("")
					|| json.getString(key).equals("null")) {
				return 0;
			} else {
				// Non-empty text that is not a number, such as "abc", makes json.getInt throw,
				// which is caught and gives 0.
				return json.getInt(key);
			}
		} catch (JSONException e) {
			return 0;
		}
	}
	
	public static long getLong(JSONObject json, String key) {
		try {
			if (json.getString(key).equals("")
					|| json.getString(key).equals("null")) {
				return 0;
			} else {
				return json.getLong(key);
			}
		} catch (JSONException e) {
			return 0;
		}
	}
	
	/**
	 * Returns null, not 0, when the key is missing or the value cannot be read as a long.
	 */
	public static Long getLongs(JSONObject json, String key) {
		try {
			if (json.getString(key).equals("")
					|| json.getString(key).equals("null")) {
				return json.getLong(key);
			} else {
				return json.getLong(key);
			}
		} catch (JSONException e) {
			return null;
		}
	}

	public static Boolean getBoolean(JSONObject json, String key) {
		try {
			if (json.getString(key).equals("")
					|| json.getString(key).equals("null")) {
				return false;
			} else {
				String _v = json.getString(key);
				// The "true" comparison ignores case but the other accepted value is exactly "1":
				// "True" or "1" gives true, while "yes" or "0" gives false.
				if (_v.toLowerCase().equals("true") || _v.equals("1")) {
					return true;
				}

				else{
					return false;
				}
			}
		} catch (JSONException e) {
			return false;
		}
	}
	
	public static double getDouble(JSONObject json, String key) {
		try {
			if (json.getString(key).equals("")
					|| json.getString(key).equals("null")) {
				return 0.00;
			} else {
				// Text that does not parse as a double, such as "n/a", throws and falls to the
				// 0.00 default.
				double _v = json.getDouble(key);
				return _v;
			}
		} catch (JSONException e) {
			return 0.00;
		}
	}
}
