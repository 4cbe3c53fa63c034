/*
 * Binds MyMessageInfo entries to list rows showing a thumbnail, title, description and time. Rows
 * reuse a ViewHolder kept in the view's tag. Null fields become empty strings before binding.
 */
package com.prilavio.app.tinnitus.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavio.app.tinnitus.R;
import com.prilavio.app.tinnitus.bean.MyMessageInfo;
import com.prilavio.app.tinnitus.utils.TimeUtils;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class MyMessageAdapter extends BaseAdapter {

	Context mContext;
	List<MyMessageInfo> mList;
	BitmapUtils mBitmapUtils;
	public MyMessageAdapter(Context context , List<MyMessageInfo> list){
		mContext = context;
		mList = list;
		mBitmapUtils = new BitmapUtils(mContext);
	}
	@Override
	public int getCount() {
		return mList != null ? mList.size():0;
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflate only for a new row. Recycled rows carry their holder in the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView=LayoutInflater.from(mContext).inflate(R.layout.adapter_my_message, null);
			holder.head=(ImageView) convertView.findViewById(R.id.iv_message_head);
			holder.tvTitle=(TextView) convertView.findViewById(R.id.tv_message_title);
			holder.tvContent=(TextView) convertView.findViewById(R.id.tv_message_content);
			holder.tvTime=(TextView) convertView.findViewById(R.id.tv_message_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyMessageInfo info = mList.get(position);
		String headUrl;
		if (info.getThumb() != null) {
			headUrl = info.getThumb();
		}else{
			headUrl = "";
		}
		// The thumbnail URL is handed to BitmapUtils even when it is empty. There is no
		// placeholder branch as in the grid adapter.
		mBitmapUtils.display(holder.head, headUrl);
		String titleName;
		if (info.getTitle()!=null) {
			titleName = info.getTitle();
		}else{
			titleName = "";
		}
		// Title and description go through Html.fromHtml, so markup in the server text is rendered
		// rather than shown literally.
		holder.tvTitle.setText(Html.fromHtml(titleName));
		String content;
		if (info.getDescription()!=null) {
			content= info.getDescription();
		}else{
			content= "";
		}
		holder.tvContent.setText(Html.fromHtml(content));
		String time;
		if (info.getInputtime()!=null) {
			time = info.getInputtime();
		}else{
			time = "";
		}
		
		// The raw inputtime string, possibly empty, is passed to TimeUtils.timet for display.
		holder.tvTime.setText(TimeUtils.timet(time));
		return convertView;
	}

	class ViewHolder {
		ImageView head;
		TextView tvTitle , tvContent , tvTime;
	}
}
