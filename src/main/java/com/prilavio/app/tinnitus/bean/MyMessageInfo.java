/*
 * Parses a paged message response. status and pagenum are read from the top level. Each object in
 * the "data" array becomes its own MyMessageInfo with id, catid, title, thumb, description and
 * inputtime, defaulting to empty strings. The outer instance carries the paging fields and the
 * inner ones carry the messages that MyMessageAdapter displays.
 */
package com.prilavio.app.tinnitus.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageInfo {

	String status;
	String pagenum;
	String id;
	String catid;
	String title;
	String thumb;
	String description;
	String inputtime;
	/**
	 * Stays null unless "data" holds at least one entry.
	 */
	List<MyMessageInfo> mMyMessageInfo;
	public String getPagenum() {
		return pagenum;
	}
	public void setPagenum(String pagenum) {
		this.pagenum = pagenum;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setCatid(String catid) {
		this.catid = catid;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setInputtime(String inputtime) {
		this.inputtime = inputtime;
	}
	
	public String getStatus() {
		return status;
	}
	public String getId() {
		return id;
	}
	public String getCatid() {
		return catid;
	}
	public String getTitle() {
		return title;
	}
	public String getThumb() {
		return thumb;
	}
	public String getDescription() {
		return description;
	}
	public String getInputtime() {
		return inputtime;
	}
	
	
	public List<MyMessageInfo> getmMyMessageInfo() {
		return mMyMessageInfo;
	}
	public void setmMyMessageInfo(List<MyMessageInfo> mMyMessageInfo) {
		this.mMyMessageInfo = mMyMessageInfo;
	}

	public static MyMessageInfo parse( String result){
		MyMessageInfo info = new MyMessageInfo();
		// Null or empty input returns an instance with every field null.
		if (result == null||"".equals(result)) {
			return info;	
		}
		try {
			JSONObject jsonObject = new JSONObject(result);
			info.setStatus(jsonObject.optString("status", ""));
			info.setPagenum(jsonObject.optString("pagenum", ""));
			List<MyMessageInfo> parseList = parseList(jsonObject);
			if (parseList != null && !parseList.isEmpty()) {
				info.setmMyMessageInfo(parseList);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
		
	}
	
	/**
	 * Unlike MyCenterInfo.parseList this method has no null check, so it expects a non-null
	 * object, as parse supplies.
	 */
	public static List<MyMessageInfo> parseList(JSONObject jsonObject) {
		List<MyMessageInfo> mList = new ArrayList<MyMessageInfo>();
		// A missing or empty "data" array gives an empty list.
		JSONArray jsonArray=jsonObject.optJSONArray("data");
		if (jsonArray != null && jsonArray.length() > 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json = jsonArray.optJSONObject(i);
				MyMessageInfo info = new MyMessageInfo();
				info.setId(json.optString("id", ""));
				info.setCatid(json.optString("catid", ""));
				info.setTitle(json.optString("title", ""));
				info.setThumb(json.optString("thumb", ""));
				info.setDescription(json.optString("description", ""));
				// inputtime is kept as the raw string; formatting happens in the adapter.
				info.setInputtime(json.optString("inputtime", ""));
				mList.add(info);
			}
		}
		return mList;
	}
}
