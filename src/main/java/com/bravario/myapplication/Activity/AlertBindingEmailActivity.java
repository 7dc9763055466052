/*
 * Lets a user link the third-party sign-in carried in the launching intent to an email and
 * password: it posts both to the server and switches to the main screen on success. onCreate binds
 * the views, reads the oauth_type and oauth_id extras, and keeps the submit button disabled until
 * both text fields hold non-blank text; it also prepares the progress dialog. The submit click
 * runs BindingEmail, which rewrites oauth_type to its short form, gathers the saved token and
 * customer id, and sends the request. The reply's code decides between saving the returned
 * customer id, refreshing the token, or showing the server's message.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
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

public class AlertBindingEmailActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_binding_email)
    EditText etBindingEmail;
    @BindView(R.id.et_binding_email_password)
    EditText etBindingEmailPassword;
    @BindView(R.id.bt_binding_enter)
    Button btBindingEnter;
    @BindView(R.id.bt_binding_Forgot_password)
    Button btForgotPassword;
    /**
     * Spinner shown for the length of the bind request; it is built once in onCreate, shown by
     * BindingEmail and dismissed by its callbacks.
     */
    private KProgressHUD kProgressHUD;

    /**
     * Filled from the intent extras in onCreate; BindingEmail overwrites oauth_type in place with
     * its short form before sending it.
     */
    private String oauth_type;
    private String oauth_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_binding_email);
        // Must come after setContentView so the annotated fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // Registers this screen with the app-wide activity list kept by AppManager.
        AppManager.getAppManager().addActivity(this);
        tvBack.setText("  ");
        toptitle.setText(R.string.Binding_email);

//        将密码设置成*
        etBindingEmailPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        Intent intent = getIntent();
        oauth_type = intent.getStringExtra("oauth_type");
        oauth_id = intent.getStringExtra("oauth_id");

        // Starts disabled because both fields begin empty; the watchers below are the only code
        // that enables it.
        btBindingEnter.setEnabled(false);
        btBindingEnter.setTextColor(getResources().getColor(R.color.nologin_bt));
        // Each field's watcher reads both fields, because either one may be filled last. Text of
        // only spaces counts as empty after trim. These watchers enable the button when both are
        // filled and disable it otherwise.
        etBindingEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String email = etBindingEmail.getText().toString().trim();
                String password = etBindingEmailPassword.getText().toString().trim();
                if (email.length() > 0 && password.length() > 0) {
                    btBindingEnter.setEnabled(true);
                    btBindingEnter.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btBindingEnter.setEnabled(false);
                    btBindingEnter.setTextColor(getResources().getColor(R.color.nologin_bt));
                }
            }
        });
        etBindingEmailPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String email = etBindingEmail.getText().toString().trim();
                String password = etBindingEmailPassword.getText().toString().trim();
                if (email.length() > 0 && password.length() > 0) {
                    btBindingEnter.setEnabled(true);
                    btBindingEnter.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btBindingEnter.setEnabled(false);
                    btBindingEnter.setTextColor(getResources().getColor(R.color.nologin_bt));
                }
            }
        });
        // Cancellable lets the user dismiss the spinner with back; the request itself keeps
        // running, and its callback still dismisses the spinner and acts on the result.
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading))
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    /**
     * The back icon and its text label both just finish, while forgot-password opens another
     * screen and leaves this one in place.
     */
    @OnClick({R.id.back, R.id.tv_back, R.id.bt_binding_enter, R.id.bt_binding_Forgot_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_binding_Forgot_password:
                startActivity(new Intent(this, forgetActivity.class));
                break;
            case R.id.bt_binding_enter:
                //绑定邮箱
                BindingEmail();
                break;
        }
    }

    /*绑定邮箱*/
    public void BindingEmail() {
        // Maps the intent's key form to the short form the request sends; for example,
        // wechat_oauth_id becomes wechat. Any other value is sent unchanged. Since the field is
        // rewritten, a second submit finds the already short value, matches no branch and sends it
        // as is.
        if (oauth_type.equals("qq_oauth_id")) {
            oauth_type = "qq";
        } else if (oauth_type.equals("weibo_oauth_id")) {
            oauth_type = "weibo";
        } else if (oauth_type.equals("wechat_oauth_id")) {
            oauth_type = "wechat";
        } else if (oauth_type.equals("fb_oauth_id")) {
            oauth_type = "fb";
        }
        //开启网络连接的 loading
        kProgressHUD.show();
        final String profile_url = "https://www.shop.example/index.php?route=api/customer/bindOldCustomerEmail";
        // Token and customer id come from the values SPUtil saved under these keys earlier; the
        // customer id may be replaced below when the bind succeeds.
        String token = SPUtil.getString(this, "token");
        String customerid = SPUtil.getString(this, "customerid");
        // Trimmed as in the watchers, so the sent values match what enabled the button.
        String email = etBindingEmail.getText().toString().trim();
        String password = etBindingEmailPassword.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("api_token", token);
        params.put("customer_id", customerid);
        params.put("password", password);
        params.put("oauth_id", oauth_id);
        params.put("email", email);
        params.put("oauth_type", oauth_type);

        HttpsOkUtils.httpsOkUtilsPostRequest(this, profile_url, params, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                kProgressHUD.dismiss();
                Log.e("321", "------- e " + e);
                Utils.showToastInUI(AlertBindingEmailActivity.this, getString(R.string.server_connection_timeout));
            }

            @Override
            public void getResponse(String response) {
                LogUtils.e("321", response);
                // The whole body is parsed into Alter_Cartpay_Resp1 before the spinner is
                // dismissed; its code field picks one of three outcomes.
                Alter_Cartpay_Resp1 user_info = new Gson().fromJson(response, Alter_Cartpay_Resp1.class);
                kProgressHUD.dismiss();
                // Code 0 means success: the returned customer id replaces the saved one, then
                // MainActivity opens and this screen closes.
                if (user_info.getCode() == 0) {
                    //存储用户数据
                    String customer_id = user_info.getData().getCustomer_id();
                    SPUtil.putObject(AlertBindingEmailActivity.this, "customerid", customer_id);
                    Intent intent = new Intent(AlertBindingEmailActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else if (user_info.getCode() == -1) {
                    // Code -1 asks Apitoken to fetch a new token and tells the user to try again;
                    // nothing is retried here, so the next tap of the button sends the request
                    // with whatever token is then saved.
                    Apitoken.gettoken(AlertBindingEmailActivity.this);
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.try_again));
                } else {
                    // Any other code shows the server's message as is.
                    Utils.showToastInUI(AlertBindingEmailActivity.this, user_info.getMsg());
                }
            }
        });
    }
}
