/*
 * Last screen of the test: it shows the level computed by LevelActivity and fetches recommended
 * doctors, laid out as a single horizontally scrolling row. initViews must run before initDatas,
 * because it measures the screen and creates mList and the adapter that the network handler fills.
 * The reply arrives through mHandler, where message 1 carries the response text and message 2 a
 * failure; on status "1" the doctors are appended and the grid is resized to one column per
 * doctor. Tapping a doctor opens DoctorDetailsActivity with that doctor's yid.
 */
package com.prilavio.app.tinnitus.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavio.app.tinnitus.R;
import com.prilavio.app.tinnitus.adapter.MyGridViewAdapter;
import com.prilavio.app.tinnitus.bean.TextResultInfo;
import com.prilavio.app.tinnitus.framework.BaseActivity;
import com.prilavio.app.tinnitus.utils.NetUtil;
import com.prilavio.app.tinnitus.utils.ToastUtils;
import com.prilavio.app.tinnitus.view.NoSlideGridView;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class FinishTestActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    String level;
    /**
     * The screen width is divided by this to get each column's width, so four doctors fit on
     * screen at once.
     */
    private int NUM = 4;//每行显示数量
    DisplayMetrics dm;
    NoSlideGridView doctor_gridview;
    /**
     * The adapter is built on this same list instance, so appending here and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    ArrayList mList;
    MyGridViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_test);
        showBackBtn(true);
        showTitle("测试结果");
        initViews();
        initDatas();

    }

    private void initDatas() {
        level = getIntent().getStringExtra("level");
        TextView levelTv = (TextView) findViewById(R.id.level_tv);
        // The level arrives as a Roman numeral such as "Ⅲ", so this shows "Ⅲ级".
        levelTv.setText(level + "级");
        requestdata();
    }

    private void requestdata() {
        RequestParams params = new RequestParams();

        String url = "http://www.clinic-portal.example/wap.php?op=test_doctor";
        // The reply is delivered to mHandler asynchronously, as message 1 with the response text
        // or message 2 on failure.
        NetUtil.sendRequest(mHandler, 1,
                url, params, 1);
    }

    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    ToastUtils.showShort(FinishTestActivity.this, "网络请求失败");
                    break;
                case 1:
                    String result = (String) msg.obj;
                    TextResultInfo info = TextResultInfo.parse(result);
                    // A response that cannot be parsed is reported the same way as a network
                    // failure.
                    if (info != null) {
                        String status = info.getStatus();
                        if ("1".equals(status)) {
                            List<TextResultInfo> historyList = info.getmTextResultInfo();
                            if (historyList != null && !historyList.isEmpty()) {
                                mList.addAll(historyList);

                                adapter.notifyDataSetChanged();
                                int count = adapter.getCount();
                                int col = 1;    //一行显示的个数
                                // With col fixed at 1, this is simply count, so every doctor gets
                                // its own column in one row.
                                int colCount = count % col == 0 ? count / col : count / col + 1;
                                // The width is the column width times at least 12 columns,
                                // matching the initial layout. For example, a 1080px screen gives
                                // 270px columns: 3240px for five doctors and 4050px for fifteen.
                                doctor_gridview.getLayoutParams().width = dm.widthPixels / NUM * Math.max(12, colCount);
                                doctor_gridview.setNumColumns(colCount);
                            }

                        } else if ("-2".equals(status)) {

                        }
                    } else {
                        ToastUtils.showShort(FinishTestActivity.this, "网络请求失败");
                    }
                    break;
            }
        }
    };

    private void setValue() {
        mList = new ArrayList();

        adapter = new MyGridViewAdapter(this, mList);
        doctor_gridview.setAdapter(adapter);
    }

    private void getScreenDen() {
        //获取屏幕的宽度
        dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    private void initViews() {
        // The metrics must be read first, because every width below is derived from
        // dm.widthPixels.
        getScreenDen();
        doctor_gridview = (NoSlideGridView) findViewById(R.id.doctor_gridview);
        //创建布局参数对象
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                dm.widthPixels / NUM * 12, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置组件参数
        doctor_gridview.setLayoutParams(params);
        //设置网格视图每列的宽度
        doctor_gridview.setColumnWidth(dm.widthPixels / NUM);
        //重点代码：设置网格视图中的组件对齐方式为左对齐
        doctor_gridview.setStretchMode(GridView.NO_STRETCH);
        //将水平滚动条隐藏
        HorizontalScrollView hvScrollView = (HorizontalScrollView) findViewById(R.id.hv_home_scrollView);
        hvScrollView.setHorizontalScrollBarEnabled(false);
        //设置此项后点击后就不会有黄颜色的选择框
        doctor_gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        doctor_gridview.setOnItemClickListener(this);
        // Creates mList and the adapter, which must exist before the request started in initDatas
        // can deliver results.
        setValue();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextResultInfo item = (TextResultInfo) parent.getItemAtPosition(position);
        String s  = "";
        // A missing yid is passed on as an empty string rather than null.
        if (item.getYid() != null) {
            s = item.getYid();
        }
        Intent intent = new Intent(this,DoctorDetailsActivity.class);
        intent.putExtra("yid",s);
        startActivity(intent);
    }
}
