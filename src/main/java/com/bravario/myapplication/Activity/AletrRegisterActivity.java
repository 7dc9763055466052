/*
 * Runs the sign-up screen. The user enters an email and requests a verification code, then enters
 * a password, its confirmation and the code. A text watcher re-checks the form and enables the
 * submit button only when every check passes. Both requests post form fields with the api token
 * stored under "token". Requesting a code needs btn_select to be selected first; otherwise a
 * RegistrationTipsView asks for consent. A successful registration stores the customer id and
 * opens MainActivity. The form values are cached in fields by the watcher, and inregister reads
 * those cached values.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.EmailAutoCompleteTextView;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Register_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.http.Shop_url;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.view.RegistrationTipsView;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements OnCheckedChangeListener so the activity itself can serve as the agreement checkbox
 * listener that the text watcher registers.
 */
public class AletrRegisterActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.iv_aletregister_mailbox)
    ImageView ivAletregisterMailbox;
    @BindView(R.id.iv_aletregister_pwd)
    ImageView ivAletregisterPwd;
    @BindView(R.id.et_register_pwd)
    EditText etAletregisterPwd;
    @BindView(R.id.iv_aletregister_affirm)
    ImageView ivAletregisterAffirm;
    @BindView(R.id.et_register_affirm)
    EditText etAletregisterAffirm;
    @BindView(R.id.bt_aletregister_use)
    Button btAletregisterUse;
    @BindView(R.id.id_aletregister_chbx)
    CheckBox idAletregisterChbx;
    @BindView(R.id.tv_aletregister)
    TextView tvAletregister;
    @BindView(R.id.act)
    EmailAutoCompleteTextView act;
    @BindView(R.id.et_register_Code)
    EditText etRegisterCode;
    @BindView(R.id.bt_register_Code)
    Button btRegisterCode;

    @BindView(R.id.ll_read)
    LinearLayout ll_read;

    @BindView(R.id.btn_select)
    Button btn_select;

    /**
     * Trimmed form values written by the text watcher, and for registername also by
     * GetVerificationCode; inregister posts these cached strings instead of reading the fields
     * again.
     */
    private String registername;
    private String registerpwd;
    private String registeraffirm;

    private String verification_code;
    /**
     * Read from SPUtil under "token" here and again before each request, so a value stored after
     * onCreate is the one sent.
     */
    private String token;
    private KProgressHUD kProgressHUD;
    private boolean eyeOpen;

    /**
     * Shown before each POST and dismissed in both the error and the response callback, so no path
     * leaves it on screen.
     */
    private KProgressView loadinProgress;

    /**
     * Kept in a field so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer timer;


    /**
     * A new instance is built on each code-button press made while the agreement is not selected.
     */
    private RegistrationTipsView registrationTipsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alet_register);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // layout that call inflates.
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        AppManager.getAppManager().addActivity(this);
        tvBack.setText(R.string.back); //顶行栏返回文字
        tvBack.setTextColor(getResources().getColor(R.color.black)); //顶行栏返回文字颜色
        tvBack.setTextSize(16);

        toptitle.setText(R.string.registered);
        toptitle.setTextColor(getResources().getColor(R.color.black)); //顶行栏标题颜色
        toptitle.setTextSize(16);  //标题字号

        faultrecoad.setText(R.string.login);
        faultrecoad.setTextColor(getResources().getColor(R.color.black));
        faultrecoad.setTextSize(16);

        token = SPUtil.getString(AletrRegisterActivity.this, "token");

        loadinProgress = new KProgressView(AletrRegisterActivity.this, true);

        initView();
    }

    /**
     * The confirm and code fields have the watcher, so form checks run when either field changes.
     */
    protected void initView() {
        etAletregisterAffirm.addTextChangedListener(textWatcher);
        etRegisterCode.addTextChangedListener(textWatcher);
        // Tapping the agreement row flips btn_select's selected state, which onViewClicked reads
        // as consent before it requests a code.
        ll_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_select.isSelected()){
                    btn_select.setSelected(false);
                }else {
                    btn_select.setSelected(true);
                }

            }
        });
    }

    /**
     * Agreeing only selects btn_select and does not send a code, so the user taps the code button
     * again. Disagreeing changes nothing.
     */
    private void initRegistrationTips() {
        registrationTipsView = new RegistrationTipsView(this, this);
        registrationTipsView.setRegistrationTipsClickInterface(new RegistrationTipsView.RegistrationTipsViewClickInterface() {
            @Override
            public void registrationAgreementOnClickListener() {

                // Same action as tapping tv_aletregister: store Shop_url.member under "Mail", then
                // open ShopGuideActivity with type "5".
                SPUtil.putObject(AletrRegisterActivity.this, "Mail", Shop_url.member);
                Intent intent = new Intent(AletrRegisterActivity.this, ShopGuideActivity.class);
                //传值
                intent.putExtra("type", "5");
                startActivity(intent);
            }

            @Override
            public void registrationTipsAgreeOnClickListener() {

                btn_select.setSelected(true);
            }

            @Override
            public void registrationTipsDisagreeOnClickListener() {

            }
        });

    }


    /**
     * The back arrow, the back text and the top-right login label all just finish this screen.
     */
    @OnClick({R.id.back, R.id.tv_back, R.id.faultrecoad, R.id.bt_aletregister_use, R.id.tv_aletregister,R.id.bt_register_Code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
            case R.id.faultrecoad:
                finish();
                break;
            case R.id.bt_aletregister_use:
                inregister();
                break;
            case R.id.tv_aletregister:
                SPUtil.putObject(AletrRegisterActivity.this, "Mail", Shop_url.member);
                Intent intent = new Intent(AletrRegisterActivity.this, ShopGuideActivity.class);
                //传值
                intent.putExtra("type", "5");
                startActivity(intent);
                break;
            case R.id.bt_register_Code:


                // A code is requested only when the agreement is selected; otherwise the tips view
                // is shown instead.
                if (!btn_select.isSelected()){
                    initRegistrationTips();
                }else {
                    GetVerificationCode();
                }

                break;
        }
    }

    private void GetCode() {
        // Counts down 120000 ms in 1000 ms ticks and keeps the code button disabled meanwhile.
        // Each tick shows whole seconds by integer division, so 45000 ms left reads " 45 s "
        // followed by the resend text. On finish the button is enabled again and shows the
        // send-code text.
        timer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long mss) {
                btRegisterCode.setEnabled(false);
                btRegisterCode.setText(" " + mss / 1000 + " s " + getString(R.string.resend));
            }

            @Override
            public void onFinish() {
                btRegisterCode.setEnabled(true);
                btRegisterCode.setText(getString(R.string.send_code));

            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending tick from updating the button after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void GetVerificationCode() { //验证码
        // Only an empty email is rejected here. The format regex runs only in the text watcher,
        // not before this request.
        registername = act.getText().toString().trim();

        if (registername.equals("")) {
            Utils.showToastInUI(getApplicationContext(), getString(R.string.register_mail));
            return;
        }

        loadinProgress.show();
        token = SPUtil.getString(AletrRegisterActivity.this, "token");
        Map<String, String> map = new HashMap<>();
        map.put("email", registername);
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/account/getVerificationCode", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {

                loadinProgress.dismiss();
                Log.e("js", "------  e " + e);
                Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
            }

            @Override
            public void getResponse(String s) {
                Log.e("js", s);

                Gson gson = new Gson();
                Register_Resp register_resp = gson.fromJson(s, Register_Resp.class);

                loadinProgress.dismiss();

                // This endpoint signals success with 0, unlike register, which uses 1, and only 0
                // starts the resend countdown. On -1 the token is fetched again through Apitoken
                // and the user is asked to retry. Any other code shows the server's msg.
                if (register_resp.getCode() == 0) {
                    Utils.showToastInUI(getApplicationContext(), "已发送到你邮箱");
                    GetCode();
                } else if (register_resp.getCode() == -1) {
                    Apitoken.gettoken(AletrRegisterActivity.this);
                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                } else {
                    Utils.showToastInUI(getApplicationContext(), register_resp.getMsg());
                }
            }
        });

    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Ignores the Editable it is given and re-reads all four fields, so any caller can
            // pass any text, as onCheckedChanged does.
            registername = act.getText().toString().trim();
            registerpwd = etAletregisterPwd.getText().toString().trim();
            registeraffirm = etAletregisterAffirm.getText().toString().trim();
            verification_code = etRegisterCode.getText().toString().trim();
            Pattern p = Pattern.compile("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
            Matcher m = p.matcher(registername);
            if (!m.matches()) {
                Utils.showToastInUI(getApplicationContext(), "邮箱格式不规范");
                btAletregisterUse.setTextColor(getResources().getColor(R.color.nologin_bt));
                btAletregisterUse.setEnabled(false);
                return;
            }

            // Length is checked after trimming: "abc" fails, "abcd" passes, and 21 characters
            // fail.
            if (!Pattern.compile("^.{4,20}$").matcher(registerpwd).matches()) {
                Utils.showToastInUI(getApplicationContext(), "密码请输入4-20位密码");
                btAletregisterUse.setTextColor(getResources().getColor(R.color.nologin_bt));
                btAletregisterUse.setEnabled(false);
                return;
            }


            // A mismatch or an empty code disables the button without a toast. The final else
            // branch is the only place in this class that enables it.
            if (!registeraffirm.equals(registerpwd)) {
                btAletregisterUse.setTextColor(getResources().getColor(R.color.nologin_bt));
                btAletregisterUse.setEnabled(false);
            } else if (verification_code.length() == 0) {
                btAletregisterUse.setTextColor(getResources().getColor(R.color.nologin_bt));
                btAletregisterUse.setEnabled(false);
            } else {

                btAletregisterUse.setTextColor(getResources().getColor(R.color.white));
                btAletregisterUse.setEnabled(true);
                // The checkbox listener is set only once every check has passed. After that,
                // checking the box reruns these checks and unchecking it disables the button.
                idAletregisterChbx.setOnCheckedChangeListener(AletrRegisterActivity.this);
            }
        }
    };

    private void inregister() {
        // Posts the values cached when the watcher last ran, not fresh text from the fields.
        loadinProgress.show();
        token = SPUtil.getString(AletrRegisterActivity.this, "token");
        Map<String, String> map = new HashMap<>();
        map.put("email", registername);
        map.put("password", registerpwd);
        map.put("confirm", registeraffirm);
        map.put("verification_code", verification_code);
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(AletrRegisterActivity.this, "https://www.shop.example/index.php?route=api/account/register", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {


                loadinProgress.dismiss();
                Log.e("js", "------  e " + e);
                Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
            }

            @Override
            public void getResponse(String s) {
                Log.e("js", s);

                Gson gson = new Gson();
                Register_Resp register_resp = gson.fromJson(s, Register_Resp.class);

                loadinProgress.dismiss();

                // Code 1 means registered: the customer id is stored as a string under
                // "customerid", MainActivity opens and this screen finishes. Code 0 shows the
                // server message, and -1 fetches the token again and asks for a retry. Any other
                // code only dismisses the progress view.
                if (register_resp.getCode() == 1) {

                    Utils.showToastInUI(getApplicationContext(), "注册成功");

                    String key = String.valueOf(register_resp.getCustomer_id());

                    SPUtil.putObject(AletrRegisterActivity.this, "customerid", key);
                    Intent intent = new Intent(AletrRegisterActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();

                } else if (register_resp.getCode() == 0) {

                    Utils.showToastInUI(getApplicationContext(), register_resp.getMsg());

                } else if (register_resp.getCode() == -1) {

                    Apitoken.gettoken(AletrRegisterActivity.this);
                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                }


            }
        });


    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Rerunning the whole watcher means the button is enabled again only if all four
            // checks still pass.
            textWatcher.afterTextChanged(etAletregisterAffirm.getText());
        } else {
            btAletregisterUse.setTextColor(getResources().getColor(R.color.nologin_bt));
            btAletregisterUse.setEnabled(false);
        }
    }
}
