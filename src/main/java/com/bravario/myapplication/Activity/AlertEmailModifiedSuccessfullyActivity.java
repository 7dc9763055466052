/*
 * Closing screen that sends the user back to the main screen with the saved customer id cleared,
 * whichever of its three controls is pressed.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.SPUtil;

public class AlertEmailModifiedSuccessfullyActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.bt_login_again)
    Button btLoginAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_email_modified_successfully);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.Modify_the_success);
    }

    /**
     * Every control ends in againLogin, so none of them returns to the previous screen without
     * clearing the saved id.
     */
    @OnClick({R.id.back, R.id.tv_back, R.id.bt_login_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                //再次登录
                againLogin();
                finish();
                break;
            case R.id.tv_back:
                //再次登录
                againLogin();
                finish();
                break;
            case R.id.bt_login_again:
                //再次登录
                againLogin();
                break;
        }
    }

    /*再次登录*/
    public void againLogin() {
        // Overwrites the saved customer id with an empty string rather than removing the key, so
        // later reads of customerid no longer return the old id.
        SPUtil.putObject(this, "customerid", "");
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity is started before finish, so this screen closes after the next one is
        // launched.
        startActivity(intent);
        finish();
    }
}
