/*
 * Shows a fixed about screen: on creation it hides the action bar, registers with AppManager,
 * fills the title, app name and version text, and closes when either back control is tapped.
 */
package com.bravario.myapplication.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravario.myapplication.R;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.SystemUtils;

/**
 * 关于我们: shows the app name and the installed version. Opened from the settings screen.
 */
public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView back;
    private TextView tvBack;
    private TextView toptitle;
    private TextView tvAboutName;
    private TextView tvAboutVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        back = findViewById(R.id.back);
        tvBack = findViewById(R.id.tv_back);
        toptitle = findViewById(R.id.toptitle);
        tvAboutName = findViewById(R.id.tv_about_name);
        tvAboutVersion = findViewById(R.id.tv_about_version);
        back.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        // A blank label keeps the back text view in place and clickable while showing nothing
        // beside the arrow.
        tvBack.setText(" ");
        toptitle.setText(R.string.account_settings_about);
        tvAboutName.setText(R.string.app_name);
        // The version name gets a V in front, so a version name of 1.2.0 shows as V1.2.0.
        tvAboutVersion.setText("V" + SystemUtils.getVersionName(this));
    }

    @Override
    public void onClick(View view) {
        // The arrow and the text beside it both close the screen; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
