/*
 * Second stage of the scale: it takes the questionnaire total from QuestionActivity, adds the
 * slider position, maps the sum to a Roman-numeral level and hands that level to
 * FinishTestActivity.
 */
package com.prilavio.app.tinnitus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilavio.app.tinnitus.R;
import com.prilavio.app.tinnitus.framework.BaseActivity;
import com.github.channguyen.rsv.RangeSliderView;

public class LevelActivity extends BaseActivity {
	private RangeSliderView rsv;
	/**
	 * Slider position, updated by the slide listener; it stays 0 if the user never moves the
	 * slider.
	 */
	private int index;
	private int count;// 所有问题获得的等级

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level);
		showBackBtn(true);
		showTitle("耳鸣影响度量表");


		initViews();

		count = getIntent().getIntExtra("total",0);

	}

	private void checkData(){
		String level = "I";
		// The thresholds are inclusive upper bounds. For example, a total of 8 plus slider index 3
		// gives 11, which falls in the ≤14 band and yields Ⅲ; a sum above 21 keeps the initial
		// value.
		int myTotal = count+index;
		if (myTotal<=6) level = "Ⅰ";
		else if (myTotal<=10) level = "Ⅱ";
		else if (myTotal<=14) level = "Ⅲ";
		else if (myTotal<=18) level = "Ⅳ";
		else if (myTotal<=21) level = "Ⅴ";

		Intent intent = new Intent(LevelActivity.this,FinishTestActivity.class);
		intent.putExtra("level",level);
		startActivity(intent);
		// Finishing removes this screen, so Back from the result screen skips it.
		finish();
	}

	private void initViews(){
		TextView next_tv = (TextView) findViewById(R.id.tv_next);
		next_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkData();
			}
		});
		rsv = (RangeSliderView) findViewById(R.id.rsv_large);
		rsv.setSlotRadiusPercent(0.1f);
		rsv.setOnSlideListener(new RangeSliderView.OnSlideListener() {
			@Override
			public void onSlide(int _index) {
				index = _index;
			}
		});
	}


}
