/*
 * Runs the settings screen: on create it reads the stored customer id, shows the logout and
 * delete-account buttons only when that id is set, and asks the server for the customer's photo
 * status, which it keeps in result. Every bound tap goes to onViewClicked, which closes the
 * screen, opens another activity, or shows a confirmation dialog. Logging out is local: it clears
 * the stored ids and returns to MainActivity. Deleting the account posts to the server, with a
 * second dialog when the stored balance is positive, and clears the same ids only when the server
 * reports success. customerId, token, result and one progress view are shared by all these paths.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Audit_information_Resp;
import com.bravario.myapplication.bean.LogOut_Rsep;
import com.bravario.myapplication.bean.LogOut_Rsep_josn;
import com.bravario.myapplication.bean.Province_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.view.CustomAlertDialog;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class installActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.bt_logout_use)
    Button btLogoutUse;
    @BindView(R.id.bt_delete_use)
    Button bt_delete_use;
    @BindView(R.id.rl_install_message)
    RelativeLayout rlInstallMessage;
    @BindView(R.id.rl_install_cache)
    RelativeLayout rlInstallCache;
    @BindView(R.id.rl_install_feedbacke)
    RelativeLayout rlInstallFeedbacke;
    @BindView(R.id.rl_install_Aboutus)
    RelativeLayout rlInstallAboutus;
    @BindView(R.id.rl_install_person)
    RelativeLayout rlInstallPerson;
    @BindView(R.id.rl_install_addresssManagement)
    RelativeLayout rlAddressAddress;
    /**
     * Read once in onCreate from the "customerid" preference; an empty or null value means signed
     * out, and it is sent unchanged as customer_id by every request.
     */
    private String customerId;
    private String token;
    /**
     * Created in onCreate before information() first shows it; each request shows it, and both its
     * error and response callbacks dismiss it.
     */
    private KProgressView loadinProgress;
    private KProgressHUD kProgressHUD;

    /**
     * Stays null until an information() response arrives with code 0; europeanCommission branches
     * on it.
     */
    private Audit_information_Resp.DataBean result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        tvBack.setText(" ");
        toptitle.setText(R.string.settings);
        SPUtil.getInt(this, "ResultCode");
        customerId = SPUtil.getString(this, "customerid");
        // TextUtils.isEmpty treats null and "" alike, so a cleared id ("" after logout) hides both
        // account buttons on the next visit.
        if (!TextUtils.isEmpty(customerId)){
            btLogoutUse.setVisibility(View.VISIBLE);
            bt_delete_use.setVisibility(View.VISIBLE);
        }else {
            btLogoutUse.setVisibility(View.GONE);
            bt_delete_use.setVisibility(View.GONE);
        }
        // Must exist before information() on the next line, which calls show() on it.
        loadinProgress = new KProgressView(this, true);
        // Runs even when signed out, in which case customer_id is sent as null or empty.
        information();
    }
    /**
     * Posts customer_id and api_token and handles three cases: code 0 stores the data in result;
     * code -1 calls Apitoken.gettoken and asks the user to retry without reissuing the request;
     * any other code shows the server message, but only to a signed-in user. Example: code 2 with
     * customerId "15" shows msg, while code 2 with an empty id shows nothing.
     */
    private void information() {
        loadinProgress.show();

        // The token is re-read from preferences on every call rather than kept from an earlier
        // read.
        token = SPUtil.getString(this, "token");
        Map<String, String> hashtable=new HashMap<>();
        hashtable.put("customer_id",customerId);
        hashtable.put("api_token",token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.bravario.com/index.php?route=api/app_photo/getPhotoInfo", hashtable, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                Log.e("321","-----------   e  "+e);
                Utils.showToastInUI(installActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String body) {
                Log.e("321","-----------   body  "+body);
                Gson gson = new Gson();
                Audit_information_Resp audit__resp = gson.fromJson(body, Audit_information_Resp.class);
                // Dismissed after parsing and before branching, so the progress view closes on
                // every code path of this callback.
                loadinProgress.dismiss();
                if (audit__resp.getCode() == 0) {
                    result = audit__resp.getData();
                }else if (audit__resp.getCode() != 0 && audit__resp.getCode() != -1) {

                    if (customerId!=null && customerId.length()>0) {
                        Utils.showToastInUI(installActivity.this, audit__resp.getMsg());
                    }
                }else if (audit__resp.getCode() == -1){
                    Apitoken.gettoken(installActivity.this);
                    Utils.showToastInUI(installActivity.this, "由于您长时间没有使用手机，请重试操作");
                }
            }
        });

    }

    /**
     * One handler for every id listed here; the binding class attaches it to each view with a
     * debouncing click listener.
     */
    @OnClick({R.id.back, R.id.bt_logout_use, R.id.rl_install_message, R.id.rl_install_cache,
            R.id.rl_install_feedbacke, R.id.rl_install_Aboutus, R.id.rl_install_Document_management,
            R.id.rl_install_person,R.id.rl_install_addresssManagement,R.id.tv_back,R.id.bt_delete_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
               finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            // Confirming clears customerid and Source locally and goes back to MainActivity; no
            // server request is made on this path, and cancel does nothing.
            case R.id.bt_logout_use:
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
                customAlertDialog.createDialog(getString(R.string.Log_out), getString(R.string.Quit_reason), getString(R.string.determine), getString(R.string.cancel));
                customAlertDialog.setAlertDialogClick(new CustomAlertDialog.AlertDialogClick() {
                    @Override
                    public void enter() {
                        SPUtil.putObject(installActivity.this, "customerid", "");
                        SPUtil.putObject(installActivity.this, "Source", "");
                        Intent intent = new Intent(installActivity.this, MainActivity.class);
                        startActivity(intent);
                        installActivity.this.finish();
                        Utils.showToastInUI(getApplicationContext(),
                                "退出成功");
                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;
            case R.id.bt_delete_use:
                // No type here: Java switch cases share one scope, so this reuses the variable
                // declared in the logout case.
                customAlertDialog = new CustomAlertDialog(this);
                customAlertDialog.createDialog(getString(R.string.account_delete), getString(R.string.sure_delete_account), getString(R.string.determine), getString(R.string.cancel));
                customAlertDialog.setAlertDialogClick(new CustomAlertDialog.AlertDialogClick() {
                    @Override
                    public void enter() {
                        String balance = SPUtil.getString(installActivity.this, "balance");
                        // The balance comes from preferences as a string. Example: "12.50" parses
                        // to 12.5, which is above zero, so a second confirmation is shown; "0", ""
                        // or no value skips straight to deleteAccount.
                        if (balance != null && balance.length() > 0 && Double.parseDouble(balance) > 0) {
                            deleteAccountBalance();
                        }else {
                            deleteAccount();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.rl_install_message:
                Utils.showToastInUI(getApplicationContext(),
                        "暂未开发");
                break;
            case R.id.rl_install_person:
                startActivity(new Intent(this, MineDetailActivity.class));
                break;
            case R.id.rl_install_feedbacke:
                Utils.showToastInUI(getApplicationContext(),
                        "暂未开发");
                break;
            case R.id.rl_install_Aboutus:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rl_install_Document_management:
                europeanCommission();

                break;
            // The braces give this case its own block. The "selectaddress" extra of "1" is read by
            // SelectAddressActivity.
            case R.id.rl_install_addresssManagement: {
                Intent intent = new Intent(this, SelectAddressActivity.class);
                intent.putExtra("selectaddress", "1");
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Signed-out users are sent to login. Signed-in users go to document management when the photo
     * status is the string "0", and to verification for any other status. The status is read from
     * result, which information() fills; while result is still empty, a tap asks for it again.
     */
    private void europeanCommission() {
        if (TextUtils.isEmpty(customerId)) {
            Intent intent = new Intent(this, AletrLoginActivity.class);
            // NEW_TASK starts login in its own task, and EXCLUDE_FROM_RECENTS keeps that task out
            // of the recent-apps list.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
        } else {
            if (result == null) {
                // Nothing else happens on this tap; navigation waits for a later tap, after the
                // response has filled result.
                information();
            } else if (result.getDocument_photo_status().equals("0")) {
            startActivity(new Intent(this, DocumentManagementActivity.class));
            } else {
                startActivity(new Intent(this,DocumentVerificationActivity.class));
            }
        }
    }

    /**
     * Adds a second confirmation that explains the balance; only "determine" goes on to
     * deleteAccount, and cancel leaves the account as it is.
     */
    private void deleteAccountBalance() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
        customAlertDialog.createDialog(getString(R.string.account_delete), getString(R.string.delete_balance_account_reason), getString(R.string.determine), getString(R.string.cancel));
        customAlertDialog.setAlertDialogClick(new CustomAlertDialog.AlertDialogClick() {
            @Override
            public void enter() {
                deleteAccount();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Success here is code 1, unlike information(), where it is 0. The response is parsed as
     * Province_Resp only for its code and msg.
     */
    private void deleteAccount() {
        token = SPUtil.getString(this, "token");
        loadinProgress.show();
        Map<String, String> hashtable=new HashMap<>();
        hashtable.put("api_token",token);
        hashtable.put("customer_id",customerId);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.bravario.com/index.php?route=api/customer/delete", hashtable,
                new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getError(Exception e) {
                        loadinProgress.dismiss();
                        Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
                    }

                    @Override
                    public void getResponse(String body) {
                        Gson gson = new Gson();
                        Province_Resp province_resp = gson.fromJson(body, Province_Resp.class);
                        loadinProgress.dismiss();
                        if (province_resp.getCode() == 1) {
                            // Success ends in the same local sign-out as the logout dialog: the
                            // ids are cleared, MainActivity is opened, and this screen is
                            // finished.
                            SPUtil.putObject(installActivity.this, "customerid", "");
                            SPUtil.putObject(installActivity.this, "Source", "");
                            Intent intent = new Intent(installActivity.this, MainActivity.class);
                            startActivity(intent);
                            installActivity.this.finish();
                            Utils.showToastInUI(getApplicationContext(),
                                    "注销成功");
                        }else if (province_resp.getCode() != 1){
                            Utils.showToastInUI(getApplicationContext(), province_resp.getMsg());
                        }
                    }
                });
    }

    /**
     * Serialises a LogOut_Rsep_josn with empty user and channel ids, device type "2" and the
     * customer id, and sends it as one form field named "param". On resultCode 1 in the nested
     * data it clears the stored ids as the logout dialog does; any other code shows a failure
     * toast.
     */
    private void logout() {
        Gson gson = new Gson();
        LogOut_Rsep_josn logOut_rsep_josn=new LogOut_Rsep_josn();
        logOut_rsep_josn.setUserid("");
        logOut_rsep_josn.setChannelid("");
        logOut_rsep_josn.setDeviceType("2");
        logOut_rsep_josn.setCustomerId(customerId);
        String s = gson.toJson(logOut_rsep_josn);
        Log.e("js",s);
        loadinProgress.show();
        OkHttpUtils.post()
                .url("https://www.bravario.com/index.php?route=app/user/logout")
                .addParams("param", s)
                .build()
                .execute(new Callback<LogOut_Rsep>() {
                    @Override
                    public LogOut_Rsep parseNetworkResponse(Response response) throws Exception {
                        // parseNetworkResponse converts the raw body into LogOut_Rsep before
                        // onResponse receives it. An OkHttp response body can be read only once,
                        // so the string is kept and parsed from here.
                        String string = response.body().string();
                        Log.e("js3",string);
                        Gson gson = new Gson();
                        LogOut_Rsep logOut_rsep = gson.fromJson(string, LogOut_Rsep.class);

                        return logOut_rsep;
                    }
                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
                    }
                    @Override
                    public void onResponse(LogOut_Rsep response) {
                        loadinProgress.dismiss();
                        LogOut_Rsep.DataBean data = response.getData();
                        if (data.getResultCode() == 1) {
                            SPUtil.putObject(installActivity.this, "customerid","");
                            SPUtil.putObject(installActivity.this, "Source","");
                            Intent intent = new Intent(installActivity.this,MainActivity.class);
                            startActivity(intent);
                            installActivity.this.finish();
                            Utils.showToastInUI(getApplicationContext(),
                                    "退出成功");
                        } else if (data.getResultCode() != 1) {
                            Utils.showToastInUI(getApplicationContext(), "退出失败");
                        }
                    }
                });
    }

}
