/*
 * Five-question tinnitus questionnaire shown as one flat list: each question is a pinned header
 * row (type 1) followed by its four answer rows (type 0). Tapping an answer selects it, clears the
 * other answers of that question, and records the answer's 0–3 score in the matching countN field.
 * Confirming checks that five rows are selected, which, with one choice allowed per question,
 * means every question is answered. It then passes the sum of the five scores to LevelActivity.
 */
package com.prilavio.app.tinnitus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prilavio.app.tinnitus.R;
import com.prilavio.app.tinnitus.adapter.QuestionItemAdapter;
import com.prilavio.app.tinnitus.bean.AudioItem;
import com.prilavio.app.tinnitus.framework.BaseActivity;
import com.prilavio.app.tinnitus.utils.ToastUtils;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;

public class QuestionActivity extends BaseActivity {

	private QuestionItemAdapter adapter;
	private TextView comfirm_tv;

	ArrayList<AudioItem> items;

	private PinnedSectionListView listView;

	/**
	 * Scores of questions one to five in order; each is the chosen answer's offset within its
	 * group, 0 to 3, so the total ranges from 0 to 15.
	 */
	int count1 = 0;
	int count2 = 0;
	int count3 = 0;
	int count4 = 0;
	int count5 = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question);
		showBackBtn(true);
		showTitle("问题选择");


		initViews();
		initDatas();


	}

	private void checkData(){
		int select_count = 0;
		for (int i = 0;i<items.size();i++){
			AudioItem item = items.get(i);
			if (item.selected){
				select_count ++;
			}
		}

		// Fewer than five selected rows means at least one question is still unanswered, so the
		// user stays on this screen.
		if (select_count!=5){
			ToastUtils.showLong(this,"请勾选全部问题");

		}else{
			// For example, answer scores 1, 2, 0, 3, 1 give a total of 7.
			int total = count1 +count2 + count3 +count4 +count5;
			Intent intent = new Intent(QuestionActivity.this,LevelActivity.class);
			intent.putExtra("total",total);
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
				// Header taps are ignored. Row indices are fixed by initDatas: headers sit at 0,
				// 5, 10, 15 and 20, and answers at 1–4, 6–9, 11–14, 16–19 and 21–24, so the
				// position range picks the question.
				if (audioItem.type!=1) {
					if (position<5){
						for (int i = 1;i<5;i++){
							AudioItem item = items.get(i);
							if (position==i){
								item.selected = true;
								if (position==1){
									// The score is the answer's offset after its header; for
									// example, position 3 is the third answer of question one and
									// scores 2.
									count1 = 0;
								}else if(position==2){
									count1 = 1;
								}else if (position==3){
									count1 = 2;
								}else if (position==4){
									count1 = 3;
								}
							}else{
								item.selected = false;
							}
							items.set(i,item);
						}
					}else if (position<10){
						for (int i = 0;i<10;i++){
							// Only indices 6–9, the second question's answers, are changed; the
							// later groups follow the same pattern.
							if (i>=6) {
								AudioItem item = items.get(i);
								if (position == i) {
									item.selected = true;
									if (position==6){
										count2 = 0;
									}else if(position==7){
										count2 = 1;
									}else if (position==8){
										count2 = 2;
									}else if (position==9){
										count2 = 3;
									}
								} else {
									item.selected = false;
								}
								items.set(i, item);
							}
						}
					}else if (position<15){
						for (int i = 0;i<15;i++){
							if (i>=11) {
								AudioItem item = items.get(i);
								if (position == i) {
									item.selected = true;
									if (position==11){
										count3 = 0;
									}else if(position==12){
										count3 = 1;
									}else if (position==13){
										count3 = 2;
									}else if (position==14){
										count3 = 3;
									}
								} else {
									item.selected = false;
								}
								items.set(i, item);
							}
						}
					}else if (position<20){
						for (int i = 0;i<20;i++){
							// This range also covers header 15, whose selected flag is simply
							// cleared; scores are set only for positions 16–19.
							if (i>=15) {
								AudioItem item = items.get(i);
								if (position == i) {
									item.selected = true;
									if (position==16){
										count4 = 0;
									}else if(position==17){
										count4 = 1;
									}else if (position==18){
										count4 = 2;
									}else if (position==19){
										count4 = 3;
									}
								} else {
									item.selected = false;
								}
								items.set(i, item);
							}
						}
					}else if (position<25){
						for (int i = 0;i<25;i++){
							if (i>=20) {
								AudioItem item = items.get(i);
								if (position == i) {
									item.selected = true;
									if (position==21){
										count5 = 0;
									}else if(position==22){
										count5 = 1;
									}else if (position==23){
										count5 = 2;
									}else if (position==24){
										count5 = 3;
									}
								} else {
									item.selected = false;
								}
								items.set(i, item);
							}
						}
					}
					// Redraws the list so the new checked state within the group shows.
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	/**
	 * The order of the adds defines the indices the click handler depends on, so adding or
	 * removing an answer shifts every later position.
	 */
	private void initDatas(){

		ArrayList<String> q1 = new ArrayList<>();
		q1.add("无耳鸣");
		q1.add("安静环境");
		q1.add("一般环境");
		q1.add("任何环境");

		ArrayList<String> q2 = new ArrayList<>();
		q2.add("无耳鸣");
		q2.add("间歇时间大于持续时间");
		q2.add("持续时间大于间歇时间");
		q2.add("持续性的");

		ArrayList<String> q3 = new ArrayList<>();
		q3.add("不影响");
		q3.add("有时影响");
		q3.add("经常影响");
		q3.add("总是影响");

		ArrayList<String> q4 = new ArrayList<>();
		q4.add("无影响");
		q4.add("有时影响");
		q4.add("经常影响");
		q4.add("总是影响");

		ArrayList<String> q5 = new ArrayList<>();
		q5.add("不影响");
		q5.add("有时影响");
		q5.add("经常影响");
		q5.add("总是影响");

		items = new ArrayList<AudioItem>();


		AudioItem qs1 = new AudioItem(1, "您在什么环境下可以听到耳鸣？");

		items.add(qs1);

		for (int i = 0; i <q1.size();i++){
			String sound = q1.get(i);
			AudioItem item = new AudioItem(0,sound);
			item.selected = false;
			items.add(item);

		}

		AudioItem qs2 = new AudioItem(1, "您的耳鸣是间歇性还是持续性的？");
		items.add(qs2);
		for (int i = 0; i <q2.size();i++){
			String sound = q2.get(i);
			AudioItem item = new AudioItem(0,sound);
			item.selected = false;
			items.add(item);

		}

		AudioItem qs3 = new AudioItem(1, "耳鸣影响了您的睡眠吗？");
		items.add(qs3);
		for (int i = 0; i <q3.size();i++){
			String sound = q3.get(i);
			AudioItem item = new AudioItem(0,sound);
			item.selected = false;
			items.add(item);

		}

		AudioItem qs4 = new AudioItem(1, "耳鸣影响了你的工作（学习）了吗？");
		items.add(qs4);
		for (int i = 0; i <q4.size();i++){
			String sound = q4.get(i);
			AudioItem item = new AudioItem(0,sound);
			item.selected = false;
			items.add(item);

		}

		AudioItem qs5 = new AudioItem(1, "耳鸣影响你的情绪吗？");
		items.add(qs5);
		for (int i = 0; i <q5.size();i++){
			String sound = q5.get(i);
			AudioItem item = new AudioItem(0,sound);
			item.selected = false;
			items.add(item);

		}

		adapter = new QuestionItemAdapter(this,items);
		listView.setAdapter(adapter);

	}


}
