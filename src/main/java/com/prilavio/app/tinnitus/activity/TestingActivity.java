/*
 * Plays fifteen bundled sound clips one at a time and records which of three buttons the user
 * pressed for each clip. The clips are loaded into a SoundManager under slots 0 to 14. Slot 0
 * starts only when the opening dialog is confirmed. Each press files the current index into one
 * list, stops that clip and moves on. After the last clip the three index lists go to
 * SelectAudioActivity and this screen finishes.
 */
package com.prilavio.app.tinnitus.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilavio.app.tinnitus.R;
import com.prilavio.app.tinnitus.framework.BaseActivity;
import com.prilavio.app.tinnitus.utils.SoundManager;
import com.prilavio.app.tinnitus.view.RadioDialog;

import java.util.ArrayList;

public class TestingActivity extends BaseActivity implements View.OnClickListener {
	private SoundManager soundManager;
	private TextView audioTV,likeTV,unLikeTV,not_comFirmTV;
	/**
	 * Zero-based slot of the current clip. It is the key passed to soundManager and also the value
	 * stored in the answer lists.
	 */
	private int index;
	/**
	 * Raw lists of boxed slot indices. Each press adds the current index to exactly one of them
	 * before advancing.
	 */
	private ArrayList likeArr ,unlikeArr,notComfirmArr;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_testing);
		showTitle("音频");
		showBackBtn(true);
		initView();
	}
	
	
	/**
	 * 初始化控件
	 */
	private void initView() {
		audioTV = (TextView) findViewById(R.id.audio_text);
		likeTV = (TextView) findViewById(R.id.like_text);
		unLikeTV = (TextView) findViewById(R.id.unlike_text);
		not_comFirmTV = (TextView) findViewById(R.id.not_comfirm_text);

		likeTV.setOnClickListener(this);
		unLikeTV.setOnClickListener(this);
		not_comFirmTV.setOnClickListener(this);
		index = 0;
		likeArr = new ArrayList();
		unlikeArr = new ArrayList();
		notComfirmArr = new ArrayList();
		initDatas();
		
		showDialog();
	}
	private void showDialog() {
		RadioDialog dialog = new RadioDialog(this, R.style.Dialog);
		dialog.setTitle("提示");
		dialog.setMessage("在测试过程中，您还可以通过音量键调节音量大小到合适的范围");
		dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Playback is started here rather than in onCreate, so slot 0 begins only after
				// the user confirms the volume hint.
				soundManager.play(index);
			}
		});
		dialog.show(true, false);
	}

	
	
	/**
	 * 初始化声音文件播放的管理器
	 */
	private void initDatas() {
		soundManager = new SoundManager(TestingActivity.this);
		int[] ids = new int[] { R.raw.voise1, R.raw.voise2, R.raw.voise3, R.raw.voise4, R.raw.voise5, R.raw.voise6, R.raw.voise7, R.raw.voise8, R.raw.voise9,
				R.raw.voise10, R.raw.voise11, R.raw.voise12, R.raw.voise13, R.raw.voise14, R.raw.voise15 };
		for (int i = 0; i < ids.length; i++) {
			// The loop position is the slot key, so voise1 becomes slot 0 and voise15 slot 14,
			// which lines up with index.
			soundManager.prepare(ids[i], i);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.like_text:
			likeArr.add(index);
			nextAudioAction();
			break;
		case R.id.unlike_text:
			unlikeArr.add(index);
			nextAudioAction();
			break;
		case R.id.not_comfirm_text:
			notComfirmArr.add(index);
			nextAudioAction();
			break;
		default:
			break;
		}
		
	}

	/**
	 * 下一个声音播放的逻辑
	 */
	private void nextAudioAction() {
		// Stop before incrementing, while index still names the clip that is playing.
		soundManager.stop(index);
		index++;
		// The limit 15 matches the number of ids prepared in initDatas. A press on slot 14 makes
		// index 15 and leaves the screen instead of playing.
		if (index>=15) {
			gotoNextActivity();
		}else {
			// The label is one-based, so moving to index 1 shows the number 2.
			audioTV.setText("音频"+(index+1));
			soundManager.play(index);
		}
		
	}
	/**
	 * 跳转到选择声音页面，带入三个集合参数
	 */
	private void gotoNextActivity() {
		Intent intent = new Intent(this,SelectAudioActivity.class);
		intent.putIntegerArrayListExtra("unlikeArr", unlikeArr);
		intent.putIntegerArrayListExtra("likeArr", likeArr);
		intent.putIntegerArrayListExtra("notComfirmArr", notComfirmArr);
		startActivity(intent);
		finish();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (int i = 0; i < 15; i++) {
			soundManager.stop(i);
			soundManager.release(i);
		}
	}
}
