/*
 * Holds a user profile parsed from a JSON response and, on separate instances, the entries of an
 * area list. parse reads status at the top level and the profile fields from the "data" object. It
 * then hands that same object to parseList, which reads the "sitelist" array. Each list entry is a
 * bare MyCenterInfo carrying only areaListid and areaListName. Keys missing from the JSON become
 * empty strings.
 */
package com.prilavio.app.tinnitus.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCenterInfo {
	String status;
	String userid;
	String username;
	String nickname;
	String name;
	String identity;
	String vsex;
	String areaid;
	String type;
	String photo;
	String linkagename;
	/**
	 * Set only on instances built by parseList, never by parse.
	 */
	String areaListid;
	String areaListName;
	String point;
	/**
	 * Stays null unless "sitelist" yields at least one entry, because parse skips storing an empty
	 * list.
	 */
	List<MyCenterInfo> mMyCenterInfoList;
	public String getPoint() {
		return point;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIdentity() {
		return identity;
	}
	public void setIdentity(String identity) {
		this.identity = identity;
	}
	public String getVsex() {
		return vsex;
	}
	public void setVsex(String vsex) {
		this.vsex = vsex;
	}
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	
	public String getAreaid() {
		return areaid;
	}
	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}
	public String getLinkagename() {
		return linkagename;
	}
	public void setLinkagename(String linkagename) {
		this.linkagename = linkagename;
	}
	public String getAreaListid() {
		return areaListid;
	}
	public void setAreaListid(String areaListid) {
		this.areaListid = areaListid;
	}
	public String getAreaListName() {
		return areaListName;
	}
	public void setAreaListName(String areaListName) {
		this.areaListName = areaListName;
	}
	public List<MyCenterInfo> getmMyCenterInfoList() {
		return mMyCenterInfoList;
	}
	public void setmMyCenterInfoList(List<MyCenterInfo> mMyCenterInfoList) {
		this.mMyCenterInfoList = mMyCenterInfoList;
	}
	
	public static MyCenterInfo parse( String result){
		MyCenterInfo info = new MyCenterInfo();
		// Null or empty input returns a blank instance whose fields are all null, not empty
		// strings.
		if (result == null||"".equals(result)) {
			return info;	
		}
		// On malformed JSON the exception is logged and the instance is returned as filled so far.
		// A failure in the JSONObject constructor leaves every field null.
		try {
			JSONObject json = new JSONObject(result);
			info.setStatus(json.optString("status", ""));
			JSONObject jsonDatas=json.optJSONObject("data");
			// Without a "data" object the profile fields stay null while status is still set.
			if (jsonDatas!=null) {
				info.setUserid(jsonDatas.optString("userid", ""));
				info.setUsername(jsonDatas.optString("username", ""));
				info.setNickname(jsonDatas.optString("nickname", ""));
				info.setName(jsonDatas.optString("name", ""));
				info.setIdentity(jsonDatas.optString("identity", ""));
				info.setVsex(jsonDatas.optString("vsex", ""));
				info.setAreaid(jsonDatas.optString("areaid", ""));
				info.setType(jsonDatas.optString("type", ""));
				info.setPhoto(jsonDatas.optString("photo", ""));
				info.setLinkagename(jsonDatas.optString("linkagename", ""));
				info.setPoint(jsonDatas.optString("point", ""));
			}
			
			
			
			// Called even when jsonDatas is null. parseList returns an empty list in that case, so
			// nothing is stored.
			List<MyCenterInfo> parseList = parseList(jsonDatas);
			if (parseList != null && !parseList.isEmpty()) {
				info.setmMyCenterInfoList(parseList);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}
	
	public static List<MyCenterInfo> parseList(JSONObject jsonObject) {
		List<MyCenterInfo> mList = new ArrayList<MyCenterInfo>();
		// This null guard lets parse pass a missing "data" object straight through.
		if (jsonObject == null) {
			return mList;
		}
		// A missing or empty array gives an empty list, never null.
		JSONArray jsonArray=jsonObject.optJSONArray("sitelist");
		if (jsonArray != null && jsonArray.length() > 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json = jsonArray.optJSONObject(i);
				MyCenterInfo info = new MyCenterInfo();
				// "linkageid" maps to areaListid, and the entry's "name" maps to areaListName, not
				// to the name field.
				info.setAreaListid(json.optString("linkageid", ""));
				info.setAreaListName(json.optString("name", ""));
				mList.add(info);
			}
		}
		return mList;
	}
}
