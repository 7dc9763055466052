/*
 * Asks for a new password twice, then posts it to the shop's editPassword endpoint with the e-mail
 * and customer id taken from the starting intent. onCreate must run first to read those extras.
 * onClick checks the input and calls setPassword, whose callback hides the progress view and acts
 * on the response code. On success the e-mail is saved through SPUtil and MainActivity is opened
 * in place of this screen.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Aletr_MendPwd_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Last step of adding an e-mail to a social-login account: AlertEmailVerification has just linked
 * the address ("email" and "customer_id" extras), and here the user sets the password that goes
 * with it, so the account can also sign in by e-mail. Success opens MainActivity.
 */
public class AlertEmailSetPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView back;
    private TextView tvBack;
    private TextView toptitle;
    private TextView tvSetpwdEmail;
    private EditText etSetpwdPwd;
    private EditText etSetpwdPwd2;
    private Button btSetpwdUse;
    private KProgressView loadinProgress;
    /**
     * Both are filled from the intent extras in onCreate and sent unchanged with the request.
     */
    private String email, customerid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_email_set_password);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        back = findViewById(R.id.back);
        tvBack = findViewById(R.id.tv_back);
        toptitle = findViewById(R.id.toptitle);
        tvSetpwdEmail = findViewById(R.id.tv_setpwd_email);
        etSetpwdPwd = findViewById(R.id.et_setpwd_pwd);
        etSetpwdPwd2 = findViewById(R.id.et_setpwd_pwd2);
        btSetpwdUse = findViewById(R.id.bt_setpwd_use);
        back.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        btSetpwdUse.setOnClickListener(this);
        tvBack.setText("");
        toptitle.setText(R.string.account_set_password);
        // Created once here and shown for each request; both the error and the response callbacks
        // dismiss it.
        loadinProgress = new KProgressView(this, true);

        Intent intent = getIntent();
        email = intent.getStringExtra("email");
        customerid = intent.getStringExtra("customer_id");
        Log.e("321", "-----    email  " + email + "   customerid  " + customerid);
        tvSetpwdEmail.setText(email);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_setpwd_use:
                // Both entries are trimmed, so spaces at either end are neither counted nor sent.
                String pwd1 = etSetpwdPwd.getText().toString().trim();
                String pwd2 = etSetpwdPwd2.getText().toString().trim();
                // Same 4 to 20 character rule as the other password screens.
                if (!Pattern.matches("^.{4,20}$", pwd1)) {
                    // Length is checked first: "abc" (3 characters) shows the length toast, while
                    // "abcd" passes on to the match check.
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.password_Digit_restriction));
                } else if (!pwd2.equals(pwd1)) {
                    // Reached only when pwd1 has 4 to 20 characters; a repeat such as abce typed
                    // against abcd stops here.
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.passwords_Atypism));
                } else {
                    setPassword(pwd1);
                }
                break;
        }
    }

    /**
     * api/customer/editPassword with the linked address, as ModifyPwdActivity sends it. Code 1 is
     * success, 0 shows the server message, -1 refreshes the token.
     */
    private void setPassword(String password) {
        // The token is read fresh on each call, so a token refreshed after a -1 answer is used on
        // the next tap.
        loadinProgress.show();
        String token = SPUtil.getString(this, "token");
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?route=api/customer/editPassword")
                .addParams("customer_id", customerid)
                .addParams("email", email)
                .addParams("password", password)
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Aletr_MendPwd_Resp>() {
                    @Override
                    public Aletr_MendPwd_Resp parseNetworkResponse(Response response) throws Exception {
                        // The body is read once here and turned into the response bean that
                        // onResponse receives.
                        String body = response.body().string();
                        Log.e("321", "-----------   body  " + body);
                        return new Gson().fromJson(body, Aletr_MendPwd_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Failures reported by the HTTP library end here: the progress view is
                        // hidden and a timeout toast is shown.
                        loadinProgress.dismiss();
                        Log.e("321", "-----------   e  " + e);
                        Utils.showToastInUI(AlertEmailSetPasswordActivity.this, getString(R.string.server_connection_timeout));
                    }

                    @Override
                    public void onResponse(Aletr_MendPwd_Resp response) {
                        loadinProgress.dismiss();
                        if (response.getCode() == 1) {
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.successful));
                            // The linked address is stored under the SPUtil key "Email" before the
                            // screen is left.
                            SPUtil.putObject(AlertEmailSetPasswordActivity.this, "Email", email);
                            startActivity(new Intent(AlertEmailSetPasswordActivity.this, MainActivity.class));
                            // finish removes this screen, so going back from MainActivity does not
                            // return to the password form.
                            finish();
                        } else if (response.getCode() == 0) {
                            Utils.showToastInUI(AlertEmailSetPasswordActivity.this, response.getMsg());
                        } else if (response.getCode() == -1) {
                            // Code -1 fetches a new token and asks the user to tap again, because
                            // the password is not resent automatically; any code other than 1, 0
                            // or -1 only hides the progress view.
                            Apitoken.gettoken(AlertEmailSetPasswordActivity.this);
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.try_again));
                        }
                    }
                });
    }
}
