/*
 * Lets a logged-in user change their password. onCreate wires the back arrow, the back text and
 * the submit button to onClick. onClick checks the three fields in order and, only when all of
 * them pass, calls inmendpwd to post the change. The request runs asynchronously. Its callback
 * first dismisses the loadinProgress dialog that inmendpwd showed, then branches on the server's
 * code field.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
 * 修改密码 while logged in (MineDetailActivity's row, hidden for social accounts): old password,
 * new password and its confirmation. Like ModifyPwdActivity, success signs the user out and opens
 * the login screen, so the next login uses the new password.
 */
public class MineMendPwdActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView back;
    private TextView tvBack;
    private TextView toptitle;
    private EditText etMendpwdOld;
    private EditText etMendpwdNew;
    private EditText etMendpwdNew2;
    private Button btMendpwdUse;
    private KProgressView loadinProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_mend_pwd);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        back = findViewById(R.id.back);
        tvBack = findViewById(R.id.tv_back);
        toptitle = findViewById(R.id.toptitle);
        etMendpwdOld = findViewById(R.id.et_mendpwd_old);
        etMendpwdNew = findViewById(R.id.et_mendpwd_new);
        etMendpwdNew2 = findViewById(R.id.et_mendpwd_new2);
        btMendpwdUse = findViewById(R.id.bt_mendpwd_use);
        back.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        btMendpwdUse.setOnClickListener(this);
        tvBack.setText(" ");
        toptitle.setText(R.string.Change_Password);
        // Created once here and reused by each inmendpwd call, which shows it and relies on both
        // callbacks to dismiss it.
        loadinProgress = new KProgressView(this, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_mendpwd_use:
                // All three fields are trimmed, so leading or trailing spaces never count toward
                // the length rule, and a field holding only spaces counts as empty.
                String oldPwd = etMendpwdOld.getText().toString().trim();
                String pwd1 = etMendpwdNew.getText().toString().trim();
                String pwd2 = etMendpwdNew2.getText().toString().trim();
                // The old password is only checked for being non-empty; its length and its
                // correctness are left to the server.
                if (TextUtils.isEmpty(oldPwd)) {
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.account_enter_old_password));
                } else if (!Pattern.matches("^.{4,20}$", pwd1)) {
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.password_Digit_restriction));
                } else if (!pwd2.equals(pwd1)) {
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.passwords_Atypism));
                } else {
                    inmendpwd(oldPwd, pwd1);
                }
                break;
        }
    }

    /**
     * api/customer/editPassword, as ModifyPwdActivity sends it, plus the old password, which the
     * server checks before changing anything (a wrong one comes back as code 0 with a message).
     */
    private void inmendpwd(String oldPwd, String pwd1) {
        // Dismissed as the first step of both onError and onResponse.
        loadinProgress.show();
        // The token, customer id and email are read from SPUtil at send time, so the request
        // carries whatever the current session has stored.
        String token = SPUtil.getString(this, "token");
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?route=api/customer/editPassword")
                .addParams("customer_id", SPUtil.getString(this, "customerid"))
                .addParams("email", SPUtil.getString(this, "Email"))
                .addParams("old_password", oldPwd)
                .addParams("password", pwd1)
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Aletr_MendPwd_Resp>() {
                    @Override
                    public Aletr_MendPwd_Resp parseNetworkResponse(Response response) throws Exception {
                        // An OkHttp body can be read only once, so the same string is used for
                        // both the log line and the parse.
                        String body = response.body().string();
                        Log.e("321", "-----------   body  " + body);
                        return new Gson().fromJson(body, Aletr_MendPwd_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        Log.e("321", "-----------   e  " + e);
                        // Every transport failure shows the same timeout message, whatever the
                        // exception was.
                        Utils.showToastInUI(getApplicationContext(), getString(R.string.server_connection_timeout));
                    }

                    @Override
                    public void onResponse(Aletr_MendPwd_Resp response) {
                        loadinProgress.dismiss();
                        // Code 1 is success, 0 is a refusal carrying the server's own message, and
                        // -1 is an expired session. Any other code only dismisses the dialog and
                        // shows nothing.
                        if (response.getCode() == 1) {
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.successful));
                            // Only customerid is overwritten with an empty string; the token and
                            // Email keys are left as they are.
                            SPUtil.putObject(MineMendPwdActivity.this, "customerid", "");
                            startActivity(new Intent(MineMendPwdActivity.this, AletrLoginActivity.class));
                            // Finishing after startActivity keeps back on the login screen from
                            // returning to this form.
                            finish();
                        } else if (response.getCode() == 0) {
                            Utils.showToastInUI(MineMendPwdActivity.this, response.getMsg());
                        } else if (response.getCode() == -1) {
                            // The change is not retried after gettoken, so the user has to submit
                            // again.
                            Apitoken.gettoken(MineMendPwdActivity.this);
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.session_expired));
                        }
                    }
                });
    }
}
