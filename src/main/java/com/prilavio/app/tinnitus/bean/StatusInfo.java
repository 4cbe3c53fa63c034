/*
 * Reads the top-level "status" field from a JSON response, returning an empty string for null,
 * empty, malformed or status-less input.
 */
package com.prilavio.app.tinnitus.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusInfo {

	public static String parse( String result){
		
		if (result == null||"".equals(result)) {
			return "";	
		}
		try {
			JSONObject jsonObject = new JSONObject(result);
			return jsonObject.optString("status", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";	
	}
}
