/*
 * Handles the phone side of a QR code login: a scanned code and an encoded token from the intent
 * are rearranged, Base64-wrapped and posted to the scanLogin API in two steps. onCreate decodes
 * TxSt and calls indota, which sends a scan notice with scanSuccess set; a reply code of 0 reveals
 * the hidden login button. Pressing it runs inscanLogin, which builds the same payload plus
 * confirmSuccess and customer_id and posts it through inscanlogin. qcode and baseTxSt live in
 * fields because the confirm step needs them again after onCreate.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Aletr_MendDetail_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.Base64Utils;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class AletrScanloginActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.bt_scan_cancel)
    Button btScanCancel;
    @BindView(R.id.bt_scan_login)
    Button btScanLogin;
    /**
     * Raw scanned code; its first 10 characters and its remainder are moved around the token when
     * the payload is built.
     */
    private String qcode;
    /**
     * The TxSt extra after Base64 decoding.
     */
    private String baseTxSt;
    private String customerid;
    private String token;
    private KProgressHUD kProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_scanlogin);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);

        tvBack.setText(" ");
        toptitle.setText(R.string.Scan_login_code);
        // The login button stays hidden until the first request answers with code 0.
        btScanLogin.setVisibility(View.GONE);
        customerid = SPUtil.getString(AletrScanloginActivity.this, "customerid");
        token = SPUtil.getString(this, "token");
        // Spinner shown around each request; setCancellable lets the user dismiss it with the back
        // key.
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading))
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        Intent intent = getIntent();
        qcode = intent.getStringExtra("Qcode");
        String txSt = intent.getStringExtra("TxSt");
        baseTxSt = Base64Utils.getFromBase64(txSt);
        Log.e("321", "----   Qcode  " + qcode + "   baseTxSt  " + baseTxSt);
        //-----------字符串拼接----------//
        indota(qcode, baseTxSt);

    }

    /**
     * Rebuilds the token: drops the first 10 characters of baseTxSt and as many trailing
     * characters as Qcode has past index 10, then puts Qcode's tail in front and its head at the
     * end. With Qcode "ABCDEFGHIJKL" and a 20-character baseTxSt, characters 10 to 17 are kept,
     * giving "KL" + those 8 + "ABCDEFGHIJ". Qcode needs at least 10 characters and baseTxSt at
     * least 10 plus the tail length, or substring throws.
     */
    private void indota(String Qcode, String baseTxSt) {
        String statrt_code = Qcode.substring(0, 10);
        String end_code = Qcode.substring(10, Qcode.length());
        Log.e("321", "-----  statrt_code " + statrt_code + "  end_code  " + end_code);

        String new_txst = baseTxSt.substring(10, baseTxSt.length() - end_code.length());
        Log.e("321", "-----  new_txst " + new_txst);

        String new_txst2 = end_code + new_txst + statrt_code;

        Log.e("321", "-----  new_txst2 " + new_txst2);
        // The rebuilt token is Base64-encoded and put into JSON with the code and scanSuccess "1",
        // and that JSON is encoded once more before it is sent as param.
        String encode = Base64Utils.getBase64(new_txst2);
        HashMap<String, String> map = new HashMap<>();
        map.put("qcode", Qcode);
        map.put("txSt", encode);
        map.put("scanSuccess", "1");
        Log.e("321", "-----  map " + map);
        Gson gson = new Gson();
        String str = gson.toJson(map);
        Log.e("321", "-----  str " + str);
        inscan(Base64Utils.getBase64(str));


    }

    /**
     * Posts the scan notice; the token is read from preferences again here, so a token stored
     * after onCreate is used.
     */
    private void inscan(String str) {
        kProgressHUD.show();
        token = SPUtil.getString(AletrScanloginActivity.this, "token");
        Map<String, String> map = new HashMap();
        map.put("param", str);
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/qrcode_login/scanLogin", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                kProgressHUD.dismiss();
                Log.e("321", "-----------   e  " + e);
                Utils.showToastInUI(AletrScanloginActivity.this, getString(R.string.server_connection_timeout));
            }

            @Override
            public void getResponse(String response) {
                Log.e("321", "-----------   body  " + response);
                Aletr_MendDetail_Resp aletr_mendDetail_resp = new Gson().fromJson(response, Aletr_MendDetail_Resp.class);
                kProgressHUD.dismiss();
                // Code 1 closes the screen, 0 reveals the login button, -1 refreshes the token, 6
                // reports an expired code; any other code only dismisses the spinner.
                if (aletr_mendDetail_resp.getCode() == 1) {
                    Utils.showToastInUI(AletrScanloginActivity.this, "扫码登录成功");
                    finish();
                } else if (aletr_mendDetail_resp.getCode() == 0) {
                    Utils.showToastInUI(AletrScanloginActivity.this, "扫码验证成功");
                    btScanLogin.setVisibility(View.VISIBLE);
                } else if (aletr_mendDetail_resp.getCode() == -1) {
                    // A new token is fetched, but the scan notice is not resent automatically.
                    Apitoken.gettoken(AletrScanloginActivity.this);
                    Utils.showToastInUI(AletrScanloginActivity.this, "由于您长时间没有使用手机，请重试操作");
                } else if (aletr_mendDetail_resp.getCode() == 6) {
                    Utils.showToastInUI(AletrScanloginActivity.this, "二维码已经过期!");
                }

            }
        });


    }

    @OnClick({R.id.back, R.id.tv_back, R.id.bt_scan_cancel, R.id.bt_scan_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            // Cancelling only closes the screen; no request is sent.
            case R.id.bt_scan_cancel:
                finish();
                break;
            case R.id.bt_scan_login:
                inscanLogin();
                break;
        }
    }

    /**
     * Repeats indota's rearrangement on the stored fields and adds confirmSuccess "1" and
     * customer_id, so the server can tie the login to this customer.
     */
    private void inscanLogin() {
        String statrt_code = qcode.substring(0, 10);
        String end_code = qcode.substring(10, qcode.length());
        Log.e("321", "-----  statrt_code " + statrt_code + "  end_code  " + end_code);

        String new_txst = baseTxSt.substring(10, baseTxSt.length() - end_code.length());
        Log.e("321", "-----  new_txst " + new_txst);

        String new_txst2 = end_code + new_txst + statrt_code;

        Log.e("321", "-----  new_txst2 " + new_txst2);
        String encode = Base64Utils.getBase64(new_txst2);
        HashMap<String, String> map = new HashMap<>();
        map.put("qcode", qcode);
        map.put("txSt", encode);
        map.put("scanSuccess", "1");
        map.put("confirmSuccess", "1");
        map.put("customer_id", customerid);
        Log.e("321", "-----  map " + map);
        Gson gson = new Gson();
        String str = gson.toJson(map);
        Log.e("321", "-----  str " + str);
        inscanlogin(Base64Utils.getBase64(str));


    }

    /**
     * Posts the confirmation; unlike inscan, both code 1 and code 0 count as a successful login
     * and close the screen.
     */
    private void inscanlogin(String str) {

        kProgressHUD.show();
        token = SPUtil.getString(AletrScanloginActivity.this, "token");
        Map<String, String> map = new HashMap();
        map.put("param", str);
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/qrcode_login/scanLogin", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                kProgressHUD.dismiss();
                Log.e("321", "-----------   e  " + e);
                Utils.showToastInUI(AletrScanloginActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String response) {
                Log.e("321", "-----------   body  " + response);
                Aletr_MendDetail_Resp aletr_mendDetail_resp = new Gson().fromJson(response, Aletr_MendDetail_Resp.class);
                kProgressHUD.dismiss();
                if (aletr_mendDetail_resp.getCode() == 1) {
                    Utils.showToastInUI(AletrScanloginActivity.this, "扫码登录成功");
                    finish();
                } else if (aletr_mendDetail_resp.getCode() == 0) {
                    Utils.showToastInUI(AletrScanloginActivity.this, "扫码登录成功");
                    finish();
                } else if (aletr_mendDetail_resp.getCode() == -1) {
                    Apitoken.gettoken(AletrScanloginActivity.this);
                    Utils.showToastInUI(AletrScanloginActivity.this, "由于您长时间没有使用手机，请重试操作");
                } else if (aletr_mendDetail_resp.getCode() == 6) {
                    // Code 6 leaves the screen open, showing a toast that the QR code has expired.
                    Utils.showToastInUI(AletrScanloginActivity.this, "二维码已经过期!");
                }

            }
        });


    }
}
