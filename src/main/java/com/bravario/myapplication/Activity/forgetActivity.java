/*
 * Drives password recovery by email in two steps. The send-code button checks the email and posts
 * it with the stored API token to the "forgotten" route; a success reply starts a two-minute
 * countdown that keeps that button disabled. The confirm button checks the email and a non-empty
 * code and posts email, code and token to the "verification" route; a success reply opens
 * ModifyPwdActivity with the email and returned customer_id and closes this screen. Both replies
 * use the same codes: 1 succeeds, 0 shows the server's message, and -1 calls Apitoken.gettoken and
 * asks the user to retry.
 */
package com.bravario.myapplication.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.EmailAutoCompleteTextView;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.ForgetCode_Resp;
import com.bravario.myapplication.bean.Forget_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class forgetActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.et_forget_name)
    EmailAutoCompleteTextView etForgetName;
    @BindView(R.id.bt_forget_use)
    Button btForgetUse;
    @BindView(R.id.et_forget_Code)
    EditText etForgetCode;
    @BindView(R.id.bt_forget_Code)
    Button btForgetCode;
    /**
     * Read from SPUtil under "token" in onCreate and read again before each request, so the latest
     * stored value is the one sent.
     */
    private String token;
    private KProgressHUD kProgressHUD;
    /**
     * Shown when either request starts and dismissed in both the error and response callbacks.
     */
    private KProgressView loadinProgress;
    /**
     * Created in onCreate, started only after a successful send-code reply, and cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);

        ButterKnife.bind(this);

        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.Retrieve_password);
        loadinProgress = new KProgressView(this, true);
        token = SPUtil.getString(forgetActivity.this, "token");
        // 120 s resend cooldown, ticking every second
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are left by integer division, so with 45500 ms remaining the
                // button reads "45s " followed by the resend text.
                String s = millisUntilFinished / 1000 + "";
                btForgetCode.setText(s + "s " + getString(R.string.resend));
                // Disabling on every tick keeps the button inert for the whole cooldown, so a
                // second code cannot be requested early.
                btForgetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button gets back its send-code label and becomes
                // clickable again.
                btForgetCode.setText(getString(R.string.send_code));
                btForgetCode.setEnabled(true);
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls from updating the button after the activity is
        // gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    public void clickBack() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setTitle("温馨提示")
                .setMessage("您尚未设置账号登录密码哦，如需用邮箱账号登录，请通过【忘记密码】找回。")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(forgetActivity.this, "确定", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(forgetActivity.this, MainActivity.class);
                        startActivity(intent);
                        forgetActivity.this.finish();
                    }
                }).create().show();
    }

    /**
     * ButterKnife routes these four views here. Both back controls just finish the activity.
     */
    @OnClick({R.id.back, R.id.tv_back, R.id.bt_forget_use, R.id.bt_forget_Code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_forget_use:
                final String namecode = etForgetName.getText().toString().trim();
                final String code = etForgetCode.getText().toString().trim();
                Pattern p = Pattern.compile("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
                Matcher m = p.matcher(namecode);
                // On a bad address the field is recoloured and stays editable, and no request is
                // sent.
                if (!m.matches()) {
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.mail_format_error));
                    etForgetName.setTextColor(this.getResources().getColor(R.color.nologin_bt));
                    etForgetName.setEnabled(true);
                } else if (TextUtils.isEmpty(code)) {
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.verification_code));
                } else {
                    inforgetCode(namecode, code);
                }
                break;
            // Requesting a code checks only the email, with the same pattern as the confirm step.
            case R.id.bt_forget_Code:
                String email = etForgetName.getText().toString().trim();
                Pattern mail = Pattern.compile("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
                Matcher ma = mail.matcher(email);
                if (!ma.matches()) {
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.mail_format_error));
                } else {
                    inforget(email);
                }
                break;
        }
    }

    /**
     * Posts the email and code for verification. On success, the email and customer_id from the
     * reply are handed to ModifyPwdActivity.
     */
    private void inforgetCode(String email, String code) {
        loadinProgress.show();
        token = SPUtil.getString(forgetActivity.this, "token");
        final Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("code", code);
        params.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(forgetActivity.this,
                "https://www.shop.example/index.php?route=api/customer/verification", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getError(Exception e) {
                        loadinProgress.dismiss();
                        Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
                    }

                    @Override
                    public void getResponse(String js) {
                        Log.e("321", "------  js body  " + js);
                        // The response body is parsed as ForgetCode_Resp, and its code selects the
                        // branch below.
                        ForgetCode_Resp resp = new Gson().fromJson(js, ForgetCode_Resp.class);
                        // The dialog is dismissed before branching, so every reply code clears it,
                        // including codes with no branch.
                        loadinProgress.dismiss();
                        if (resp.getCode() == 1) {
                            String customer_id = resp.getData().getCustomer_id();
                            Intent intent = new Intent(forgetActivity.this, ModifyPwdActivity.class);
                            intent.putExtra("email", email);
                            intent.putExtra("customer_id", customer_id);
                            startActivity(intent);
                            forgetActivity.this.finish();
                        } else if (resp.getCode() == 0) {
                            Utils.showToastInUI(getApplicationContext(), resp.getMsg());
                            // Clearing the code field makes the user type the code again after a
                            // rejection.
                            etForgetCode.setText("");
                        } else if (resp.getCode() == -1) {
                            // A -1 reply refreshes the token through Apitoken, but the request is
                            // not resent. The user must tap again, and the next tap re-reads the
                            // token.
                            Apitoken.gettoken(forgetActivity.this);
                            Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                        }


                    }
                });

    }

    /**
     * Asks the server to email a verification code. Only a code-1 reply starts the resend
     * cooldown.
     */
    private void inforget(String email) {
        loadinProgress.show();
        token = SPUtil.getString(forgetActivity.this, "token");
        final Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(forgetActivity.this,
                "https://www.shop.example/index.php?route=api/customer/forgotten", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getError(Exception e) {
                        loadinProgress.dismiss();
                        Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
                    }

                    @Override
                    public void getResponse(String js) {
                        Log.e("321", "------  js body  " + js);
                        Forget_Resp resp = new Gson().fromJson(js, Forget_Resp.class);
                        loadinProgress.dismiss();
                        if (resp.getCode() == 1) {
                            // The timer starts only here, so a failed or rejected send leaves the
                            // button enabled for an immediate retry.
                            countDownTimer.start();
                            Utils.showToastInUI(getApplicationContext(), "请前往邮箱查看验证码");
                        } else if (resp.getCode() == 0) {
                            Utils.showToastInUI(getApplicationContext(), resp.getMsg());
                        } else if (resp.getCode() == -1) {
                            Apitoken.gettoken(forgetActivity.this);
                            Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                        }


                    }
                });

    }

}
