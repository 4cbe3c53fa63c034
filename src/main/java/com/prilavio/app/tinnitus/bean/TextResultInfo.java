/*
 * Parses a response whose "doc" array lists entries, each with yid, username, previoushosname,
 * yyname, catname and photo, defaulting to empty strings. The outer instance holds status and the
 * list of inner entries. MyGridViewAdapter displays the inner ones.
 */
package com.prilavio.app.tinnitus.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextResultInfo {
	String status ; 
	String yid ; 
	String username ;
	String previoushosname ; 
	String yyname ; 
	String catname ; 
	String photo ;
	
	public String getStatus() {
		return status;
	}
	public String getYid() {
		return yid;
	}
	public String getUsername() {
		return username;
	}
	public String getPrevioushosname() {
		return previoushosname;
	}
	public String getYyname() {
		return yyname;
	}
	public String getCatname() {
		return catname;
	}
	public String getPhoto() {
		return photo;
	}
	public List<TextResultInfo> getmTextResultInfo() {
		return mTextResultInfo;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setYid(String yid) {
		this.yid = yid;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public void setPrevioushosname(String previoushosname) {
		this.previoushosname = previoushosname;
	}
	public void setYyname(String yyname) {
		this.yyname = yyname;
	}
	public void setCatname(String catname) {
		this.catname = catname;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setmTextResultInfo(List<TextResultInfo> mTextResultInfo) {
		this.mTextResultInfo = mTextResultInfo;
	}
	
	
	/**
	 * Declared after its accessors. It stays null unless "doc" yields at least one entry.
	 */
	List<TextResultInfo> mTextResultInfo;
	
	public static TextResultInfo parse( String result){
		TextResultInfo info = new TextResultInfo();
		// Null or empty input returns an instance with all fields null.
		if (result == null||"".equals(result)) {
			return info;	
		}
		// Malformed JSON is logged, and status stays as far as it was set.
		try {
			JSONObject jsonObject = new JSONObject(result);
			info.setStatus(jsonObject.optString("status", ""));
			List<TextResultInfo> parseList = parseList(jsonObject);
			if (parseList != null && !parseList.isEmpty()) {
				info.setmTextResultInfo(parseList);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
		
	}
	
	/**
	 * No null guard, so the caller must pass a non-null object.
	 */
	public static List<TextResultInfo> parseList(JSONObject jsonObject) {
		List<TextResultInfo> mList = new ArrayList<TextResultInfo>();
		// The array key here is "doc", not "data" as in the other list parsers.
		JSONArray jsonArray=jsonObject.optJSONArray("doc");
		if (jsonArray != null && jsonArray.length() > 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json = jsonArray.optJSONObject(i);
				TextResultInfo info = new TextResultInfo();
				info.setYid(json.optString("yid", ""));
				info.setUsername(json.optString("username", ""));
				info.setPrevioushosname(json.optString("previoushosname", ""));
				info.setYyname(json.optString("yyname", ""));
				info.setCatname(json.optString("catname", ""));
				// A missing photo becomes an empty string, which the grid adapter treats as no
				// photo and shows its placeholder.
				info.setPhoto(json.optString("photo", ""));
				mList.add(info);
			}
		}
		return mList;
	}
}
