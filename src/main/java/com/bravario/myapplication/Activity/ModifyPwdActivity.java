/*
 * Lets a user set a new password from two input fields, each with a show/hide toggle. The email
 * and customer id come from the launching Intent's extras, and the token from SPUtil. On submit
 * the first field must be 4 to 20 characters after trimming and must equal the second; only then
 * does inmendpwd post the change. A code-1 reply clears the stored customer id and opens the login
 * screen, -1 requests a new token, and 0 shows the server's message.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Aletr_MendPwd_Resp;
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

/**
 * 修改密码
 */
public class ModifyPwdActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.et_modifypwd_newpwd)
    EditText etModifypwdNewpwd;
    @BindView(R.id.et_modifypwd_newpwd2)
    EditText etModifypwdNewpwd2;
    @BindView(R.id.bt_modifypwd_use)
    Button btModifypwdUse;
    @BindView(R.id.img_modifypwd_newvisible)
    ImageButton imgModifypwdNewvisible;
    @BindView(R.id.img_modifypwd_newvisible2)
    ImageButton imgModifypwdNewvisible2;

    /**
     * Each flag says whether its field currently shows plain text; both start false, so the first
     * tap on a toggle reveals the text.
     */
    private boolean eyeOpen2, eyeOpen3;//定义当前眼睛状态
    private KProgressHUD kProgressHUD;
    /**
     * Read from Intent extras in onCreate; an absent extra leaves the field null.
     */
    private String email,customerid;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.Change_Password);
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // Read again in inmendpwd before each request.
        token = SPUtil.getString(this,"token");
        /**
         * 获取数据
         */
        Intent intent = getIntent();
        email = intent.getStringExtra("email");
        customerid = intent.getStringExtra("customer_id");
        Log.e("321", "-----    email  " +email);
        Log.e("321", "-----    customerid  " +customerid);
    }

    @OnClick({R.id.back, R.id.tv_back, R.id.img_modifypwd_newvisible, R.id.img_modifypwd_newvisible2, R.id.bt_modifypwd_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.img_modifypwd_newvisible:
                changePasswordVisibility2();
                break;
            case R.id.img_modifypwd_newvisible2:
                changePasswordVisibility3();
                break;
            case R.id.bt_modifypwd_use:
                // Both inputs are trimmed, so spaces at either end neither count toward the length
                // nor get sent.
                String pwd1 = etModifypwdNewpwd.getText().toString().trim();
                String pwd2 = etModifypwdNewpwd2.getText().toString().trim();
                // Any 4 to 20 characters other than line terminators: "abc" fails, "abcd" passes,
                // 21 characters fail.
                String pwd3 = "^.{4,20}$";
                Pattern pattern = Pattern.compile(pwd3);
                Matcher matcher = pattern.matcher(pwd1);
                // Length is checked first, so a short password shows the length message even when
                // the two fields also differ.
                if (matcher.matches() == false) {
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.password_Digit_restriction));
                } else if (pwd2.equals(pwd1) == false) {
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.passwords_Atypism));
                } else {
                    /**
                     * 请求修改密码
                     */
                    inmendpwd(email,pwd1,customerid);
                }
                break;
        }
    }

    /**
     * Posts the customer id, new password, email and current token; the HUD stays up until one of
     * the callbacks runs.
     */
    private void inmendpwd(String email, String pwd1, String customerid) {
        kProgressHUD.show();
        token = SPUtil.getString(this,"token");
        Map<String,String> map = new HashMap<>();
        map.put("customer_id",customerid);
        map.put("password",pwd1);
        map.put("email",email);
        map.put("api_token",token);

        HttpsOkUtils.httpsOkUtilsPostRequest(ModifyPwdActivity.this, "https://www.shop.example/index.php?route=api/customer/editPassword",map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getError(Exception e) {
                        kProgressHUD.dismiss();
                        Log.e("321","-----------   e  "+e);
                        Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
                    }

                    @Override
                    public void getResponse(String response) {
                        Log.e("321","-----------   body  "+response);
                        Aletr_MendPwd_Resp resp = new Gson().fromJson(response, Aletr_MendPwd_Resp.class);
                        // Dismissed only after parsing, so a reply that cannot be parsed leaves
                        // the HUD on screen.
                        kProgressHUD.dismiss();
                        if (resp.getCode() == 1) {
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.successful));
                            // An empty customer id is read as logged out by MineWarehouseActivity,
                            // so the user has to sign in again with the new password.
                            SPUtil.putObject(ModifyPwdActivity.this, "customerid", "");
                            Intent intent = new Intent(ModifyPwdActivity.this, AletrLoginActivity.class);
                            startActivity(intent);
                            // Finishing keeps Back on the login screen from returning to this
                            // form.
                            finish();
                        }else if (resp.getCode() == 0){
                            Utils.showToastInUI(ModifyPwdActivity.this,resp.getMsg());
                        }else if (resp.getCode() == -1){
                            // No retry is made; the user submits again once a token has been
                            // requested.
                            Apitoken.gettoken(ModifyPwdActivity.this);
                            Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                }
        );
    }

    /**
     * 修改密码明文密文转换
     */
    private void changePasswordVisibility2() {
        // The password transformation masks the text and the hide-returns one shows it in plain
        // form; the icon is swapped to match and the flag flipped.
        if (eyeOpen2) {
            imgModifypwdNewvisible.setBackgroundResource(R.drawable.icon_invisible);
            etModifypwdNewpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eyeOpen2 = false;
        } else {
            imgModifypwdNewvisible.setBackgroundResource(R.drawable.icon_visible);
            etModifypwdNewpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eyeOpen2 = true;
        }
    }

    /**
     * 更改确认密码明文密文转换
     */
    private void changePasswordVisibility3() {
        // Same toggle for the confirmation field, tracked separately so each field keeps its own
        // state.
        if (eyeOpen3) {
            imgModifypwdNewvisible2.setBackgroundResource(R.drawable.icon_invisible);
            etModifypwdNewpwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eyeOpen3 = false;
        } else {
            imgModifypwdNewvisible2.setBackgroundResource(R.drawable.icon_visible);
            etModifypwdNewpwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eyeOpen3 = true;
        }
    }
}
