/*
 * Lets the user change the account email by entering a new address, a password and a verification
 * code sent to that address. Two text watchers control the buttons. Send-code is enabled only
 * while the email field holds a well-formed address, and confirm only while the code field holds
 * exactly six characters. Send-code posts the email, stored token and customer id, and on result
 * code 0 starts a two-minute countdown that locks the button. Confirm posts the same values plus
 * the code and password, and opens the success screen on code 0. Both requests share one progress
 * HUD, and a result code of -1 calls Apitoken.gettoken and asks the user to retry.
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

public class AlertModifyNewMailboxActivity extends AppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null before it runs.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.et_modify_new_email)
    EditText etModifyNewEmail;
    @BindView(R.id.et_modify_new_password)
    EditText etModifyNewPassword;
    @BindView(R.id.et_modify_new_code)
    EditText etModifyNewCode;
    @BindView(R.id.bt_modify_new_code)
    Button btModifyNewCode;
    @BindView(R.id.bt_modify_determine)
    Button btModifyDetermine;
    /**
     * Created once in onCreate and shared by both requests; each callback dismisses it before
     * acting on the result.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Stays null until the first send-code request returns code 0, which is why onDestroy checks
     * it for null.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_modify_new_mailbox);
        // Must come after setContentView, because the bindings search the window's decor view for
        // the layout's ids.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.Modify_the_email);
        etModifyNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etModifyNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Confirm starts greyed; after this, the code field's watcher sets both its enabled state
        // and its colour.
        btModifyDetermine.setTextColor(getResources().getColor(R.color.nologin_bt));
        etModifyNewEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String  email = etModifyNewEmail.getText().toString().trim();
                Log.e("321", "-----------   "+email );
                // Any well-formed email address enables the send-code button.
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                    btModifyNewCode.setEnabled(true);
                    btModifyNewCode.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btModifyNewCode.setEnabled(false);
                    btModifyNewCode.setTextColor(getResources().getColor(R.color.nologin_bt));
                }

            }
        });

        etModifyNewCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String  code = etModifyNewCode.getText().toString().trim();
                Log.e("321", "-----------   "+code );
                // Checks the trimmed length: "12345" leaves confirm disabled, "123456" enables it,
                // and "1234567" disables it again.
                if (code.length()==6){
                    btModifyDetermine.setEnabled(true);
                    btModifyDetermine.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btModifyDetermine.setEnabled(false);
                    btModifyDetermine.setTextColor(getResources().getColor(R.color.nologin_bt));
                }

            }
        });
        // Cancellable lets the user close the HUD with back while a request is pending, and the
        // callback still calls dismiss when the result arrives.
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    @OnClick({R.id.back, R.id.bt_modify_determine, R.id.bt_modify_new_code, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_modify_determine:
                nextBinding();
                break;
            case R.id.bt_modify_new_code:
                sendVerifyEmailCode();
                break;
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 请求发送验证码
     */
    public void sendVerifyEmailCode() {
        // Shown before the request starts; both getResponse and getError dismiss it.
        kProgressHUD.show();
        // Token and customer id come from SPUtil under the keys "token" and "customerid" and are
        // sent as form fields.
        String token = SPUtil.getString(this, "token");                                 //拿到token
        String email = etModifyNewEmail.getText().toString().trim();
        String customerid = SPUtil.getString(this, "customerid");
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("api_token", token);
        map.put("customer_id", customerid);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/customer/getCodeChangeNewEmail",
                map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getResponse(String result) {
                        LogUtils.e("321", result);
                        Gson gson = new Gson();
                        // The reply is parsed into Alter_Cartpay_Resp1: code 0 is success, -1
                        // refreshes the token and asks for a retry without resending, and any
                        // other code shows the server's message.
                        Alter_Cartpay_Resp1 product_resp = gson.fromJson(result, Alter_Cartpay_Resp1.class);
                        kProgressHUD.dismiss();
                        if (product_resp.getCode() == 0) {
                            // Re-reads the field when the reply arrives, so the toast shows
                            // whatever the field holds at that moment.
                            String email = etModifyNewEmail.getText().toString().trim();
                            Utils.showToastInUI(getApplicationContext(), "验证邮件已发送至您的邮箱\n" + email + "请及时验证");
                            // The countdown starts only after a successful send, so a failed
                            // request leaves the button usable at once.
                            GetCode();
                        } else if (product_resp.getCode() == -1) {
                            Apitoken.gettoken(AlertModifyNewMailboxActivity.this);
                            Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                        } else {
                            Utils.showToastInUI(AlertModifyNewMailboxActivity.this, product_resp.getMsg());
                        }
                    }

                    @Override
                    public void getError(Exception error) {
                        kProgressHUD.dismiss();
                        Log.e("321", "------- e " + error);
                        Utils.showToastInUI(AlertModifyNewMailboxActivity.this, "连接服务器超时");
                    }
                });
    }

    private void GetCode() {
        // 2 * 60 * 1000 = 120000 ms in total, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
            //这里的1000指的是countDownInterval
            @Override
            public void onTick(long millisUntilFinished) {
                //防止计时过程中重复点击
                btModifyNewCode.setEnabled(false);
                // Integer division drops the fraction: with 59400 ms left, the label reads " 59 s
                // " followed by the resend text.
                btModifyNewCode.setText(" " + millisUntilFinished / 1000 + " s " + getString(R.string.resend));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button becomes clickable again and its label
                // returns to the send-code text.
                btModifyNewCode.setEnabled(true);
                btModifyNewCode.setText(R.string.send_code);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating the button after the screen has been destroyed; if
        // no code was ever sent, the timer is null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 下一步
     */
    public void nextBinding() {
        // Only delegates to BindingEmail.
        BindingEmail();
    }

    /**
     * 换绑新邮箱
     */
    public void BindingEmail() {
        // Uses the same request shape as sendVerifyEmailCode, with code and password added to the
        // form fields.
        kProgressHUD.show();
        String token = SPUtil.getString(this, "token");
        String email = etModifyNewEmail.getText().toString().trim();
        String password = etModifyNewPassword.getText().toString().trim();
        String customerid = SPUtil.getString(this, "customerid");
        String code = etModifyNewCode.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("api_token", token);
        map.put("customer_id", customerid);
        map.put("code", code);
        map.put("password", password);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/customer/changeEmail",
                map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getResponse(String result) {
                        LogUtils.e("321", result);
                        Gson gson = new Gson();
                        Alter_Cartpay_Resp1 product_resp = gson.fromJson(result, Alter_Cartpay_Resp1.class);
                        kProgressHUD.dismiss();
                        // On success the success screen is started, but this activity is not
                        // finished, so it stays in the back stack.
                        if (product_resp.getCode() == 0) {
                            String newemail = etModifyNewEmail.getText().toString().trim();
                            String customerid = SPUtil.getString(AlertModifyNewMailboxActivity.this, "customerid");
                            Intent intent = new Intent(AlertModifyNewMailboxActivity.this, AlertEmailModifiedSuccessfullyActivity.class);
                            startActivity(intent);
                        } else if (product_resp.getCode() == -1) {
                            // The failed change is not resent; the user has to tap confirm again
                            // once the token request has run.
                            Apitoken.gettoken(AlertModifyNewMailboxActivity.this);
                            Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                        } else {
                            Utils.showToastInUI(AlertModifyNewMailboxActivity.this, product_resp.getMsg());
                        }
                    }

                    @Override
                    public void getError(Exception error) {
                        // Any transport failure shows the same timeout message, whatever the
                        // exception was.
                        kProgressHUD.dismiss();
                        Log.e("321", "------- e " + error);
                        Utils.showToastInUI(AlertModifyNewMailboxActivity.this, "连接服务器超时");
                    }
                });
    }
}
