/*
 * Shows the outcome of a recharge, chosen by the integer extra "code" in the launching Intent, and
 * offers navigation onward. onCreate sets the layout, binds views with ButterKnife, registers with
 * AppManager, reads the code and lets into() pick the status image and text. onViewClicked then
 * routes the two back controls and the two buttons.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

public class AletrRecsuccessActivity extends AppCompatActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.iv_Recsuccess_status)
    ImageView ivRecsuccessStatus;
    @BindView(R.id.tv_Recsuccess_status)
    TextView tvRecsuccessStatus;
    @BindView(R.id.tv_Recsuccess_hint)
    TextView tvRecsuccessHint;
    @BindView(R.id.bt_Recsuccess_orders)
    Button btRecsuccessOrders;
    @BindView(R.id.bt_Recsuccess_home)
    Button btRecsuccessHome;
    private int code;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_recsuccess);
        // Binding must follow setContentView and come before the setText calls below, since the
        // annotated fields stay null until bind() fills them from the layout.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText("充值结果");
        // A missing extra yields 0, which into() shows with the pay_defeated image.
        code = getIntent().getIntExtra("code", 0);
        Log.e("str", "------- code " + code);
        into();
    }

    /**
     * Only 0, 1 and 2 are handled; for example, a code of 3 leaves the image and status text as
     * the layout defines them.
     */
    private void into() {
        if (code == 1) {
            ivRecsuccessStatus.setBackgroundResource(R.drawable.pay_succeed);
            tvRecsuccessStatus.setText("充值成功");
        } else if (code == 2) {
            ivRecsuccessStatus.setBackgroundResource(R.drawable.pay_hint);
            tvRecsuccessStatus.setText("等待到账");
        } else if (code == 0) {
            ivRecsuccessStatus.setBackgroundResource(R.drawable.pay_defeated);
            tvRecsuccessStatus.setText("充值失败");
        }
    }

    @OnClick({R.id.tv_back, R.id.back, R.id.bt_Recsuccess_home, R.id.bt_Recsuccess_orders})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Unlike tv_back, the back image also finishes any open AletrpaymentActivity and
            // AletrAffirmodActivity through AppManager before closing this screen.
            case R.id.back:
                AppManager.getAppManager().finishActivity(AletrpaymentActivity.class);
                AppManager.getAppManager().finishActivity(AletrAffirmodActivity.class);
                finish();
                break;
            // Both buttons start their target screen first and then finish this one, so this
            // screen is not left behind in the back stack.
            case R.id.bt_Recsuccess_home:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.bt_Recsuccess_orders:
                startActivity(new Intent(this, AletrAccountDetailsActivity.class));
                finish();
                break;
        }
    }
}
