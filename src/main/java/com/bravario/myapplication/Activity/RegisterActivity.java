/*
 * Runs a screen that switches between an email login panel and an email registration panel, and
 * also offers sign-in through QQ, WeChat, Weibo or Facebook via ShareSDK. Text watchers check the
 * fields on every edit and enable a submit button only when the input matches the regexes. The
 * trimmed values they store in fields are what login() and register() send. A third-party tap sets
 * `type` and starts the platform's user request; onComplete saves the exported platform data in
 * `strs` and posts to the handler, which calls authorization(). Result code 1 saves the profile
 * and opens MainActivity, while code 2 goes through ahregister(), which re-runs authorization() on
 * success.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.AhRegister_Resp;
import com.bravario.myapplication.bean.AhRegister_Resp_josn;
import com.bravario.myapplication.bean.Authorization_Resp;
import com.bravario.myapplication.bean.Authorization_Resp_josn;
import com.bravario.myapplication.bean.Login_Resp;
import com.bravario.myapplication.bean.Login_Resp_josn;
import com.bravario.myapplication.bean.Register_Resp;
import com.bravario.myapplication.bean.Register_Resp_josn;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.BuildConfig;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mob.MobSDK;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own checkbox listener and its own ShareSDK PlatformActionListener, so
 * agreement toggles and platform results both arrive in methods further down.
 */
