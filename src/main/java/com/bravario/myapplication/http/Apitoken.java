package com.bravario.myapplication.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bravario.myapplication.utils.SPUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Gets the app's api token from the shop server and keeps it in SP "token", which every request
 * sends as api_token. The token belongs to the app, not to a customer: it is asked for at launch
 * (SplashActivity) and again whenever a route answers code -1.
 *
 * Contract: POST index.php?route=api/login with username and key (the app's API user) answers
 * {"code":1, "msg":..., "api_token":"..."}; any other code leaves the stored token as it was.
 */
public class Apitoken {
    private static final String URL = "https://www.shop.example/index.php?route=api/login";
    /** The API user the shop server knows the app by. */
    private static final String API_USERNAME = "app";
    private static final String API_KEY = "app-api-key";

    /**
     * Asynchronous; returns at once. Callers re-read SP "token" before their next request.
     */
    public static void gettoken(Context context) {
        // The application context outlives the screen that asked, which may finish first.
        final Context appContext = context.getApplicationContext();
        OkHttpUtils.post()
                .url(URL)
                .addParams("username", API_USERNAME)
                .addParams("key", API_KEY)
                .build()
                .execute(new Callback<TokenResp>() {
                    @Override
                    public TokenResp parseNetworkResponse(Response response) throws Exception {
                        String body = response.body().string();
                        return new Gson().fromJson(body, TokenResp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("Apitoken", "token request failed: " + e);
                    }

                    @Override
                    public void onResponse(TokenResp resp) {
                        if (resp != null && resp.code == 1 && !TextUtils.isEmpty(resp.api_token)) {
                            SPUtil.putObject(appContext, "token", resp.api_token);
                        } else {
                            Log.e("Apitoken", "no token: " + (resp == null ? "empty reply" : resp.msg));
                        }
                    }
                });
    }

    /** Reply of api/login. */
    private static class TokenResp {
        int code;
        String msg;
        String api_token;
    }
}
