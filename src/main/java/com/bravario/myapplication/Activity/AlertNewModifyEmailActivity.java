/*
 * Lets a signed-in user prove ownership of the stored email before changing it. onCreate binds
 * views, prefills the email from SPUtil, masks the password and builds the progress HUD, and
 * onViewClicked routes each tap. Send-code goes to sendVerifyEmailCode, which posts the email and
 * api token and, on success, starts a 120-second resend countdown. Next goes to nextBinding, which
 * checks the password and code fields before BindingEmail posts all four values. Both requests
 * share the HUD and the same response handling: code 0 is success, -1 refreshes the token through
 * Apitoken and asks the user to retry, and any other code shows the server's message.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Alter_Cartpay_Resp1;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class AlertNewModifyEmailActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.et_modify_email)
    EditText etModifyEmail;
    @BindView(R.id.et_modify_password)
    EditText etModifyPassword;
    @BindView(R.id.et_modify_code)
    EditText etModifyCode;
    @BindView(R.id.bt_modify_code)
    Button btModifyCode;
    @BindView(R.id.bt_modify_email_next)
    Button btModifyNext;

    /**
     * Built once in onCreate and shown and dismissed around each request, so it must exist before
     * either request method runs, since both call show without a check.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Holds the latest resend countdown so onDestroy can cancel it; it stays null until the first
     * successful send.
     */
    private CountDownTimer mDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_new_modify_email);

        ButterKnife.bind(this);
        getSupportActionBar().hide();

        AppManager.getAppManager().addActivity(this);

        toptitle.setText(R.string.Modify_the_email);


        // The field starts with the email saved under the "Email" key. setText runs before the
        // watcher below is attached, so this prefill does not run the pattern check, and the send
        // button keeps its layout-defined state until the first edit.
        String email = SPUtil.getString(this, "Email");
        etModifyEmail.setText(email);

        // Masks typed characters regardless of the input type set in the layout.
        etModifyPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());


        etModifyEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = etModifyEmail.getText().toString().trim();
                Log.e("321", "-----------   " + phone);

                // Send-code is enabled only when the text matches an email address pattern.
                if (Patterns.EMAIL_ADDRESS.matcher(phone).matches()) {
                    btModifyCode.setEnabled(true);
                    btModifyCode.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btModifyCode.setEnabled(false);
                    btModifyCode.setTextColor(getResources().getColor(R.color.nologin_bt));
                }


            }
        });


        etModifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher changes no button state, so the Next button is never gated here;
                // nextBinding checks for an empty code only when Next is tapped.
                String phone = etModifyCode.getText().toString().trim();
                Log.e("321", "-----------   " + phone);

            }
        });


        kProgressHUD = new KProgressHUD(this);
        // Cancellable lets the user dismiss the spinner. Nothing here cancels the running request,
        // and its callback still calls dismiss when it returns.
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }


    @OnClick({R.id.back, R.id.tv_back, R.id.bt_modify_code, R.id.bt_modify_email_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_modify_code:
                // Only emptiness is checked here; the email watcher is what disables this button
                // for malformed input once the user edits the field.
                if (etModifyEmail.getText().length() == 0) {
                    Utils.showToastInUI(this.getApplicationContext(), getString(R.string.enter_your_email_address));
                    return;
                }
                sendVerifyEmailCode();
                break;
            case R.id.bt_modify_email_next:
                nextBinding();
                break;
        }
    }

    public void sendVerifyEmailCode() {
        kProgressHUD.show();


        String token = SPUtil.getString(this, "token");
        String OldEmail = etModifyEmail.getText().toString().trim();
        SPUtil.getString(this, "customerid");


        // The email sent is the current field text, which may differ from the saved one if the
        // user edited it.
        Map map = new HashMap<>();
        map.put("email", OldEmail);
        map.put("api_token", token);

        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/customer/getCodeChangeEmail", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                kProgressHUD.dismiss();
                Log.e("321", "------- e " + e);

                Utils.showToastInUI(AlertNewModifyEmailActivity.this, "连接服务器超时");

            }

            @Override
            public void getResponse(String response) {
                LogUtils.e("321", response);

                // The response is parsed before the HUD is dismissed, and its code field selects
                // one of three outcomes.
                Alter_Cartpay_Resp1 resp = new Gson().fromJson(response, Alter_Cartpay_Resp1.class);
                kProgressHUD.dismiss();

                if (resp.getCode() == 0) {

                    String email = etModifyEmail.getText().toString().trim();
                    Utils.showToastInUI(getApplicationContext(), "验证邮件已发送至您的邮箱\n" + email + "请及时验证");

                    // The countdown starts only after the server accepts, so a failed send leaves
                    // the button usable for another try.
                    GetCode();

                } else if (resp.getCode() == -1) {
                    // Code -1 is handled as an expired token: a new one is requested and the user
                    // must tap again, because this request is not retried.
                    Apitoken.gettoken(AlertNewModifyEmailActivity.this);
                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                } else {
                    Utils.showToastInUI(AlertNewModifyEmailActivity.this, resp.getMsg());
                }
            }
        });
    }

    /**
     * Counts down 120 s, ticking every second, keeping the send button disabled and showing the
     * remaining seconds. For example, at 45300 ms left, 45300 / 1000 = 45, giving " 45 s "
     * followed by the resend text. onFinish re-enables the button and restores the send-code
     * label.
     */
    private void GetCode() {
        mDownTimer = new CountDownTimer(120000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                btModifyCode.setEnabled(false);
                btModifyCode.setText(" " + millisUntilFinished / 1000 + " s " + getString(R.string.resend));
            }

            @Override
            public void onFinish() {
                btModifyCode.setEnabled(true);
                btModifyCode.setText(R.string.send_code);
            }
        };
        mDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views after the activity is gone.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Validates password first, then code. It shows a toast for the first empty field and returns
     * without a request. Only emptiness is checked; the server judges the actual values.
     */
    public void nextBinding() {

        if (etModifyPassword.getText().length() == 0) {
            Utils.showToastInUI(getApplicationContext(), getString(R.string.login_password_placeholder));
            return;
        }

        if (etModifyCode.getText().length() == 0) {
            Utils.showToastInUI(getApplicationContext(), getString(R.string.verification_code));
            return;
        }

        BindingEmail();

    }

    public void BindingEmail() {
        kProgressHUD.show();


        String token = SPUtil.getString(this, "token");
        String OldEmail = etModifyEmail.getText().toString().trim();
        // Trimming means leading or trailing spaces in the password are dropped before it is sent.
        String password = etModifyPassword.getText().toString().trim();
        SPUtil.getString(this, "customerid");
        String code = etModifyCode.getText().toString().trim();


        // Sends the same email and token as the send-code request, plus the code and password.
        Map map = new HashMap<>();
        map.put("email", OldEmail);
        map.put("api_token", token);
        map.put("code", code);
        map.put("password", password);

        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/customer/verifyEmailPasswordCode", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                kProgressHUD.dismiss();
                Log.e("321", "------- e " + e);

                Utils.showToastInUI(AlertNewModifyEmailActivity.this, "连接服务器超时");

            }

            @Override
            public void getResponse(String response) {
                LogUtils.e("321", response);

                Alter_Cartpay_Resp1 resp = new Gson().fromJson(response, Alter_Cartpay_Resp1.class);
                kProgressHUD.dismiss();

                if (resp.getCode() == 0) {

                    String email = etModifyEmail.getText().toString().trim();
                    // The customer id comes from storage rather than the response and is passed
                    // with the email as extras. This activity is not finished, so it stays on the
                    // back stack beneath the next screen.
                    String customer_id = SPUtil.getString(AlertNewModifyEmailActivity.this, "customerid");

                    Intent intent = new Intent(AlertNewModifyEmailActivity.this, AlertModifyNewMailboxActivity.class);
                    intent.putExtra("email", email);
                    intent.putExtra("customer_id", customer_id);
                    startActivity(intent);

                } else if (resp.getCode() == -1) {
                    Apitoken.gettoken(AlertNewModifyEmailActivity.this);
                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                } else {
                    Utils.showToastInUI(AlertNewModifyEmailActivity.this, resp.getMsg());
                }
            }
        });
    }


}
