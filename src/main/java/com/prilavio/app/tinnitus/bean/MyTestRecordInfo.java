/*
 * Parses a paged list of test records. status and pagenum come from the top level. Each "data"
 * element becomes a record holding userid, id, age, hz, left_data, right_data, inserttime and
 * birth, all as strings defaulting to empty. Being Serializable, an instance can be put in an
 * Intent or Bundle. The nested list parseList builds is an ArrayList.
 */
package com.prilavio.app.tinnitus.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTestRecordInfo implements Serializable {
	String status;
	String pagenum;
	String userid;
	String id;
	String age;
	String hz;
	/**
	 * Left and right data are stored exactly as the server string; nothing here splits or converts
	 * them.
	 */
	String left_data;
	String right_data;
	String inserttime;
	String birth;
	/**
	 * Stays null unless "data" yields at least one record.
	 */
	List<MyTestRecordInfo> mMyTestRecordInfo;
	public String getPagenum() {
		return pagenum;
	}
	public void setPagenum(String pagenum) {
		this.pagenum = pagenum;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getStatus() {
		return status;
	}
	public String getUserid() {
		return userid;
	}
	public String getHz() {
		return hz;
	}

	public String getInserttime() {
		return inserttime;
	}

	public String getBirth() {
		return birth;
	}
	public List<MyTestRecordInfo> getmMyTestRecordInfo() {
		return mMyTestRecordInfo;
	}
	public void setmMyTestRecordInfo(List<MyTestRecordInfo> mMyTestRecordInfo) {
		this.mMyTestRecordInfo = mMyTestRecordInfo;
	}
	public String getRight_data() {
		return right_data;
	}
	public String getLeft_data() {
		return left_data;
	}
	public String getAge() {
		return age;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public void setHz(String hz) {
		this.hz = hz;
	}
	public void setLeft_data(String left_data) {
		this.left_data = left_data;
	}
	public void setRight_data(String right_data) {
		this.right_data = right_data;
	}
	public void setInserttime(String inserttime) {
		this.inserttime = inserttime;
	}
	public void setBirth(String birth) {
		this.birth = birth;
	}
	public static MyTestRecordInfo parse( String result){
		MyTestRecordInfo info = new MyTestRecordInfo();
		// Null or empty input returns a record with all fields null.
		if (result == null||"".equals(result)) {
			return info;	
		}
		// On malformed JSON the exception is logged and the partly filled instance is returned.
		try {
			JSONObject jsonObject = new JSONObject(result);
			info.setStatus(jsonObject.optString("status", ""));
			info.setPagenum(jsonObject.optString("pagenum", ""));
			List<MyTestRecordInfo> parseList = parseList(jsonObject);
			if (parseList != null && !parseList.isEmpty()) {
				info.setmMyTestRecordInfo(parseList);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
		
	}
	
	/**
	 * Requires a non-null object; parse always passes the one it just built.
	 */
	public static List<MyTestRecordInfo> parseList(JSONObject jsonObject) {
		List<MyTestRecordInfo> mList = new ArrayList<MyTestRecordInfo>();
		// A missing or empty "data" array gives an empty list rather than null.
		JSONArray jsonArray=jsonObject.optJSONArray("data");
		if (jsonArray != null && jsonArray.length() > 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json = jsonArray.optJSONObject(i);
				MyTestRecordInfo info = new MyTestRecordInfo();
				info.setUserid(json.optString("userid", ""));
				info.setId(json.optString("id", ""));
				info.setAge(json.optString("age", ""));
				info.setHz(json.optString("hz", ""));
				info.setLeft_data(json.optString("left_data", ""));
				info.setRight_data(json.optString("right_data", ""));
				info.setInserttime(json.optString("inserttime", ""));
				info.setBirth(json.optString("birth", ""));
				mList.add(info);
			}
		}
		return mList;
		
	}
}