public class RegisterActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, PlatformActionListener {
    @BindView(R.id.img_register_return)
    ImageButton imgRegisterReturn;
    @BindView(R.id.tv_ragister)
    TextView tvRagister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_ragister_forget)
    TextView tvRagisterForget;
    @BindView(R.id.ll_ragister)
    LinearLayout llRagister;
    @BindView(R.id.bt_register_use)
    Button btRegisterUse;
    @BindView(R.id.tv_ragister_headline)
    TextView tvRagisterHeadline;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.vw_interval)
    View vwInterval;
    @BindView(R.id.bt_login_use)
    Button btLoginUse;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.img_ragister_wechat)
    ImageButton imgRagisterWechat;
    @BindView(R.id.img_ragister_qq)
    ImageButton imgRagisterQq;
    @BindView(R.id.img_ragister_sina)
    ImageButton imgRagisterSina;
    @BindView(R.id.img_ragister_facebook)
    ImageButton imgRagisterFacebook;
    @BindView(R.id.img_login_visible)
    ImageButton imgLoginVisible;
    @BindView(R.id.et_login_name)
    EditText etLoginName;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    /**
     * A spinner set up in onCreate. It is shown before each network request, and dismissed by
     * error callbacks, by some responses and by onResume.
     */
    private KProgressHUD kProgressHUD;
    @BindView(R.id.et_ragister_name)
    EditText etRagisterName;
    @BindView(R.id.et_ragister_pwd)
    EditText etRagisterPwd;
    @BindView(R.id.et_ragister_mailbox)
    EditText etRagisterMailbox;
    @BindView(R.id.id_register_chbx)
    CheckBox idRegisterChbx;
    private Unbinder unbinder;
    /**
     * Platform handles fetched in initView. authorize() and loginOut() skip any handle that is
     * null.
     */
    private Platform facebook, qq, weixin, weibo;
    /**
     * Third-party profile state. The click handler sets `type` before authorize(), onComplete sets
     * `strs`, and authorization() parses the rest out of `strs`; ahregister() then reuses them.
     */
    private String icon, nickname, type, openid, unionid, userID, strs;
    /**
     * Rewritten by textWatcher2 on every registration edit. register() sends the password and
     * mailbox, and only logs the name.
     */
    private String ragistername, ragisterpwd, ragisterbox;
    /**
     * True while the login password is shown as plain text. It starts false, so the first tap on
     * the eye reveals the password.
     */
    private boolean eyeOpen;
    /**
     * Rewritten by textWatcher on every login edit. They stay null until one of the login fields
     * is first edited.
     */
    public String loginname, loginpwd;
    /**
     * Message codes for mhandler; onComplete sends MSG_AUTH_COMPLETE.
     */
    private static final int MSG_AUTH_COMPLETE = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    /**
     * The no-arg Handler binds to the looper of the thread that builds the activity, so
     * authorization() and its HUD calls run there rather than on the thread that delivered the
     * platform callback.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only MSG_AUTH_COMPLETE triggers work. The message's obj payload is ignored because
            // authorization() reads `strs` instead.
            if (msg.what == MSG_AUTH_COMPLETE) {
                authorization();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Views are bound here and bound again in initView; only the second binding's Unbinder is
        // kept for onDestroy.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(RegisterActivity.this);
        kProgressHUD = new KProgressHUD(this);
        // A cancellable, half-dimmed indeterminate spinner with a loading label. It is reused for
        // every request on this screen.
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // Must run after binding, because it attaches watchers to the bound EditTexts.
        initView();
    }

    @OnClick({R.id.bt_login_use, R.id.tv_ragister, R.id.img_login_visible, R.id.bt_register_use, R.id.img_register_return
            , R.id.img_ragister_facebook, R.id.img_ragister_qq, R.id.tv_login, R.id.img_ragister_sina, R.id.img_ragister_wechat})
    public void onViewClicked(View view) {
        // Dispatches every click listed in the annotation; an id not listed there falls through to
        // default.
        switch (view.getId()) {
            // The tab switch only recolours the two labels and swaps panels. Typed input is not
            // cleared, so values the watchers captured survive.
            case R.id.tv_ragister:
                tvRagister.setTextColor(getResources().getColor(R.color.faintyellow));
                tvLogin.setTextColor(getResources().getColor(R.color.black));
                llLogin.setVisibility(View.GONE);
                llRagister.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_login:
                tvLogin.setTextColor(getResources().getColor(R.color.faintyellow));
                tvRagister.setTextColor(getResources().getColor(R.color.black));
                llRagister.setVisibility(View.GONE);
                llLogin.setVisibility(View.VISIBLE);
                break;
            // Reachable only once textWatcher has enabled the button.
            case R.id.bt_login_use:
                login();
                break;
            case R.id.bt_register_use:
                register();
                break;
            case R.id.img_login_visible:
                changePasswordVisibility();
                break;
            case R.id.img_register_return:
                finish();
                break;
            // `type` must be set before authorize(), because authorization() later reads it to
            // decide which ids go into openid and uid. The HUD is shown after the request starts
            // and is cleared by onResume or by the request callbacks.
            case R.id.img_ragister_qq:
                type = "qq";
                authorize(qq);
                kProgressHUD.show();
                break;
            case R.id.img_ragister_wechat:
                type = "wechat";
                authorize(weixin);
                kProgressHUD.show();
                break;
            case R.id.img_ragister_sina:
                type = "weibo";
                authorize(weibo);
                kProgressHUD.show();
                break;
            // Same flow as the other platforms, plus an extra toast saying Facebook was tapped.
            case R.id.img_ragister_facebook:
                type = "facebook";
                authorize(facebook);
                kProgressHUD.show();
                Utils.showToastInUI(getApplicationContext(), "我被点击了facebook");
                break;
            default:
                break;
        }
    }

    /**
     * MobSDK is initialised before the platforms are fetched. The two login fields share
     * textWatcher and the three registration fields share textWatcher2, so an edit to any field
     * re-checks its whole panel.
     */
    protected void initView() {
        unbinder = ButterKnife.bind(this);
        MobSDK.init(this);
        qq = ShareSDK.getPlatform(QQ.NAME);
        weixin = ShareSDK.getPlatform(Wechat.NAME);
        weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        facebook = ShareSDK.getPlatform(Facebook.NAME);
        etLoginPwd.addTextChangedListener(textWatcher);
        etLoginName.addTextChangedListener(textWatcher);
        etRagisterPwd.addTextChangedListener(textWatcher2);
        etRagisterName.addTextChangedListener(textWatcher2);
        etRagisterMailbox.addTextChangedListener(textWatcher2);
    }

    //邮箱登陆
    private void login() {
        Gson gson = new Gson();
        Login_Resp_josn login_resp_josn = new Login_Resp_josn();
        login_resp_josn.setName(loginname);
        login_resp_josn.setPassword(loginpwd);
        login_resp_josn.setDeviceType("2");
        login_resp_josn.setUserid("");
        login_resp_josn.setChannelid("");
        String login = gson.toJson(login_resp_josn);
        Log.e("js", loginname);
        kProgressHUD.show();
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?route=app/user/login")
                .addParams("param", login)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<Login_Resp>() {
                    @Override
                    public Login_Resp parseNetworkResponse(Response response) throws Exception {
                        // The body is read once into a string, logged, and parsed by Gson into
                        // Login_Resp.
                        String string = response.body().string();
                        Log.e("js", string);
                        Gson gson = new Gson();
                        return gson.fromJson(string, Login_Resp.class);
                    }

                    // Every failure, whatever the exception, dismisses the spinner and shows the
                    // same timeout toast.
                    @Override
                    public void onError(Call call, Exception e) {
                        kProgressHUD.dismiss();
                        Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Login_Resp response) {

                    }
                });
    }

    //邮箱注册
    private void register() {
        Gson gson = new Gson();
        Register_Resp_josn register_resp_josn = new Register_Resp_josn();
        register_resp_josn.setPassword(ragisterpwd);
        register_resp_josn.setEmail(ragisterbox);
        String register = gson.toJson(register_resp_josn);
        Log.e("js", ragistername + "   " + ragisterbox);
        kProgressHUD.show();
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?route=app/user/regedit")
                .addParams("param", register)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<Register_Resp>() {
                    @Override
                    public Register_Resp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        Log.e("js", string);
                        Gson gson = new Gson();
                        return gson.fromJson(string, Register_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        kProgressHUD.dismiss();
                        Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
                    }

                    // Success only hides the spinner; nothing from the response is read.
                    @Override
                    public void onResponse(Register_Resp response) {
                        kProgressHUD.dismiss();
                    }
                });
    }

    //授权登陆
    private void authorization() {
        Gson gson = new Gson();
        Authorization_Resp_josn authorization_resp_josn = new Authorization_Resp_josn();
        try {
            // optString returns "" for a missing key rather than null. If `strs` fails to parse,
            // the profile fields keep their earlier values (null on the first run) and the request
            // is still sent.
            JSONObject jsonObject = new JSONObject(strs);
            nickname = jsonObject.optString("nickname");
            icon = jsonObject.optString("icon");
            unionid = jsonObject.optString("unionid");
            openid = jsonObject.optString("openid");
            userID = jsonObject.optString("userID");
        } catch (JSONException e) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace();
            }
            Thread.currentThread().interrupt();
        }
        authorization_resp_josn.setUserName(nickname);
        authorization_resp_josn.setTname(nickname);
        authorization_resp_josn.setFace(icon);
        authorization_resp_josn.setType(type);
        authorization_resp_josn.setUserid("");
        authorization_resp_josn.setChannelid("");
        authorization_resp_josn.setDeviceType("2");
        // WeChat sends openid and unionid. Weibo, QQ and Facebook send userID as both openid and
        // uid; for example, a userID of "123" gives openid = uid = "123". Any other type leaves
        // both unset.
        if (type.equals("wechat")) {
            authorization_resp_josn.setOpenid(openid);
            authorization_resp_josn.setUid(unionid);
        } else if (type.equals("weibo")) {
            authorization_resp_josn.setOpenid(userID);
            authorization_resp_josn.setUid(userID);
        } else if (type.equals("qq") || type.equals("facebook")) {
            authorization_resp_josn.setOpenid(userID);
            authorization_resp_josn.setUid(userID);
        }
        String universal = gson.toJson(authorization_resp_josn);
        Log.e("js", nickname + "    " + icon + "   " + type);
        // Shown again here because this method is also reached from ahregister(), not only from a
        // click.
        kProgressHUD.show();
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?route=app/user/oauth")
                .addParams("param", universal)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<Authorization_Resp>() {
                    @Override
                    public Authorization_Resp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        Log.e("js3", string);
                        Gson gson = new Gson();
                        return gson.fromJson(string, Authorization_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        kProgressHUD.dismiss();
                        Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Authorization_Resp response) {
                        // A null response or a missing data block counts as failure, and the
                        // failure toast is shown.
                        Authorization_Resp.DataBean data = response == null ? null : response.getData();
                        if (data == null) {
                            kProgressHUD.dismiss();
                            Utils.showToastInUI(getApplicationContext(), "三方登陆失败");
                            return;
                        }
                        // Code 1 means the server accepted the account. The profile and account
                        // figures are saved to preferences under fixed keys, MainActivity is
                        // opened, and this screen finishes so Back does not return to it.
                        if (data.getResultCode() == 1) {
                            kProgressHUD.dismiss();
                            int resultCode = data.getResultCode();
                            Authorization_Resp.DataBean.ResultBean result = data.getResult();
                            String customer_id = result.getCustomer_id();
                            String money = result.getMoney();
                            String scores = result.getScores();
                            String wishlist = result.getWishlist();
                            String couponcount = result.getCoupon_count();
                            int wishlistCount = result.getWishlist_count();
                            Utils.showToastInUI(getApplicationContext(), "三方登陆成功");
                            SPUtil.putObject(RegisterActivity.this, "Nickname", nickname);
                            SPUtil.putObject(RegisterActivity.this, "Icon", icon);
                            // Saved inside the code-1 branch, so the stored ResultCode is always
                            // 1.
                            SPUtil.putObject(RegisterActivity.this, "ResultCode", resultCode);
                            SPUtil.putObject(RegisterActivity.this, "customerid", customer_id);
                            SPUtil.putObject(RegisterActivity.this, "money", money);
                            SPUtil.putObject(RegisterActivity.this, "scores", scores);
                            SPUtil.putObject(RegisterActivity.this, "wishlist", wishlist);
                            SPUtil.putObject(RegisterActivity.this, "CouponCount", couponcount);
                            SPUtil.putObject(RegisterActivity.this, "WishlistCount", wishlistCount);
                            Intent login = new Intent(RegisterActivity.this, MainActivity.class);
                            startActivity(login);
                            finish();
                        } else if (data.getResultCode() == 2) {
                            ahregister();
                        } else {
                            kProgressHUD.dismiss();
                            Utils.showToastInUI(getApplicationContext(), "三方登陆失败");
                        }
                    }
                });
    }

    //第三方授权登陆，如果没有注册，进行注册
    private void ahregister() {
        Gson gson = new Gson();
        AhRegister_Resp_josn ahRegister_resp_josn = new AhRegister_Resp_josn();
        ahRegister_resp_josn.setTname(nickname);
        ahRegister_resp_josn.setType(type);
        ahRegister_resp_josn.setFace(icon);
        ahRegister_resp_josn.setUid(userID);
        String ahregister = gson.toJson(ahRegister_resp_josn);
        Log.e("js", nickname + "    " + icon + "   " + type);
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?route=app/user/regedit")
                .addParams("param", ahregister)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<AhRegister_Resp>() {
                    @Override
                    public AhRegister_Resp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        Log.e("js", string);
                        Gson gson = new Gson();
                        return gson.fromJson(string, AhRegister_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        kProgressHUD.dismiss();
                        Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
                    }

                    @Override
                    public void onResponse(AhRegister_Resp response) {
                        // Result code 1 loops back into authorization(), which re-parses `strs`
                        // and asks the oauth route again. Any other code just hides the spinner.
                        AhRegister_Resp.DataBean data = response.getData();
                        if (data.getResultCode() == 1) {
                            authorization();
                        } else {
                            kProgressHUD.dismiss();
                        }
                    }
                });
    }

    //点击图像改变密码可见情况
    private void changePasswordVisibility() {
        if (eyeOpen) {
            imgLoginVisible.setBackgroundResource(R.drawable.register_invisible);
            etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eyeOpen = false;
        } else {
            imgLoginVisible.setBackgroundResource(R.drawable.register_visible);
            etLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eyeOpen = true;
        }
    }

    /**
     * Re-reads both trimmed login values on every edit. An empty account shows a toast on each
     * edit and disables the button; otherwise the password alone decides.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            loginname = etLoginName.getText().toString().trim();
            loginpwd = etLoginPwd.getText().toString().trim();
            if (TextUtils.isEmpty(loginname)) {
                Utils.showToastInUI(getApplicationContext(), "账号不能为空");
                btLoginUse.setBackgroundResource(R.drawable.nologin_button);
                btLoginUse.setEnabled(false);
            } else {
                // Needs 6 to 15 ASCII letters or digits. "abc123" passes, while "abc12" (five
                // characters) or "abc 123" (inner space) keeps the button disabled; only outer
                // spaces are trimmed.
                Pattern pwdpattern = Pattern.compile("^[A-Za-z0-9]{6,15}$");
                Matcher pwdmatcher = pwdpattern.matcher(loginpwd);
                if (!pwdmatcher.matches()) {
                    btLoginUse.setBackgroundResource(R.drawable.nologin_button);
                    btLoginUse.setEnabled(false);
                } else {
                    btLoginUse.setBackgroundResource(R.drawable.login_button);
                    btLoginUse.setEnabled(true);
                }
            }
        }
    };
    /**
     * The checks run in order: non-empty name, email format, password format, then the agreement
     * checkbox. Only the name and email checks show toasts; a bad password disables the button
     * silently.
     */
    private TextWatcher textWatcher2 = new TextWatcher() {
        public static final String REGEX_EMAIL = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            ragistername = etRagisterName.getText().toString().trim();
            ragisterpwd = etRagisterPwd.getText().toString().trim();
            ragisterbox = etRagisterMailbox.getText().toString().trim();
            if (TextUtils.isEmpty(ragistername)) {
                Utils.showToastInUI(getApplicationContext(), "账号不能为空");
                btRegisterUse.setBackgroundResource(R.drawable.nologin_button);
                btRegisterUse.setEnabled(false);
            } else {
                Pattern boxpattern = Pattern.compile(REGEX_EMAIL);
                Matcher boxmatcher = boxpattern.matcher(ragisterbox);
                if (!boxmatcher.matches()) {
                    Utils.showToastInUI(getApplicationContext(), "邮箱格式不正确");
                    btRegisterUse.setBackgroundResource(R.drawable.nologin_button);
                    btRegisterUse.setEnabled(false);
                } else {
                    Pattern pwdpattern = Pattern.compile("^[A-Za-z0-9]{6,15}$");
                    Matcher pwdmatcher = pwdpattern.matcher(ragisterpwd);
                    if (!pwdmatcher.matches()) {
                        btRegisterUse.setBackgroundResource(R.drawable.nologin_button);
                        btRegisterUse.setEnabled(false);
                    } else {
                        // The agreement checkbox is the final gate. Its listener is attached only
                        // once the earlier checks pass, so before then, ticking it does not re-run
                        // this watcher.
                        boolean agreed = idRegisterChbx.isChecked();
                        btRegisterUse.setBackgroundResource(agreed ? R.drawable.login_button : R.drawable.nologin_button);
                        btRegisterUse.setEnabled(agreed);
                        idRegisterChbx.setOnCheckedChangeListener(RegisterActivity.this);
                    }
                }

            }
        }
    };

    /**
     * Ticking the box re-runs textWatcher2. afterTextChanged never reads its Editable argument, so
     * passing null still re-checks every field. Unticking disables the button at once.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            textWatcher2.afterTextChanged(null);
        } else {
            btRegisterUse.setBackgroundResource(R.drawable.nologin_button);
            btRegisterUse.setEnabled(false);
        }
    }

    /**
     * A null handle is ignored. Otherwise this activity is set as the listener and showUser(null)
     * is called, so the outcome arrives in onComplete, onError or onCancel here.
     */
    private void authorize(Platform plat) {
        if (plat == null) {
            return;
        }
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        plat.showUser(null);
    }

    /**
     * Removes the stored authorization for each listed platform whose auth is still valid, so the
     * next sign-in asks again.
     */
    private void loginOut() {
        if (qq != null && qq.isAuthValid()) {
            qq.removeAccount(true);
        }
        if (weixin != null && weixin.isAuthValid()) {
            weixin.removeAccount(true);
        }
        if (weibo != null && weibo.isAuthValid()) {
            weibo.removeAccount(true);
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // The platform's stored data is exported as a JSON string before the message is posted,
        // because authorization() parses `strs` as soon as the handler runs.
        strs = platform.getDb().exportData();
        Log.e("js2", platform.getName());
        Message msg = Message.obtain();
        msg.what = MSG_AUTH_COMPLETE;
        msg.obj = new Object[]{platform.getName(), hashMap};
        mhandler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int action) {

    }

    /**
     * Dismisses the spinner each time the activity returns to the foreground, so a spinner shown
     * before leaving it for a platform screen is cleared.
     */
    @Override
    protected void onResume() {
        super.onResume();
        kProgressHUD.dismiss();
    }

    /**
     * Unbinds the views kept by initView, then clears the platform authorizations through
     * loginOut() every time this screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        loginOut();
    }
}
