/*
 * Shows the review state of the user's credential photo and lets a rejected user start again.
 * onCreate binds the views, hides the resubmit button and calls information. information shows a
 * progress dialog and posts the stored customer id and token to the getPhotoInfo route through
 * OkHttpUtils. The JSON reply is parsed with Gson in parseNetworkResponse, and onResponse then
 * hands its data to showStatus. showStatus picks the status texts, shows the resubmit button only
 * for a rejection, and loads the second photo with Glide. Back closes the page; resubmit opens the
 * upload form and closes this page.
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

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Audit_information_Resp;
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
 * The credentials page once a photo has been sent: installActivity opens it for any
 * document_photo_status other than "0" (nothing sent), DocumentManagementActivity right after a
 * submission. It reads the status again from getPhotoInfo: "1" under review, "2" approved, "3"
 * rejected, which offers to send the documents again.
 */
public class DocumentVerificationActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView back;
    private TextView tvBack;
    private TextView toptitle;
    private TextView tvVerificationStatus;
    private TextView tvVerificationExplain;
    private ImageView ivVerificationImage;
    private Button btVerificationResubmit;
    private KProgressView loadinProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_verification);
        // getSupportActionBar returns null under a theme without an action bar, so this line
        // relies on the layout's theme having one.
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        back = findViewById(R.id.back);
        tvBack = findViewById(R.id.tv_back);
        toptitle = findViewById(R.id.toptitle);
        tvVerificationStatus = findViewById(R.id.tv_verification_status);
        tvVerificationExplain = findViewById(R.id.tv_verification_explain);
        ivVerificationImage = findViewById(R.id.iv_verification_image);
        btVerificationResubmit = findViewById(R.id.bt_verification_resubmit);
        back.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        btVerificationResubmit.setOnClickListener(this);
        tvBack.setText(" ");
        toptitle.setText(R.string.credentials_management);
        // Hidden by default. showStatus reveals it only for status "3", and nothing hides it
        // again, because the status is fetched just once per page.
        btVerificationResubmit.setVisibility(View.GONE);
        loadinProgress = new KProgressView(this, true);
        information();
    }

    private void information() {
        // Every path through the callback, the error path and any response code alike, dismisses
        // this dialog first.
        loadinProgress.show();
        String token = SPUtil.getString(this, "token");
        String customerId = SPUtil.getString(this, "customerid");
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?route=api/app_photo/getPhotoInfo")
                .addParams("customer_id", customerId)
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Audit_information_Resp>() {
                    @Override
                    public Audit_information_Resp parseNetworkResponse(Response response) throws Exception {
                        // OkHttp lets a response body be read only once, so it is read into a
                        // string that is then both logged and parsed.
                        String body = response.body().string();
                        Log.e("321", "-----------   body  " + body);
                        return new Gson().fromJson(body, Audit_information_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Dismissed on failure too, so a timeout does not leave the dialog
                        // covering the page.
                        loadinProgress.dismiss();
                        Log.e("321", "-----------   e  " + e);
                        Utils.showToastInUI(DocumentVerificationActivity.this, getString(R.string.server_connection_timeout));
                    }

                    @Override
                    public void onResponse(Audit_information_Resp response) {
                        loadinProgress.dismiss();
                        // Success is code 0 on the app_photo routes.
                        if (response.getCode() == 0) {
                            showStatus(response.getData());
                        } else if (response.getCode() == -1) {
                            Apitoken.gettoken(DocumentVerificationActivity.this);
                            Utils.showToastInUI(DocumentVerificationActivity.this, getString(R.string.session_expired));
                        } else {
                            // Any other code shows the server's own message unchanged.
                            Utils.showToastInUI(DocumentVerificationActivity.this, response.getMsg());
                        }
                    }
                });
    }

    private void showStatus(Audit_information_Resp.DataBean data) {
        // The literal comes first in each equals call, so a null status is never dereferenced. A
        // null, like "1" or any unknown value, falls to the final branch and shows under review.
        String status = data.getDocument_photo_status();
        if ("2".equals(status)) {
            tvVerificationStatus.setText(R.string.places_review_passed);
            tvVerificationExplain.setText(R.string.places_review_passed_note);
        } else if ("3".equals(status)) {
            tvVerificationStatus.setText(R.string.places_review_failed);
            tvVerificationExplain.setText(R.string.places_review_failed_note);
            // Only a rejection offers resubmission; an approved or pending photo cannot be
            // replaced from here.
            btVerificationResubmit.setVisibility(View.VISIBLE);
        } else {
            tvVerificationStatus.setText(R.string.places_under_review);
            tvVerificationExplain.setText(R.string.places_under_review_note);
        }
        // Glide starts no load for a screen that was left before the answer came.
        if (data.getDocument_photo_2() != null && !isDestroyed()) {
            // default60 appears while the image loads and stays if the load fails.
            Glide.with(this).load(data.getDocument_photo_2()).placeholder(R.drawable.default60).error(R.drawable.default60).into(ivVerificationImage);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                // finish alone returns to the screen that opened this page.
                finish();
                break;
            case R.id.bt_verification_resubmit:
                startActivity(new Intent(this, DocumentManagementActivity.class));
                // This page is finished after the form is started, so leaving the form skips past
                // the rejected status instead of landing back on it.
                finish();
                break;
        }
    }
}
