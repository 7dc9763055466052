/*
 * Shows a single guide image over the whole screen and closes when it is tapped; the activity
 * registers itself with AppManager after binding.
 */
package com.bravario.myapplication.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.utils.AppManager;

public class NewGuideActivity extends AppCompatActivity {

    @BindView(R.id.iv_newbg)
    ImageView ivNewbg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_guide);

        ButterKnife.bind(this);
        // hide() is called directly on the support action bar, so the theme must supply one.
        getSupportActionBar().hide();


        AppManager.getAppManager().addActivity(this);

    }

    @OnClick(R.id.iv_newbg)
    public void onViewClicked() {
        finish();
    }
}
