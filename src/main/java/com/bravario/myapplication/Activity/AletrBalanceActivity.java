/*
 * Shows the balance amounts passed in the intent and links to the account-details and recharge
 * screens. onCreate reads the extras "balance", "total_balance" and "gift_balance", writes each
 * after a "¥" sign, then passes all four amount views to StringUtils.setTextSize. Clicks on the
 * back controls, the recharge row and faultrecoad go to onViewClicked.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.StringUtils;

public class AletrBalanceActivity extends AppCompatActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.ll_balance_recharge)
    LinearLayout llBalanceRecharge;
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.rl_balance_record)
    RelativeLayout rlBalanceRecord;
    @BindView(R.id.tv_donation_amount)
    TextView tv_donation_amount;
    @BindView(R.id.tv_recharge_amount)
    TextView tv_recharge_amount;
    @BindView(R.id.tv_freezing_amount)
    TextView tv_freezing_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_balance);
        // Binding must follow setContentView so the annotated views exist.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText("");
        faultrecoad.setText(R.string.details_View);

        // A missing extra is null, and string concatenation then shows it as "¥null".
        Intent intent = getIntent();
        String balance = intent.getStringExtra("balance");
        String total = intent.getStringExtra("total_balance");
        String gift_balance = intent.getStringExtra("gift_balance");

        // Total goes to the large figure, and recharge and gift balances go to their own rows.
        tvBalanceMoney.setText("¥" + total);
        tv_donation_amount.setText("¥" + gift_balance);
        tv_recharge_amount.setText("¥" + balance);

        StringUtils.setTextSize(tvBalanceMoney.getText().toString(),"¥",1,tvBalanceMoney);
        StringUtils.setTextSize(tv_donation_amount.getText().toString(),"¥",1,tv_donation_amount);
        StringUtils.setTextSize(tv_recharge_amount.getText().toString(),"¥",1,tv_recharge_amount);
        // tv_freezing_amount is not set here, so it is formatted with its layout text.
        StringUtils.setTextSize(tv_freezing_amount.getText().toString(),"¥",1,tv_freezing_amount);
    }

    @OnClick({R.id.back, R.id.ll_balance_recharge,R.id.tv_back,R.id.faultrecoad})
    public void onViewClicked(View view) {
        // faultrecoad, labelled with the details string, opens the account-details screen. The
        // recharge row opens AletrRechargeActivity, and both back controls finish.
        switch (view.getId()) {
            case R.id.faultrecoad:
                startActivity(new Intent(this,AletrAccountDetailsActivity.class));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_balance_recharge:
                startActivity(new Intent(this, AletrRechargeActivity.class));
                break;
        }
    }
}
