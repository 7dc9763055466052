/*
 * Sends an alert about a failed request to a robot webhook as a markdown message, holding back
 * repeats. pushExceptionError turns the request address plus its JSON parameters into a key with
 * MD5Util.md5Hex and asks getWhetherToPush whether that key last fired more than ten minutes ago,
 * using timestamps kept by ErrorData. It then posts a JSON body with the request details, the
 * version and account lines from isWifiUser() and the network details from getNewWorkInfo(),
 * through OkHttpUtils with a callback that logs the reply.
 */
package com.bravario.myapplication.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.bravario.myapplication.model.ExceptionErrorModel;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class ExceptionErrorPush {
    private static String access_token = "YOUR_ACCESS_TOKEN";
    private static String url = "https://oapi.dingtalk.com/robot/send?access_token=" + access_token;

    public ExceptionErrorPush(Activity act) {
    }

    public ExceptionErrorPush() {
    }

    public static void pushExceptionError(String model, Map map, final Exception e, final long time) {
        String content = "";
        String message = "";
        if (map != null) {
            // Parameters are serialized both for the message and for the throttling key, so the
            // same address with different parameters is throttled separately; a null map uses
            // fixed text instead.
            content = new Gson().toJson(map);
        } else {
            content = "无参数";
        }
        if (e != null) {
            message = e.getMessage();
        }

        // The check runs before the message is built, so a suppressed alert makes no network
        // queries; when it passes, the new timestamp is already stored.
        if (!getWhetherToPush(MD5Util.md5Hex(model + content))) {
            return;
        }

        Map markdownMap = new HashMap();
        markdownMap.put("title", "BravaRio Android异常告警");
        markdownMap.put("text", "**BravaRio Android异常告警**" + "\n\n请求地址：" + model + "\n\n请求参数：" + content + "\n\n请求耗时(毫秒)：" + time + "\n\n返回错误：" + message + isWifiUser() + "\n\n" + getNewWorkInfo());

        Map postData = new HashMap();
        postData.put("msgtype", "markdown");
        postData.put("markdown", markdownMap);
        OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(postData))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new Callback<ExceptionErrorModel>() {

                    @Override
                    public ExceptionErrorModel parseNetworkResponse(Response response) throws Exception {
                        // The reply body is read once and parsed into ExceptionErrorModel, and
                        // onResponse treats errcode 0 as success.
                        String string = response.body().string();
                        ExceptionErrorModel bean = new Gson().fromJson(string, ExceptionErrorModel.class);
                        return bean;
                    }

                    // Send failures are ignored, and because the timestamp was already recorded,
                    // the same alert is not sent again for ten minutes.
                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(ExceptionErrorModel response) {
                        if (response.getErrcode() == 0)
                            Log.v("推送", "成功");
                        else
                            Log.v("推送", "错误：" + response.getErrmsg());
                    }
                });
    }

    /**
     * Describes the active connection as Wi-Fi details or mobile network info; no network, or a
     * connected network of any other type, keeps the default no-network text.
     */
    public static String getNewWorkInfo() {
        String netInfo = "无网络";
        ConnectivityManager conMan = (ConnectivityManager) MyApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conMan.getActiveNetworkInfo();
        if (info != null) {
            if (info.isConnected()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    WifiManager wifiManager = (WifiManager) MyApplication.context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();

                    // Raw RSSI is negative dBm, so adding 100 gives a positive figure: -60 dBm
                    // becomes 40.
                    int rssi = 100 + wifiInfo.getRssi();//信号强度
                    String ssid = wifiInfo.getSSID();
                    String status = String.format("\n\n信号强度：%d          状态：%s", rssi, isWifiUser(MyApplication.context) ? "可用" : "不可用");

                    netInfo = "网络类型：Wi-Fi" + "\n\nWi-Fi名称：" + ssid + status + "\n\nMAC地址：" + wifiInfo.getMacAddress() + "\n\nIP地址：" + String.format("%d", wifiInfo.getIpAddress()) + "\n\nBSSID：" + wifiInfo.getBSSID() + "\n\nWI-FI连接信息：" + wifiInfo.toString() + "\n\n网络信息：" + info.toString();
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    netInfo = String.format("\n\n状态：%s", isWifiUser(MyApplication.context) ? "可用" : "不可用");
                    netInfo = "网络类型：2g/3g/4g" + "\n\n网络信息：" + info.toString() + netInfo;
                }
            }
        }
        return netInfo;
    }

    /**
     * Returns text lines with the app version and the saved email, nickname and customer id, which
     * are appended to the alert.
     */
    public static String isWifiUser() {
        return "\n\n当前版本：" + SystemUtils.getVersionName(MyApplication.context) + "\n\n账户：" + SPUtil.getString(MyApplication.context, "Email") + "\n\n昵称：" + SPUtil.getString(MyApplication.context, "Nickname") + "\n\nID：" + SPUtil.getString(MyApplication.context, "customerid");
    }

    /**
     * This overload returns whether an active network is connected, of any type, not only Wi-Fi.
     */
    public static boolean isWifiUser(Context mContext) {
        //获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivity = (ConnectivityManager)
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            //获取网络连接管理的对象
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    //判断当前网络是否已经连接
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Decides whether the key may push now and records the current time when it may. Example: with
     * a last push stored as 1,000,000 ms and now at 1,500,000, the gap of 500,000 is not above
     * 600,000, so the result is false; at 1,700,000 the gap passes, the time is updated and the
     * result is true. An unseen key is saved and passes, and any exception yields false.
     */
    public static boolean getWhetherToPush(String md5) {
        try {
            long time = System.currentTimeMillis();
            Map map = ErrorData.getInstance(MyApplication.context).getData();
            if (map != null && map.containsKey(md5)) {
                long mapTime = Long.parseLong((String) map.get(md5));
                if ((time - mapTime) > 10 * 60 * 1000) {
                    //更新数据
                    ErrorData.getInstance(MyApplication.context).updateData(md5, String.format("%d", time));
                    return true;
                } else {
                    return false;
                }
            } else {
                //存储数据
                ErrorData.getInstance(MyApplication.context).saveData(md5, String.format("%d", time));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
