/*
 * Feeds a PinnedSectionListView from the caller's list of AudioItem rows. Each row's type field is
 * its view type, type 1 marks a pinned header, and getView inflates the header or item layout and
 * fills it. The list is kept by reference, not copied, so changes the caller makes to it show on
 * the next redraw.
 */
package com.prilavio.app.tinnitus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.prilavio.app.tinnitus.R;
import com.prilavio.app.tinnitus.bean.AudioItem;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;

/**
 * Rows of AudioItem: type-1 items are pinned section headers, the others show their text and
 * whether they are selected.
 */
public class AudioItemAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    Context mContext;
    ArrayList<AudioItem> mList;

    public AudioItemAdapter(Context context, ArrayList<AudioItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // The count is two because type must be 0 or 1: getItemViewType returns the type
        // unchanged, and a view type must be below this count.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).type;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AudioItem item = mList.get(position);
        // Only a new view is inflated. The list hands back recycled views of the same view type,
        // so a header view is never reused for an item row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    item.type == 1 ? R.layout.adapter_audio_header : R.layout.adapter_audio_item, parent, false);
        }
        ((TextView) convertView).setText(item.text);
        // Only item rows are cast to CheckedTextView; a header's root need only be a TextView.
        if (item.type != 1) {
            ((CheckedTextView) convertView).setChecked(item.selected);
        }
        return convertView;
    }
}
