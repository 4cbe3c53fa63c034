/*
 * Shows one doctor's profile page in a WebView: the yid extra from the caller is URL-encoded into
 * the query string of a fixed page address, and the page is loaded with JavaScript enabled.
 */
package com.prilavio.app.tinnitus.activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.prilavio.app.tinnitus.R;
import com.prilavio.app.tinnitus.framework.BaseActivity;

public class DoctorDetailsActivity extends BaseActivity {

    String url;
    WebView wvDoctor;
    String yid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctordetails);
        // FinishTestActivity passes an empty string rather than null when the chosen doctor has no
        // yid.
        yid = getIntent().getStringExtra("yid");
        initview();
    }

    public void initview() {
        showBackBtn(true);
        showTitle("医生介绍");
        wvDoctor = (WebView) findViewById(R.id.wv_doctor_details);
        wvDoctor.getSettings().setJavaScriptEnabled(true);// 开启js支持
        url = "http://m.clinic-portal.example/index.php?m=wap&c=index&a=appdoc&i="+Uri.encode(yid);
        wvDoctor.loadUrl(url);
    }
}
