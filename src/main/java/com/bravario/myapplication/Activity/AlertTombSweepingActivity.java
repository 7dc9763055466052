/*
 * Shows a fixed-title screen whose two back controls both finish the activity. ButterKnife binds
 * the views in onCreate and routes their clicks to onViewClicked.
 */
package com.bravario.myapplication.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.utils.AppManager;

public class AlertTombSweepingActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_tomb_sweeping);
        // Binding must follow setContentView, since views are found in the inflated layout. It
        // must also come before init, which writes to toptitle.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        init();
    }
    private void init() {
        toptitle.setText("清明节");
    }

    @OnClick({R.id.back, R.id.tv_back})
    public void onViewClicked(View view) {
        // Both ids lead to finish, so the switch only filters out views that are not back
        // controls.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
