/*
 * Runs a login screen that signs in by email and password or through QQ, WeChat, Weibo or
 * Facebook, stores the returned customer data in shared preferences, and opens the main screen.
 * Email login checks the agreement toggle, a non-empty email and a 4–20 character password, then
 * posts them with the stored api token; the reply's code picks success, an error message or a
 * token refresh. Third-party login sets `type`, asks a ShareSDK platform for the user, and on
 * completion parses the platform's exported JSON into shared fields that authorization() posts to
 * the oauth endpoint. Errors and cancels reach the UI through mhandler, and onDestroy removes any
 * platform authorization that is still valid.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.bravario.myapplication.adapter.EmailAutoCompleteTextView;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.AletrAuthorization_Resp;
import com.bravario.myapplication.bean.Login_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.http.Shop_url;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.BuildConfig;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mob.MobSDK;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PlatformActionListener so that authorize() can register the activity itself as the
 * callback for every platform it starts.
 */
public class AletrLoginActivity extends AppCompatActivity implements PlatformActionListener {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.iv_aletlogin_mailbox)
    ImageView ivAletloginMailbox;
    @BindView(R.id.iv_aletlogin_pwd)
    ImageView ivAletloginPwd;
    @BindView(R.id.bt_aletlogin_use)
    Button btLoginUse;
    @BindView(R.id.aletlogin_forget)
    TextView aletloginForget;
    @BindView(R.id.img_aletlogin_facebook)
    ImageButton imgAletloginFacebook;
    @BindView(R.id.img_aletlogin_sina)
    ImageButton imgAletloginSina;
    @BindView(R.id.img_aletlogin_wechat)
    ImageButton imgAletloginWechat;
    @BindView(R.id.img_aletlogin_qq)
    ImageButton imgAletloginQq;
    @BindView(R.id.et_aletlogin_pwd)
    EditText etAletloginPwd;
    @BindView(R.id.act)
    EmailAutoCompleteTextView act;
    @BindView(R.id.img_aletlogin_visible)
    ImageButton imgAletloginVisible;
    @BindView(R.id.btn_select)
    Button btn_select;
    @BindView(R.id.ll_read)
    LinearLayout ll_read;

    /**
     * Holds the result of the binding made in initView; onCreate also binds, but only this second
     * binding is kept and released in onDestroy.
     */
    private Unbinder unbinder;//ButterKinfe
    private KProgressHUD kProgressHUD;//进度条
    /**
     * The four platforms are looked up once in initView; authorize() starts them and loginOut()
     * clears their stored authorization.
     */
    private Platform qq;
    private Platform weixin;
    private Platform weibo;
    private Platform facebook;
    /**
     * Raw JSON exported from the platform's local store in onComplete; authorization() parses it
     * into the profile fields below.
     */
    private String strs;
    /**
     * Profile values parsed from strs; each parse overwrites them, and a failed parse leaves the
     * values from the previous attempt.
     */
    private String nickname;
    private String icon;
    private String unionid;
    private String openid;
    private String userID;
    private String gender;
    /**
     * Oauth key name chosen by the clicked button before authorize(); sent as "name" and stored as
     * "Oauth_type". authorization() calls type.equals, so it must be set before a platform
     * completes.
     */
    private String type;
    /**
     * Refreshed both by textWatcher on each password edit and by the login click, so the request
     * always uses the latest trimmed input.
     */
    public String loginname;//邮箱
    public String loginpwd;//密码
    private KProgressView loadinProgress;
    /**
     * Read again from preferences before every request, so a token refreshed by Apitoken after a
     * -1 reply is picked up on the next attempt.
     */
    private String token;
    //眼睛
    private boolean eyeOpen;
    /**
     * What values that mhandler switches on; onError and onCancel post the last two.
     */
    private static final int MSG_AUTH_COMPLETE = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alet_login);
        ButterKnife.bind(AletrLoginActivity.this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        tvBack.setText(getResources().getString(R.string.back));
        tvBack.setTextColor(getResources().getColor(R.color.black));
        tvBack.setTextSize(16);
        toptitle.setText(getResources().getString(R.string.login));
        toptitle.setTextColor(getResources().getColor(R.color.black));
        toptitle.setTextSize(16);
        faultrecoad.setText(getResources().getString(R.string.registered));
        faultrecoad.setTextColor(getResources().getColor(R.color.black));
        faultrecoad.setTextSize(16);
        // Progress view shown while a login or authorization is pending and dismissed in the
        // response callbacks.
        loadinProgress = new KProgressView(AletrLoginActivity.this, true);
        //token
        token = SPUtil.getString(AletrLoginActivity.this, "token");
        initView();
    }

    protected void initView() {
        unbinder = ButterKnife.bind(AletrLoginActivity.this);
        //初始化第三方平台
        MobSDK.init(AletrLoginActivity.this);
        qq = ShareSDK.getPlatform(QQ.NAME);
        weixin = ShareSDK.getPlatform(Wechat.NAME);
        weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        facebook = ShareSDK.getPlatform(Facebook.NAME);
        // The watcher is attached only to the password field, so typing in the email field alone
        // does not recolor the login button.
        etAletloginPwd.addTextChangedListener(textWatcher);

        // Tapping anywhere on the row toggles btn_select's selected state, which the login click
        // reads as the user having accepted the agreement.
        ll_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(btn_select.isSelected()){
                    btn_select.setSelected(false);
                }else{
                    btn_select.setSelected(true);
                }
            }
        });
    }

    /*
     **事件
     */
    @OnClick({R.id.tv_back, R.id.faultrecoad, R.id.bt_aletlogin_use, R.id.back, R.id.aletlogin_forget, R.id.img_aletlogin_visible, R.id.img_aletlogin_wechat, R.id.img_aletlogin_sina, R.id.img_aletlogin_qq, R.id.img_aletlogin_facebook, R.id.tv_aletregister})
    public void onViewClicked(View view) {
        // Several ids are handled here; back and tv_back share one branch that simply closes the
        // screen.
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.back:
                //1.返回
                finish();
                break;
            case R.id.aletlogin_forget:
                //忘记密码
                startActivity(new Intent(AletrLoginActivity.this, forgetActivity.class));
                break;
            case R.id.img_aletlogin_visible:
                //显示小眼睛
                changePasswordVisibility();
                break;
            case R.id.img_aletlogin_facebook:
                //facebook授权
                type = "fb_oauth_id";
                authorize(facebook);
                Utils.showToastInUI(getApplicationContext(),"我被点击了facebook");
                break;
            case R.id.img_aletlogin_sina:
                //新浪微博
                type = "weibo_oauth_id";
                authorize(weibo);
                loadinProgress.show();
                break;
            case R.id.img_aletlogin_wechat:
                //微信
                int wxSdkVersion = WXAPIFactory.createWXAPI(this, null).getWXAppSupportAPI();
                if (wxSdkVersion >= 570425345) {
                    type="wechat_oauth_id";
                    authorize(weixin);//授权
                } else {
                    Utils.showToastInUI(getApplicationContext(), "手机没有安装微信");
                }
                break;
            case R.id.img_aletlogin_qq:
                //qq
                type = "qq_oauth_id";
                authorize(qq);//授权
                break;
            case R.id.bt_aletlogin_use:
                //立即登录
                loginname = act.getText().toString().trim();
                loginpwd = etAletloginPwd.getText().toString().trim();

                // Checks run in order: agreement, then non-empty email, then a password of 4 to 20
                // characters of any kind; for example "abc" is rejected, "abcd" passes, and a
                // 21-character password is rejected.
                if (!btn_select.isSelected()) {
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.check_agreement));
                }else{
                    if (TextUtils.isEmpty(loginname)) {
                        Utils.showToastInUI(getApplicationContext(), getString(R.string.login_account_placeholder));
                    } else if (!Pattern.compile("^.{4,20}$").matcher(loginpwd).matches()) {
                        Utils.showToastInUI(getApplicationContext(), getString(R.string.login_password_placeholder));
                    } else {
                        inlogin();
                    }
                }


                break;
            case R.id.faultrecoad:
                //注册
                startActivity(new Intent(AletrLoginActivity.this, AletrRegisterActivity.class));
                break;
            case R.id.tv_aletregister:
                // Stores the member page address under "Mail" before opening ShopGuideActivity
                // with type "5", so that screen can read it from preferences.
                SPUtil.putObject(AletrLoginActivity.this, "Mail", Shop_url.member);
                Intent webintent = new Intent(AletrLoginActivity.this, ShopGuideActivity.class);
                webintent.putExtra("type", "5");
                startActivity(webintent);
                break;
        }
    }
    //网络请求
    private void inlogin() {
        loadinProgress.show();
        // Re-reads the token here instead of trusting the field, since a -1 reply may have
        // refreshed it in preferences.
        token = SPUtil.getString(AletrLoginActivity.this, "token");
        Map<String, String> params = new HashMap<String, String>();
        params.put("email", loginname);
        params.put("password", loginpwd);
        params.put("api_token", token);
        // Posts email, password and token; the callback parses the reply and dismisses the
        // progress view on both success and error paths.
        HttpsOkUtils.httpsOkUtilsPostRequest(AletrLoginActivity.this, "https://www.shop.example/index.php?route=api/account", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getResponse(String json) {
                // 获取登录的对象
                Gson gson = new Gson();
                // The reply's code selects the branch: 1 logs in, 0 shows the server message, -1
                // refreshes the token; any other code only dismisses the progress view.
                Login_Resp login_resp = gson.fromJson(json, Login_Resp.class);
                loadinProgress.dismiss();
                if (login_resp.getCode() == 1) {
                    //跳转首页
                    Login_Resp.ResultBean listsbean = login_resp.getResult();
                    String customer_id = listsbean.getCustomer_id();
                    String name = listsbean.getFirstname();
                    // Email login has no avatar, so "Icon" is cleared to an empty string,
                    // replacing any avatar left by an earlier third-party login.
                    SPUtil.putObject(AletrLoginActivity.this, "customerid", customer_id);
                    SPUtil.putObject(AletrLoginActivity.this, "Nickname", name);
                    SPUtil.putObject(AletrLoginActivity.this, "Icon", "");
                    SPUtil.putObject(AletrLoginActivity.this, "Source", listsbean.getSource());

                    Intent i = new Intent(AletrLoginActivity.this, MainActivity.class);
                    startActivity(i);
                    // Finishing removes the login screen from the back stack, so back from the
                    // main screen does not return here.
                    finish();
                } else if (login_resp.getCode() == 0) {
                    Utils.showToastInUI(getApplicationContext(), login_resp.getMsg());
                    // Clearing the password fires textWatcher, which greys out the login button
                    // again because the empty password fails the 4–20 rule.
                    etAletloginPwd.setText("");
                } else if (login_resp.getCode() == -1) {
                    // A -1 reply asks for a fresh api token; the user has to tap login again, and
                    // inlogin then reads the new token from preferences.
                    Apitoken.gettoken(AletrLoginActivity.this);
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.try_again));
                    Apitoken.gettoken(AletrLoginActivity.this);
                }
            }
            @Override
            public void getError(Exception error) {
                loadinProgress.dismiss();
                Utils.showToastInUI(getApplicationContext(), getString(R.string.server_connection_timeout));
            }
        });

    }

    /**
     * Runs from onComplete after strs has been filled; sends the platform profile to the oauth
     * endpoint and stores the customer data it returns.
     */
    private void authorization(){
        try {
            JSONObject jsonObject = new JSONObject(strs);
            nickname = jsonObject.optString("nickname");
            icon = jsonObject.optString("icon");
            unionid = jsonObject.optString("unionid");
            jsonObject.optString("openid");
            userID = jsonObject.optString("userID");
            gender = jsonObject.optString("gender");
        }catch (JSONException e){
            if(BuildConfig.DEBUG)
                e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        //判断type
        if(type.equals("wechat_oauth_id")){
            userID=unionid;
        }
        //判断是男还是女
        if(gender.equals("0")){
            gender = "1";
        }else if(gender.equals("1")){
            gender = "0";
        }
        token = SPUtil.getString(AletrLoginActivity.this, "token");
        Map<String, String> params = new HashMap<String, String>();
        // email is sent empty, "name" carries the oauth key chosen by the button and "code" the
        // platform user id.
        params.put("email","");
        params.put("name",type);
        params.put("code", userID);
        params.put("avatar", icon);
        params.put("nick", nickname);
        params.put("gender", gender);
        params.put("api_token",token);
        HttpsOkUtils.httpsOkUtilsPostRequest(AletrLoginActivity.this, "https://www.shop.example/index.php?route=api/account/oauth", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getResponse(String json) {
                // 获取登录的对象
                Gson gson = new Gson();
                AletrAuthorization_Resp aletlogin_resp=gson.fromJson(json,AletrAuthorization_Resp.class);
                loadinProgress.dismiss();
                if(aletlogin_resp.getCode()==1){
                    Utils.showToastInUI(getApplicationContext(),getString(R.string.third_login_success));

                    AletrAuthorization_Resp.ResultBean listsbean= aletlogin_resp.getResult();
                    String nick= listsbean.getNick();
                    String customer_id = listsbean.getCustomer_id();
                    String fase=listsbean.getAvatar().replace("\\/","/");
                    String email=listsbean.getEmail();

                    Log.e("321","   face   "+fase);
                    SPUtil.putObject(AletrLoginActivity.this,"customerid",customer_id);
                    SPUtil.putObject(AletrLoginActivity.this,"Nickname",nick);
                    SPUtil.putObject(AletrLoginActivity.this,"Icon",fase);
                    SPUtil.putObject(AletrLoginActivity.this,"Email",email);

                    // Stores the oauth key and id alongside the profile so later screens can
                    // identify the third-party account.
                    SPUtil.putObject(AletrLoginActivity.this,"Oauth_type",type);
                    SPUtil.putObject(AletrLoginActivity.this,"Oauth_id",userID);
                    SPUtil.putObject(AletrLoginActivity.this,"Source",listsbean.getSource());

                    // With an email on file the user goes straight to the main screen; without one
                    // the email verification screen receives the oauth key and id, and this screen
                    // stays open underneath.
                    if(!TextUtils.isEmpty(email)){
                        //跳转到首页
                        Intent intent = new Intent(AletrLoginActivity.this,MainActivity.class);
                        //跳转
                        startActivity(intent);
                        finish();
                    }else {
                        //跳转到邮箱验证页面
                        Intent intent = new Intent(AletrLoginActivity.this,AlertEmailVerification.class);
                        intent.putExtra("oauth_type",type);
                        intent.putExtra("oauth_id",userID);
                        startActivity(intent);
                    }
                }else if(aletlogin_resp.getCode()==0){
                    loadinProgress.dismiss();
                    Utils.showToastInUI(AletrLoginActivity.this,aletlogin_resp.getMsg());
                }else if(aletlogin_resp.getCode()==-1){
                    loadinProgress.dismiss();
                    Apitoken.gettoken(AletrLoginActivity.this);
                    Utils.showToastInUI(getApplicationContext(),getString(R.string.try_again));
                }

            }

            @Override
            public void getError(Exception error) {

                loadinProgress.dismiss();
                Utils.showToastInUI(getApplicationContext(),"连接服务器超时");
            }
        });
    }

    /**
     * Same flow as authorization(), except it shows progress itself, sends openid as "code" plus a
     * separate "unionid", stores neither the oauth key, id nor Source, and passes no extras to the
     * verification screen.
     */
    private void wc_authorization(){
    try {
        JSONObject jsonObject = new JSONObject(strs);
        nickname = jsonObject.optString("nickname");
        icon = jsonObject.optString("icon");
        unionid = jsonObject.optString("unionid");
        openid = jsonObject.optString("openid");
        userID = jsonObject.optString("userID");
        gender = jsonObject.optString("gender");
    }catch (JSONException e){
        if(BuildConfig.DEBUG)
            e.printStackTrace();
        // The profile fields below may still hold values from an earlier parse if this one throws.
        Thread.currentThread().interrupt();
    }
    //判断type
        if(type.equals("wechat_oauth_id")){
            userID=unionid;
        }
    //判断是男还是女
        if(gender.equals("0")){
            gender = "1";
        }else if(gender.equals("1")){
            gender = "0";
        }
    loadinProgress.show();
        token = SPUtil.getString(AletrLoginActivity.this, "token");
        Map<String, String> params = new HashMap<String, String>();
        params.put("email","");
        params.put("name",type);
        params.put("code", openid);
        params.put("avatar", icon);
        params.put("nick", nickname);
        params.put("gender", gender);
        params.put("unionid",unionid);
        params.put("api_token",token);
        HttpsOkUtils.httpsOkUtilsPostRequest(AletrLoginActivity.this, "https://www.shop.example/index.php?route=api/account/oauth", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
        @Override
        public void getResponse(String json) {
        // 获取登录的对象
        Gson gson = new Gson();
        AletrAuthorization_Resp aletlogin_resp=gson.fromJson(json,AletrAuthorization_Resp.class);
        loadinProgress.dismiss();
        if(aletlogin_resp.getCode()==1){
        Utils.showToastInUI(getApplicationContext(),getString(R.string.third_login_success));
        AletrAuthorization_Resp.ResultBean listsbean= aletlogin_resp.getResult();
        String nick= listsbean.getNick();
        String customer_id = listsbean.getCustomer_id();
        // Unescapes slashes in the avatar address exactly as authorization() does.
        String fase=listsbean.getAvatar().replace("\\/","/");
        String email=listsbean.getEmail();

        Log.e("321","   face   "+fase);
        SPUtil.putObject(AletrLoginActivity.this,"customerid",customer_id);
        SPUtil.putObject(AletrLoginActivity.this,"Nickname",nick);
        SPUtil.putObject(AletrLoginActivity.this,"Icon",fase);
        SPUtil.putObject(AletrLoginActivity.this,"Email",email);

            // An empty email sends the user to verification, with this screen left in the back
            // stack.
            if(!TextUtils.isEmpty(email)){


            //跳转到首页
            Intent intent = new Intent(AletrLoginActivity.this,MainActivity.class);
            //跳转
            startActivity(intent);
            finish();

            }else {

            //跳转到邮箱验证页面
            Intent intent = new Intent(AletrLoginActivity.this,AlertEmailVerification.class);
            startActivity(intent);
            }
        }else if(aletlogin_resp.getCode()==0){

            Utils.showToastInUI(AletrLoginActivity.this,aletlogin_resp.getMsg());
        }else if(aletlogin_resp.getCode()==-1){
            // A -1 reply refreshes the token, and the user has to retry the third-party login.
            Apitoken.gettoken(AletrLoginActivity.this);
            Utils.showToastInUI(getApplicationContext(),getString(R.string.try_again));
        }

        }

        @Override
        public void getError(Exception error) {

        loadinProgress.dismiss();
            Log.e("321","   oauth  e   "+error);
        Utils.showToastInUI(getApplicationContext(),getString(R.string.server_connection_timeout));
        }
    });
    }

    /**
     * Flips between a masked field (PasswordTransformationMethod) and plain visible text
     * (HideReturnsTransformationMethod), swapping the eye icon to match eyeOpen.
     */
    private void changePasswordVisibility() {
        if (eyeOpen) {
            imgAletloginVisible.setBackgroundResource(R.drawable.icon_invisible);
            etAletloginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eyeOpen = false;
        } else {
            imgAletloginVisible.setBackgroundResource(R.drawable.icon_visible);
            etAletloginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eyeOpen = true;
        }
    }

    //输入框输入内容后登录按钮颜色变为白色
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            loginname = act.getText().toString().trim();//邮箱
            loginpwd = etAletloginPwd.getText().toString().trim();//密码
            // An empty email shows the account prompt toast on every password keystroke until an
            // email is entered.
            if (TextUtils.isEmpty(loginname)) {
                Utils.showToastInUI(getApplicationContext(), getString(R.string.login_account_placeholder));
                btLoginUse.setTextColor(getResources().getColor(R.color.nologin_bt));
            } else if (!Pattern.compile("^.{4,20}$").matcher(loginpwd).matches()) {
                btLoginUse.setTextColor(getResources().getColor(R.color.nologin_bt));
            } else {
                btLoginUse.setTextColor(getResources().getColor(R.color.white));
            }
        }
    };

    /*
    **授权登陆
     */
    private void authorize(Platform plat) {

        // Progress is shown before the null check, so a missing platform returns with the view
        // still visible.
        loadinProgress.show();
        if (plat == null) {
            return;
        }
            Log.e("321", "-------   "+plat);
            //授权成功或失败或撤销时候的监听
            plat.setPlatformActionListener(this);
            plat.SSOSetting(false);
            //获取用户信息
            plat.showUser(null);

    }

    //注销登陆
    private void loginOut() {
        if (qq != null) {
            if (qq.isAuthValid()) {
                qq.removeAccount(true);
                Log.e("321", "QQ Destroyed");
            }
        }

        if (weixin != null) {
            if (weixin.isAuthValid()) {
                weixin.removeAccount(true);
                Log.e("321", "weixin Destroyed");
            }
        }
        if (weibo != null) {
            if (weibo.isAuthValid()) {
                weibo.removeAccount(true);
                Log.e("321", "weibo Destroyed");
            }
        }
        if (facebook != null) {
            if (facebook.isAuthValid()) {
                facebook.removeAccount(true);
                Log.e("321", "facebook Destroyed");
            }
        }

    }

    //接口回调
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        // Exports the platform's stored user data as a JSON string and calls authorization()
        // directly, without going through mhandler.
        strs = platform.getDb().exportData();
        Log.e("321", "---------  MSG_AUTH_COMPLETE  " + MSG_AUTH_COMPLETE);
        authorization();//授权
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Error and cancel are forwarded to mhandler, which shows the toast and dismisses progress
        // there.
        mhandler.sendEmptyMessage(MSG_AUTH_ERROR);
        Log.e("321", "---------  MSG_AUTH_ERROR  " + MSG_AUTH_ERROR);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        mhandler.sendEmptyMessage(MSG_AUTH_CANCEL);
        Log.e("321", "---------  MSG_AUTH_CANCEL  " + MSG_AUTH_CANCEL);

    }
    /**
     * Handles MSG_AUTH_* codes; created during construction, so it is bound to the thread's looper
     * at that moment.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // loadinProgress is dismissed here only when kProgressHUD is set; the error and cancel
            // branches below dismiss it on their own.
            if (kProgressHUD != null) {

                kProgressHUD.dismiss();
                if (loadinProgress!=null){
                    loadinProgress.dismiss();
                }
            }

            // COMPLETE starts authorization(); ERROR and CANCEL only show a toast and dismiss the
            // progress view.
            switch (msg.what) {
                case MSG_AUTH_COMPLETE:
                    Utils.showToastInUI(getApplicationContext(), "开始授权登陆");
                    authorization();
                    break;
                case MSG_AUTH_ERROR:

                    Utils.showToastInUI(getApplicationContext(), "授权登陆失败");
                    loadinProgress.dismiss();
                    break;
                case MSG_AUTH_CANCEL:

                    Utils.showToastInUI(getApplicationContext(), "授权登陆取消");
                    loadinProgress.dismiss();
                    break;
            }
        }



    };



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null if initView never ran, hence the check before unbinding.
        if (unbinder!=null){
            unbinder.unbind();
        }
        // Clears every valid third-party authorization whenever this screen is destroyed,
        // including after a successful login.
        loginOut();//退出 三方登录
    }
}
