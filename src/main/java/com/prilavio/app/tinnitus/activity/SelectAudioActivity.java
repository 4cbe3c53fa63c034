/*
 * Lets the user pick the one sound closest to their tinnitus from fifteen bundled clips, grouped
 * under three headers by index lists received from the previous screen. Each clip is loaded into
 * the SoundManager slot that matches its index. Tapping a row marks it across the whole list,
 * stops every slot and plays the chosen clip. Confirm moves on to QuestionActivity only after a
 * row has been tapped, and onDestroy stops and releases all fifteen slots.
 */
package com.prilavio.app.tinnitus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prilavio.app.tinnitus.R;
import com.prilavio.app.tinnitus.adapter.AudioItemAdapter;
import com.prilavio.app.tinnitus.bean.AudioItem;
import com.prilavio.app.tinnitus.framework.BaseActivity;
import com.prilavio.app.tinnitus.utils.SoundManager;
import com.prilavio.app.tinnitus.utils.ToastUtils;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;

public class SelectAudioActivity extends BaseActivity {

	private AudioItemAdapter adapter;
	private TextView comfirm_tv;

	ArrayList<AudioItem> items;

	private PinnedSectionListView listView;
	SoundManager soundManager;
	/**
	 * Set on the first tap of an audio row and never cleared; checkData allows confirmation only
	 * once it is true.
	 */
	private boolean isSelected = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_audio);
		showBackBtn(true);
		showTitle("确认音频");


		initViews();
		initDatas();


	}

	private void initDatas(){
		soundManager = new SoundManager(this);
		int sounds[] = new int[]{R.raw.voise1,R.raw.voise2,R.raw.voise3,R.raw.voise4,R.raw.voise5,R.raw.voise6,R.raw.voise7,R.raw.voise8,R.raw.voise9,R.raw.voise10,R.raw.voise11,R.raw.voise12,R.raw.voise13,R.raw.voise14,R.raw.voise15};

		for (int i = 0;i<sounds.length;i++){
			// Slot i holds sounds[i], so an index k from the intent lists plays from slot k.
			soundManager.prepare(sounds[i],i);
		}

		// All three lists are required: getIntegerArrayListExtra returns null when an extra is
		// missing, and the loops below call size() on each list.
		ArrayList<Integer> unlikeArr = getIntent().getIntegerArrayListExtra("unlikeArr");
		ArrayList<Integer> likeArr = getIntent().getIntegerArrayListExtra("likeArr");
		ArrayList<Integer> notComfirmArr = getIntent().getIntegerArrayListExtra("notComfirmArr");

		items = new ArrayList<AudioItem>();


		AudioItem like_item = new AudioItem(1, "很像");

		items.add(like_item);

		for (int i = 0; i <likeArr.size();i++){
			Integer sound = likeArr.get(i);
			// Labels are 1-based, so index 0 shows as 音频1.
			AudioItem item = new AudioItem(0,"音频"+(sound+1));
			item.listPosition = sound;
			item.selected = false;
			items.add(item);

		}

		AudioItem not_item = new AudioItem(1, "还不确定");
		items.add(not_item);
		for (int i = 0; i <notComfirmArr.size();i++){
			Integer sound = notComfirmArr.get(i);
			AudioItem item = new AudioItem(0,"音频"+(sound+1));

			item.listPosition = sound;
			item.selected = false;
			items.add(item);

		}

		AudioItem unlike_item = new AudioItem(1, "完全不像");
		items.add(unlike_item);
		for (int i = 0; i <unlikeArr.size();i++){
			Integer sound = unlikeArr.get(i);
			AudioItem item = new AudioItem(0,"音频"+(sound+1));

			item.listPosition = sound;
			item.selected = false;
			items.add(item);

		}

		adapter = new AudioItemAdapter(this,items);
		listView.setAdapter(adapter);

	}



	private void checkData(){
		if (!isSelected){
			ToastUtils.showLong(this,"请选择最接近的音频");

		}else{
			Intent intent = new Intent(SelectAudioActivity.this,QuestionActivity.class);
			startActivity(intent);
			finish();

		}

	}

	private void initViews(){
		comfirm_tv = (TextView) findViewById(R.id.comfirm_tv);
		comfirm_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkData();
			}
		});

		listView = (PinnedSectionListView)findViewById(R.id.listview);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AudioItem audioItem = items.get(position);
				if (audioItem.type!=1) {
					// only a tap on an audio row counts as a selection, not on a section header
					isSelected = true;

					// Selection spans all three sections, so only one clip is marked at a time.
					for (int i = 0; i < items.size(); i++) {
						AudioItem item = items.get(i);
						if (position == i) {
							item.selected = true;
						} else {
							item.selected = false;
						}
						items.set(i, item);
					}

					// Stops every slot first so that only the newly chosen clip is heard.
					for (int i =0;i<15;i++){
						soundManager.stop(i);
					}

					soundManager.play(audioItem.listPosition);
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Releases each of the fifteen prepared slots; this count must stay in step with the
		// length of the sounds array.
		for (int i =0;i<15;i++){
			soundManager.stop(i);
			soundManager.release(i);

		}
	}
}
