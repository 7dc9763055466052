/*
 * Shows the outcome of a payment and routes the user onward. onCreate reads the integer extra
 * "code" and the string extra "type" from the launching intent, and into() picks the status icon
 * and text from the code. onViewClicked then decides which screens to close or open. The back
 * arrow also closes the earlier payment screens through the shared AppManager registry. The orders
 * button chooses its target screen from the type extra.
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

import com.bravario.myapplication.Activity.New_Orders.NewOdshoppingActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.utils.AppManager;

/**
 * 支付结果界面
 */
public class AletrPaysuccessActivity extends AppCompatActivity {
    /**
     * Views below are filled in by ButterKnife.bind in onCreate and are null until then and after
     * unbind.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.iv_paysuccess_status)
    ImageView ivPaysuccessStatus;
    @BindView(R.id.tv_paysuccess_status)
    TextView tvPaysuccessStatus;
    @BindView(R.id.tv_paysuccess_hint)
    TextView tvPaysuccessHint;
    @BindView(R.id.bt_paysuccess_orders)
    Button btPaysuccessOrders;
    @BindView(R.id.bt_paysuccess_home)
    Button btPaysuccessHome;
    /**
     * Order kind from the "type" extra; only "2" routes the orders button to the waybill screen,
     * and null or any other value goes to the order list.
     */
    private String type;
    /**
     * Payment outcome from the "code" extra; it defaults to 0 (failure display) when the extra is
     * absent.
     */
    private int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_paysuccess);
        // Must run after setContentView, or the bound views cannot be found.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // Registers this screen with AppManager so it can later be closed by class, as the back
        // arrow does for the payment screens.
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(getString(R.string.Pay_results));
        Intent intent = getIntent();
        code = intent.getIntExtra("code", 0);
        type = intent.getStringExtra("type");
        Log.e("str","------- code " + code);
        into();
    }

    private void into() {
        // Maps code to the display: 1 is success, 2 is a pending state with a literal text rather
        // than a string resource, and 0 is failure. Any other value leaves the layout's default
        // icon and text untouched.
        if (code == 1) {
            ivPaysuccessStatus.setImageResource(R.drawable.submit_icon_successfully);
            tvPaysuccessStatus.setText(getString(R.string.Pay_success));
        } else if (code == 2){
            ivPaysuccessStatus.setImageResource(R.drawable.pay_hint);
            tvPaysuccessStatus.setText("等待到账");
        } else if (code == 0){
            ivPaysuccessStatus.setImageResource(R.drawable.pay_defeated);
            tvPaysuccessStatus.setText(getString(R.string.Pay_for_failure));
        }
    }

    @OnClick({R.id.back, R.id.tv_back, R.id.bt_paysuccess_orders, R.id.bt_paysuccess_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Closes the payment and order-confirm screens held by AppManager before
                // finishing, so going back does not return the user to an already paid order.
                AppManager.getAppManager().finishActivity(AletrpaymentActivity.class);
                AppManager.getAppManager().finishActivity(AletrAffirmodActivity.class);
                finish();
                break;
            // The text back button only finishes this screen and leaves the earlier payment
            // screens on the stack.
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_paysuccess_home:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.bt_paysuccess_orders:
                // The literal is compared against type, so a null type is safe and takes the else
                // branch.
                if (type != null && type.equals("2")) {
                    Intent intent = new Intent(this, AletrWaybillActivity.class);
                    // NEW_TASK together with EXCLUDE_FROM_RECENTS keeps the opened list out of the
                    // recent-apps list; finish() then drops this result screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.putExtra("typePay", "1");
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, NewOdshoppingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.putExtra("allOrder", "0");
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }
}
