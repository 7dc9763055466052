/*
 * Shows a payment-success screen whose message depends on the bill type that PaymentsActivity
 * saved to shared preferences before paying. Pressing the finish button sends the user to
 * MainActivity. The back image is hidden on this screen.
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

/**
 * 支付完成
 */
public class PaycompletionActivity extends AppCompatActivity {
  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.tv_back)
  TextView tvBack;
  @BindView(R.id.toptitle)
  TextView toptitle;
  @BindView(R.id.faultrecoad)
  TextView faultrecoad;
  @BindView(R.id.tv_paycl_type)
  TextView tvPayclType;
  @BindView(R.id.bt_paycl_accomplish)
  Button btPayclAccomplish;
  /**
   * 订单类型
   */
  private int bill_type;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_paycompletion);
    ButterKnife.bind(this);
    getSupportActionBar().hide();
    AppManager.getAppManager().addActivity(this);

    back.setVisibility(View.GONE);
    toptitle.setText("支付完成");

    // Read from preferences rather than the intent; PaymentsActivity.init writes this key, so the
    // value comes from the most recent payment screen.
    bill_type = SPUtil.getInt(PaycompletionActivity.this, "bill_type");

    inalipay();
  }

  /**
   * Maps bill types 1 to 6 onto a success message. Any other value, such as 0 when the payment
   * screen got no type, leaves the layout's own text.
   */
  private void inalipay() {
    switch (bill_type) {
      case 1:
        tvPayclType.setText("充值账单已支付成功！");
        break;
      case 2:
        tvPayclType.setText("订单已支付成功！");
        break;
      case 3:
        tvPayclType.setText("运单已支付成功！");
        break;
      case 4:
        tvPayclType.setText("银行汇款已支付成功！");
        break;
      case 5:
        tvPayclType.setText("订单补交已支付成功！");
        break;
      case 6:
        tvPayclType.setText("运单补交已支付成功！");
        break;
    }
  }

  @OnClick(R.id.bt_paycl_accomplish)
  public void onViewClicked() {
    // Finishes after starting MainActivity so this screen is not left in the back stack.
    startActivity(new Intent(PaycompletionActivity.this, MainActivity.class));
    finish();
  }
}
