/*
 * Binds a list of TextResultInfo entries to grid cells, each with a round photo and three text
 * lines. Cells are reused through a ViewHolder kept in the view's tag. Every null field is turned
 * into an empty string before it is bound.
 */
package com.prilavio.app.tinnitus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilavio.app.tinnitus.R;
import com.prilavio.app.tinnitus.bean.TextResultInfo;
import com.prilavio.app.tinnitus.view.CircleImageView;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class MyGridViewAdapter extends BaseAdapter {

	Context mContext;
	List<TextResultInfo> mList;
	BitmapUtils mBitmapUtils;
	public MyGridViewAdapter(Context context , List<TextResultInfo> list){
		mContext = context;
		mList = list;
		mBitmapUtils = new BitmapUtils(mContext);
	}
	@Override
	public int getCount() {
		// A null list is shown as an empty grid rather than failing.
		return mList != null ? mList.size():0;
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int id) {
		// The item id is simply the position.
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Views are inflated and looked up only for a new cell. A recycled cell brings its holder
		// back through getTag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView=LayoutInflater.from(mContext).inflate(R.layout.adpater_home_gridview, null);
			holder.ivHeader=(CircleImageView) convertView.findViewById(R.id.iv_adpater_gridview_heard);
			holder.tvTitle=(TextView) convertView.findViewById(R.id.iv_adpater_gridview_title);
			holder.tvNote=(TextView) convertView.findViewById(R.id.iv_adpater_gridview_note);
			holder.tvTitleCatName=(TextView) convertView.findViewById(R.id.iv_adpater_gridview_title_catname);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TextResultInfo info = mList.get(position);
		String headUrl;
		if (info.getPhoto() != null) {
			headUrl = info.getPhoto();
		}else{
			headUrl = "";
		}
		
		// An empty URL covers both a null photo and the empty default from the parser. The image
		// is cleared so a recycled cell does not keep the previous entry's picture, and the
		// placeholder is set as the background.
		if ("".equals(headUrl)) {
			holder.ivHeader.setImageDrawable(null);
			holder.ivHeader.setBackgroundResource(R.mipmap.picture);
		}else{
			//加载网络图片
			mBitmapUtils.display(holder.ivHeader, headUrl);
		}
		
		String titleName;
		if (info.getUsername()!=null) {
			titleName = info.getUsername();
		}else{
			titleName = "";
		}
		holder.tvTitle.setText(titleName);
		String titleCatName;
		if (info.getCatname()!=null) {
			titleCatName = info.getCatname();
		}else{
			titleCatName = "";
		}
		holder.tvTitleCatName.setText(titleCatName);
		String note;
		// The note line shows previoushosname. The catname goes to its own view above.
		if (info.getPrevioushosname()!=null) {
			note = info.getPrevioushosname();
		}else{
			note = "";
		}
		
		holder.tvNote.setText(note);
		return convertView;
	}

	class ViewHolder {
		CircleImageView ivHeader;
		TextView tvTitle , tvNote , tvTitleCatName;
	}
}
