/*
 * Lists the two kinds of messages and routes taps on them. onCreate reads the bulletin list once
 * from the launching intent, previews its first title and keeps the list in serInfo, so the
 * bulletin row can pass the same list on unchanged. The notification row chooses between the login
 * screen and the message list when it is tapped, so a login made in the meantime counts without
 * reopening this screen.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Bulletin_Resp;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.SPUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 消息中心, opened from the home page's message icon with the home bulletins in the Bundle extra
 * "serinfo" (null when they had not loaded). Two rows: the system bulletins, which go on to
 * Aletr_NoticeActivity with the same list, and the account's notification messages
 * (AletrInformActivity), which need a login.
 */
public class AletrMessageActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView back;
    private TextView tvBack;
    private TextView toptitle;
    private LinearLayout llMessageBulletin;
    private TextView tvMessageBulletin;
    private LinearLayout llMessageInform;
    /**
     * Bulletins from the launching intent. This is null when none were passed, and it is forwarded
     * as it is, null included.
     */
    private List<Bulletin_Resp.ResultBean> serInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_message);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        back = findViewById(R.id.back);
        tvBack = findViewById(R.id.tv_back);
        toptitle = findViewById(R.id.toptitle);
        llMessageBulletin = findViewById(R.id.ll_message_bulletin);
        tvMessageBulletin = findViewById(R.id.tv_message_bulletin);
        llMessageInform = findViewById(R.id.ll_message_inform);
        back.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        llMessageBulletin.setOnClickListener(this);
        llMessageInform.setOnClickListener(this);
        tvBack.setText(" ");
        toptitle.setText(R.string.home_message_center);

        // The extra arrives as a Serializable and the cast to a list of ResultBean is unchecked. A
        // list holding another element type would only fail when an element is read, as get(0)
        // does below.
        serInfo = (List<Bulletin_Resp.ResultBean>) getIntent().getSerializableExtra("serinfo");
        Log.e("321", "----  serInfo " + serInfo);
        // The row previews the newest bulletin's title, the first of the home list.
        if (serInfo == null || serInfo.isEmpty()) {
            tvMessageBulletin.setText(R.string.home_no_bulletins);
        } else {
            tvMessageBulletin.setText(serInfo.get(0).getTitle());
        }
    }

    @Override
    public void onClick(View view) {
        // Both back controls close the screen. The two rows start new screens and leave this one
        // open underneath.
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_message_bulletin: {
                Intent intent = new Intent(this, Aletr_NoticeActivity.class);
                Bundle bundle = new Bundle();
                // The cast is needed because putSerializable takes a Serializable. With a null
                // list the next screen receives null as well.
                bundle.putSerializable("serinfo", (Serializable) serInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.ll_message_inform: {
                Intent intent;
                // An empty or missing customerid in SPUtil means no one is logged in. It is read
                // on each tap rather than once in onCreate.
                if (TextUtils.isEmpty(SPUtil.getString(this, "customerid"))) {
                    intent = new Intent(this, AletrLoginActivity.class);
                } else {
                    intent = new Intent(this, AletrInformActivity.class);
                }
                startActivity(intent);
                break;
            }
        }
    }
}
