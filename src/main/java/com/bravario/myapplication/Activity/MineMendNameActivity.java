/*
 * Lets the user change their nickname. The text field is prefilled from the customer record, and
 * saving posts the whole record with the new nick to the customer edit endpoint. The record comes
 * from the "result" extra or, when that is missing, from incustomer; a save pressed before it
 * arrives is parked in pendingNick, and incustomer's success branch sends it through editNick.
 * Both requests show the KProgressView while they run and handle response code 1 as success, 0 by
 * showing the server's message, and -1 by calling Apitoken.gettoken with a session-expired toast.
 */
package com.bravario.myapplication.Activity;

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
import com.bravario.myapplication.bean.Aletr_MendDetail_Resp;
import com.bravario.myapplication.bean.Aletr_Mend_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改昵称. MineDetailActivity passes its cached customer record as the Serializable "result"
 * (null when its own load had not finished; the record is then loaded here). customer/edit takes
 * the whole record, so every other field is resent unchanged. MineDetailActivity reloads in
 * onResume, so nothing is handed back.
 */
public class MineMendNameActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView back;
    private TextView tvBack;
    private TextView toptitle;
    private EditText etMendnameNick;
    private Button btMendnameUse;
    private KProgressView loadinProgress;
    /**
     * Read from SPUtil at start and sent as customer_id in both requests.
     */
    private String customerid;
    /**
     * The customer record whose fields editNick sends back; null until it is passed in or loaded.
     */
    private Aletr_MendDetail_Resp.ResultBean result;
    /**
     * Nick typed while result was still null; incustomer sends it once the record loads, then
     * clears it.
     */
    private String pendingNick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_mend_name);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        back = findViewById(R.id.back);
        tvBack = findViewById(R.id.tv_back);
        toptitle = findViewById(R.id.toptitle);
        etMendnameNick = findViewById(R.id.et_mendname_nick);
        btMendnameUse = findViewById(R.id.bt_mendname_use);
        back.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        btMendnameUse.setOnClickListener(this);
        tvBack.setText(" ");
        toptitle.setText(R.string.account_change_nickname);
        loadinProgress = new KProgressView(this, true);
        customerid = SPUtil.getString(this, "customerid");

        result = (Aletr_MendDetail_Resp.ResultBean) getIntent().getSerializableExtra("result");
        if (result == null) {
            incustomer();
        } else {
            showNick();
        }
    }

    private void showNick() {
        etMendnameNick.setText(result.getNick());
        // Places the cursor at the end of the prefilled nick.
        etMendnameNick.setSelection(etMendnameNick.getText().length());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_mendname_use:
                // Trimmed first, so a nick made only of spaces counts as empty.
                String nick = etMendnameNick.getText().toString().trim();
                if (TextUtils.isEmpty(nick)) {
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.account_nickname_empty));
                } else if (result == null) {
                    // The record is still loading (or failed to load); it is needed for the edit.
                    pendingNick = nick;
                    // If an earlier load failed, this also retries it before the save.
                    incustomer();
                } else {
                    editNick(nick);
                }
                break;
        }
    }

    /**
     * Same request as MineDetailActivity.editSex with only the nick changed. The cached record is
     * updated only after the server accepts it.
     */
    private void editNick(final String nick) {
        loadinProgress.show();
        // The token is read from SPUtil for each request rather than kept in a field.
        String token = SPUtil.getString(this, "token");
        OkHttpUtils.post()
                .url("https://www.shop-api.example/index.php?route=api/customer/edit")
                .addParams("customer_id", customerid)
                .addParams("firstname", result.getFirstname())
                .addParams("lastname", result.getLastname())
                .addParams("nick", nick)
                .addParams("avatar", result.getAvatar())
                .addParams("gender", result.getGender())
                .addParams("email", result.getEmail())
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Aletr_Mend_Resp>() {
                    @Override
                    public Aletr_Mend_Resp parseNetworkResponse(Response response) throws Exception {
                        // Gson maps the body to Aletr_Mend_Resp, whose code field decides the
                        // branch taken in onResponse.
                        String body = response.body().string();
                        Log.e("3213", "-----------   body  " + body);
                        return new Gson().fromJson(body, Aletr_Mend_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure only shows a toast; result and the typed nick stay, so
                        // the user can tap save again.
                        loadinProgress.dismiss();
                        Log.e("3213", "-----------   e  " + e);
                        Utils.showToastInUI(getApplicationContext(), getString(R.string.server_connection_timeout));
                    }

                    @Override
                    public void onResponse(Aletr_Mend_Resp response) {
                        loadinProgress.dismiss();
                        if (response.getCode() == 1) {
                            // The new nick is stored under the "Nickname" key before the screen
                            // closes; no result is returned to the caller.
                            SPUtil.putObject(MineMendNameActivity.this, "Nickname", nick);
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.account_nickname_changed));
                            finish();
                        } else if (response.getCode() == 0) {
                            Utils.showToastInUI(MineMendNameActivity.this, response.getMsg());
                        } else if (response.getCode() == -1) {
                            // The token is refreshed, but the edit is not resent; the user has to
                            // tap save again.
                            Apitoken.gettoken(MineMendNameActivity.this);
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.session_expired));
                        }
                    }
                });
    }

    /**
     * Loads the customer record (api/customer), as MineDetailActivity does, when none was passed.
     */
    private void incustomer() {
        loadinProgress.show();
        String token = SPUtil.getString(this, "token");
        OkHttpUtils.post()
                .url("https://www.shop-api.example/index.php?route=api/customer")
                .addParams("customer_id", customerid)
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Aletr_MendDetail_Resp>() {
                    @Override
                    public Aletr_MendDetail_Resp parseNetworkResponse(Response response) throws Exception {
                        String body = response.body().string();
                        Log.e("321", "-----------   body  " + body);
                        return new Gson().fromJson(body, Aletr_MendDetail_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        Log.e("321", "-----------   e  " + e);
                        Utils.showToastInUI(getApplicationContext(), getString(R.string.server_connection_timeout));
                    }

                    @Override
                    public void onResponse(Aletr_MendDetail_Resp response) {
                        loadinProgress.dismiss();
                        if (response.getCode() == 1) {
                            // Keeps the loaded record for any later edit.
                            result = response.getResult();
                            // With no save waiting, the loaded nick is shown for editing;
                            // otherwise the waiting nick is sent at once and pendingNick is
                            // cleared.
                            if (pendingNick == null) {
                                showNick();
                            } else {
                                editNick(pendingNick);
                                pendingNick = null;
                            }
                        } else if (response.getCode() == 0) {
                            Utils.showToastInUI(MineMendNameActivity.this, response.getMsg());
                        } else if (response.getCode() == -1) {
                            Apitoken.gettoken(MineMendNameActivity.this);
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.session_expired));
                        }
                    }
                });
    }
}
