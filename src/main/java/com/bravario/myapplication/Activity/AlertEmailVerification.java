/*
 * Lets a user replace the account email through three server calls, and the button states force
 * them into order. Typing a well-formed address posts it to verifyEmail, and a reply code of 0
 * enables the send-code button. That button posts to getCodeChangeNewEmail; on code 0 it starts a
 * two-minute resend countdown. Entering a six-character code enables Next, which posts to
 * changeMail and, on code 0, opens AlertEmailSetPasswordActivity. All three requests read the api
 * token from SPUtil and share one progress HUD. On code -1 each one calls Apitoken.gettoken and
 * asks the user to retry.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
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

public class AlertEmailVerification extends AppCompatActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;

    @BindView(R.id.bt_Binding_click)
    Button btBindingClick;
    @BindView(R.id.et_verification_email)
    EditText etVerificationEmail;
    @BindView(R.id.et_verification_email_reminder)
    TextView et_Email_Reminder;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.bt_verification_code)
    Button btVerificationCode;
    @BindView(R.id.bt_verification_next)
    Button btVerificationNext;


    /**
     * Read from the launching intent in onCreate. They are used only by clickBinding, which passes
     * them on to AlertBindingEmailActivity.
     */
    private String oauth_id, oauth_type;

    /**
     * One HUD built at the end of onCreate and reused by every request. Each request shows it
     * first and dismisses it in both its error and response callbacks.
     */
    private KProgressHUD kProgressHUD;

    /**
     * Kept in a field so onDestroy can cancel it. Every successful code request assigns a new
     * timer here.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_verification);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);

        tvBack.setText("");
        toptitle.setText(R.string.Validation_email);

        et_Email_Reminder.setVisibility(View.GONE);

        // Both buttons start disabled and greyed. Only verifyEmailRequest enables send-code and
        // only the code watcher enables Next, which keeps the order: valid email, then code
        // request, then code submission.
        btVerificationCode.setEnabled(false);
        btVerificationNext.setEnabled(false);
        btVerificationCode.setTextColor(this.getResources().getColor(R.color.nologin_bt));
        btVerificationNext.setTextColor(this.getResources().getColor(R.color.nologin_bt));

        Intent intent = getIntent();

        oauth_type = intent.getStringExtra("oauth_type");
        oauth_id = intent.getStringExtra("oauth_id");


        etVerificationEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String emailNumStr = etVerificationEmail.getText().toString().trim();
                Log.e("321","-----------   "+emailNumStr);

                if (Patterns.EMAIL_ADDRESS.matcher(emailNumStr).matches()){
                    verifyEmailRequest();
                }else {
                    btVerificationCode.setEnabled(false);
                    btVerificationCode.setTextColor(getResources().getColor(R.color.nologin_bt));
                }
            }
        });

        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String emailNumStr = etVerificationCode.getText().toString().trim();
                Log.e("321", "-----------   " + emailNumStr);

                // Only the trimmed length is tested, not whether the characters are digits. Five
                // characters keep Next disabled, six enable it, and a seventh disables it again.
                if (emailNumStr.length() == 6) {
                    btVerificationNext.setEnabled(true);
                    btVerificationNext.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btVerificationNext.setEnabled(false);
                    btVerificationNext.setTextColor(getResources().getColor(R.color.nologin_bt));
                }
            }
        });

        // Cancellable lets the user dismiss the spinner by hand; the callbacks still call dismiss
        // when they run.
        kProgressHUD = new KProgressHUD(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading))
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

    }

    @OnClick({R.id.back, R.id.tv_back, R.id.bt_Binding_click,R.id.bt_verification_code,R.id.bt_verification_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back controls overwrite the stored "customerid" with an empty string before
            // finishing, so screens that read that key afterwards see it cleared.
            case R.id.back:
                SPUtil.putObject(AlertEmailVerification.this, "customerid", "");
                finish();
                break;
            case R.id.tv_back:
                SPUtil.putObject(AlertEmailVerification.this, "customerid", "");
                finish();
                break;
            case R.id.bt_Binding_click:
                clickBinding();
                break;
            case R.id.bt_verification_next:
                nextBinding();
                break;
            case R.id.bt_verification_code:
                sendVerifyEmailCode();
                break;
        }
    }

    /**
     * Opens the binding screen with the oauth values from this screen's intent and leaves this
     * activity on the stack.
     */
    public void clickBinding() {
        Intent intent = new Intent(this, AlertBindingEmailActivity.class);
        intent.putExtra("oauth_type", oauth_type);
        intent.putExtra("oauth_id", oauth_id);

        startActivity(intent);
    }

    /**
     * Posts the email field plus the stored token and customer id. On code 0 it confirms by toast
     * and calls GetCode; on code -1 it refreshes the token; any other code shows the server's msg.
     * The button stays enabled until the countdown's first tick.
     */
    public void sendVerifyEmailCode() {
        kProgressHUD.show();
        String token = SPUtil.getString(AlertEmailVerification.this, "token");
        String email = etVerificationEmail.getText().toString().trim();
        String customerid = SPUtil.getString(AlertEmailVerification.this, "customerid");
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("api_token", token);
        map.put("customer_id", customerid);

        HttpsOkUtils.httpsOkUtilsPostRequest(AlertEmailVerification.this, "https://www.parcelshop.example/index.php?route=api/customer/getCodeChangeNewEmail", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception ex) {
                kProgressHUD.dismiss();
                Log.e("321", "------- e " + ex);
                Utils.showToastInUI(AlertEmailVerification.this, getString(R.string.server_connection_timeout));
            }

            @Override
            public void getResponse(String response) {

                LogUtils.e("321", response);
                // The reply is parsed before the HUD is dismissed, so a body Gson cannot map ends
                // this callback with the spinner still showing.
                Alter_Cartpay_Resp1 newError = new Gson().fromJson(response, Alter_Cartpay_Resp1.class);
                kProgressHUD.dismiss();

                if (newError.getCode() == 0) {
                    String email = etVerificationEmail.getText().toString().trim();
                    Utils.showToastInUI(AlertEmailVerification.this.getApplicationContext(), getString(R.string.send_Verify_the_email) + "\n"+ email +
                            getString(R.string.Please_verify));
                    GetCode();
                }else if (newError.getCode() == -1) {
                    Apitoken.gettoken(AlertEmailVerification.this);
                    Utils.showToastInUI(AlertEmailVerification.this.getApplicationContext(), getString(R.string.try_again));
                } else {
                    Utils.showToastInUI(AlertEmailVerification.this, newError.getMsg());
                }
            }
        });

    }


    /**
     * 验证码倒计时
     */
    private void GetCode() {
        // Runs for 1000 * 60 * 2 = 120000 ms with a tick every 1000 ms. Integer division gives
        // labels such as 59999 / 1000 = 59 s, counting down to 0. Each tick disables the button
        // again, and onFinish re-enables it and restores the send label.
        countDownTimer = new CountDownTimer(1000 * 60 * 2, 1000) {
            @Override
            public void onTick(long l) {
                btVerificationCode.setEnabled(false);
                btVerificationCode.setText(" " + l / 1000 + " s "+getString(R.string.resend));
            }

            @Override
            public void onFinish() {
                btVerificationCode.setEnabled(true);
                btVerificationCode.setText(R.string.send_code);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks from updating the button of a destroyed activity. The null check covers
        // screens where no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    public void nextBinding() {
        BindingEmail();
    }

    /**
     * 绑定邮箱
     */
    public void BindingEmail() {
        // Posts email, token, customer id and the entered code to changeMail. On code 0 it opens
        // the set-password screen with the email and a fresh read of the stored customer id, and
        // this screen stays open behind it. On -1 it refreshes the token; any other code shows the
        // server's msg.
        kProgressHUD.show();
        String token = SPUtil.getString(AlertEmailVerification.this, "token");
        String email = etVerificationEmail.getText().toString().trim();
        String customerid = SPUtil.getString(AlertEmailVerification.this, "customerid");
        String emailcode = etVerificationCode.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("api_token", token);
        map.put("customer_id", customerid);
        map.put("code", emailcode);

        HttpsOkUtils.httpsOkUtilsPostRequest(AlertEmailVerification.this, "https://www.parcelshop.example/index.php?route=api/customer/changeMail", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception ex) {
                kProgressHUD.dismiss();
                Log.e("321", "------- e " + ex);
                Utils.showToastInUI(AlertEmailVerification.this, getString(R.string.server_connection_timeout));
            }

            @Override
            public void getResponse(String response) {
                LogUtils.e("321", response);
                Alter_Cartpay_Resp1 newError = new Gson().fromJson(response, Alter_Cartpay_Resp1.class);
                kProgressHUD.dismiss();

                if (newError.getCode() == 0) {
                    String customerId = SPUtil.getString(AlertEmailVerification.this, "customerid");

                    Intent intent = new Intent(AlertEmailVerification.this, AlertEmailSetPasswordActivity.class);
                    // Uses the email captured when the request was built, so edits made while
                    // waiting for the reply don't change what is passed on.
                    intent.putExtra("email", email);
                    intent.putExtra("customer_id", customerId);
                    startActivity(intent);
                }else if (newError.getCode() == -1) {
                    Apitoken.gettoken(AlertEmailVerification.this);
                    Utils.showToastInUI(AlertEmailVerification.this.getApplicationContext(), getString(R.string.try_again));
                } else {
                    Utils.showToastInUI(AlertEmailVerification.this, newError.getMsg());
                }
            }
        });
    }

    /**
     * Checks whether the typed address may be used. Code 2 shows the reminder text and keeps
     * send-code disabled. Code 0 hides the reminder and enables send-code. Code -1 refreshes the
     * token. Any other code only dismisses the HUD and leaves the button as it was.
     */
    public void verifyEmailRequest() {
        kProgressHUD.show();
        String token = SPUtil.getString(AlertEmailVerification.this, "token");
        String email = etVerificationEmail.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(AlertEmailVerification.this, "https://www.parcelshop.example/index.php?route=api/customer/verifyEmail", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception ex) {
                kProgressHUD.dismiss();
                Log.e("321", "------- e " + ex);
                Utils.showToastInUI(AlertEmailVerification.this,getString(R.string.server_connection_timeout));
            }

            @Override
            public void getResponse(String response) {

                LogUtils.e("321", response);
                Alter_Cartpay_Resp1 newError = new Gson().fromJson(response, Alter_Cartpay_Resp1.class);
                kProgressHUD.dismiss();

                if (newError.getCode() == 2){
                    et_Email_Reminder.setVisibility(View.VISIBLE);
                    btVerificationCode.setEnabled(false);
                    Utils.showToastInUI(AlertEmailVerification.this.getApplicationContext(), "此邮箱已注册");
                    btVerificationCode.setTextColor(AlertEmailVerification.this.getResources().getColor(R.color.nologin_bt));
                }else if (newError.getCode() == 0){
                    Utils.showToastInUI(AlertEmailVerification.this, newError.getMsg());
                    et_Email_Reminder.setVisibility(View.GONE);
                    btVerificationCode.setEnabled(true);
                    btVerificationCode.setTextColor(getResources().getColor(R.color.white));
                } else if (newError.getCode() == -1) {
                    Apitoken.gettoken(AlertEmailVerification.this);
                    Utils.showToastInUI(AlertEmailVerification.this.getApplicationContext(), getString(R.string.try_again));
                }
            }
        });
    }

}
