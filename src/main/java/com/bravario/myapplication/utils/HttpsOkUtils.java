/*
 * Wraps the OkHttpUtils library to send form, JSON, multipart and GET requests that carry a custom
 * User-Agent and report back through HttpsOkUtilsInterface. Each request method records its start
 * time. On a transport failure, or when the body does not parse as a JSON object, the URL,
 * parameters, error and elapsed milliseconds go to ExceptionErrorPush before the listener's
 * getError is called; otherwise getResponse gets the raw body. getMessage and getDataMessage turn
 * error text into user-facing Chinese messages.
 */
package com.bravario.myapplication.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpsOkUtils {

    /**
     * Set only by the context constructor; through getInstance it holds the first context passed
     * in.
     */
    Context mContext;

    /**
     * Shared instance created lazily by getInstance; the static request methods below do not use
     * it.
     */
    private static HttpsOkUtils api = null;

    public HttpsOkUtils() {

    }

    public HttpsOkUtils(Context context) {
        super();
        mContext = context;
    }

    /**
     * Creates the instance on the first call only; later calls return that same instance and
     * ignore their context argument.
     */
    public static HttpsOkUtils getInstance(Context context) {
        if (api == null) {
            api = new HttpsOkUtils(context);
        }
        return api;
    }

    /**
     * Uses the "UserAgent" preference, or the system http.agent property when that is null or
     * empty, then appends the app version, so a stored value "X" with version 1.2 yields "X
     * Android/1.2".
     */
    public static String getUserAgent(Activity activity) {
        String appVersionName = SystemUtils.getVersionName(activity);
        String value = SPUtil.getString(activity, "UserAgent");
        if (value == null || value.length() == 0) {
            value = System.getProperty("http.agent");
        }
        return value + " Android/" + appVersionName;
    }

    /**
     * 发起网络请求(Map参数)
     *
     * @param url                 请求地址
     * @param params              请求参数
     * @param httpsOkUtilsinf     请求回调监听
     */
    public static void httpsOkUtilsPostRequest(final Activity activity, final String url, final Map params, final HttpsOkUtilsInterface httpsOkUtilsinf) {
        // Taken before the request is built and queued, so the logged and reported durations
        // include connection time.
        final long startTime = System.nanoTime();
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        // Sends params as a form body tagged with the activity's simple class name, with 30-second
        // connect and read timeouts.
        postFormBuilder.params(params).addHeader("User-Agent", getUserAgent(activity)).tag(activity.getClass().getSimpleName()).build().connTimeOut(30000l).readTimeOut(30000l).execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response) throws Exception {
                long time = System.nanoTime() - startTime;
                // Integer division turns nanoseconds into whole milliseconds and truncates, e.g.
                // 2,500,400,000 ns becomes 2500 ms.
                long i = time / (1000 * 1000);
                Log.d("OkHttp", "请求耗时：" + i + " 毫秒");
                // The body is read here, and this returned string is what onResponse receives.
                return response.body().string();
            }

            @Override
            public void onError(Call call, final Exception e) {
                long time = System.nanoTime() - startTime;
                long i = time / (1000 * 1000);
                Log.d("OkHttp", "请求耗时：" + i + " 毫秒");
                // Reports the failure with the request's URL, params and elapsed time before the
                // listener is told.
                ExceptionErrorPush.pushExceptionError(url, params, e, i);
                httpsOkUtilsinf.getError(e);
            }

            @Override
            public void onResponse(String response) {
                try {
                    // A body that is not a JSON object, such as a JSON array or empty text, is
                    // handled as an error whose message is the body itself.
                    if (isJSONString(response)) {
                        httpsOkUtilsinf.getResponse(response);
                    } else {
                        long time = System.nanoTime() - startTime;
                        long i = time / (1000 * 1000);
                        Exception exception = new Exception(response);
                        ExceptionErrorPush.pushExceptionError(url, params, exception, i);
                        httpsOkUtilsinf.getError(exception);
                    }
                } catch (Exception e) {
                    // Exceptions thrown by the listener or the reporter are printed here and not
                    // rethrown.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 判断字符串是否 JSON
     */
    public static boolean isJSONString(String value) {
        // Only a JSON object passes: the JSONObject constructor throws JSONException for text that
        // is not an object, so "[1,2]" and "" both return false.
        try {
            JSONObject jsonObject = new JSONObject(value);
        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    /**
     * 发起网络请求(JSON参数)
     *
     * @param url                 请求地址
     * @param params              请求参数
     * @param httpsOkUtilsinf     请求回调监听
     */
    public static void httpsOkUtilsPostJSONRequest(final Activity activity, final String url, final Map params, final HttpsOkUtilsInterface httpsOkUtilsinf) {
        final long startTime = System.nanoTime();
        PostStringBuilder postStringBuilder = OkHttpUtils.postString().url(url);
        // Serializes the params map to JSON with Gson and sends it as a UTF-8 JSON body, with the
        // same header, tag and 30-second timeouts as the form request.
        postStringBuilder.addHeader("User-Agent", getUserAgent(activity))
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .tag(activity.getClass().getSimpleName())
                .build()
                .connTimeOut(30000l)
                .readTimeOut(30000l)
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response) throws Exception {
                        long time = System.nanoTime() - startTime;
                        long i = time / (1000 * 1000);
                        Log.d("OkHttp", "请求耗时：" + i + " 毫秒");
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        long time = System.nanoTime() - startTime;
                        long i = time / (1000 * 1000);
                        Log.d("OkHttp", "请求耗时：" + i + " 毫秒");
                        ExceptionErrorPush.pushExceptionError(url, params, e, i);
                        httpsOkUtilsinf.getError(e);
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // Same rule as the form request: a body that is not a JSON object is
                            // reported and handed to getError.
                            if (isJSONString(response)) {
                                httpsOkUtilsinf.getResponse(response);
                            } else {
                                long time = System.nanoTime() - startTime;
                                long i = time / (1000 * 1000);
                                Exception exception = new Exception(response);
                                ExceptionErrorPush.pushExceptionError(url, params, exception, i);
                                httpsOkUtilsinf.getError(exception);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 上传图片
     *
     * @param url                 请求地址
     * @param params              请求参数
     * @param httpsOkUtilsinf     请求回调监听
     */
    public static void httpsOkUtilsPostImagesRequest(final Activity activity, final String url, final Map params, String fileName, Map fileParams, final HttpsOkUtilsInterface httpsOkUtilsinf) {
        final long startTime = System.nanoTime();
        // Unlike the other posts, this request sets no tag, and its connect and read timeouts are
        // 50 seconds.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url).addHeader("User-Agent", getUserAgent(activity));
        // Attaches fileParams as file parts under the form key fileName, alongside the plain
        // params.
        postFormBuilder.files(fileName, fileParams).params(params).build().connTimeOut(50000l).readTimeOut(50000l).execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response) throws Exception {
                // Nothing is logged on this path; the duration is computed only when a failure is
                // reported.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e) {
                long time = System.nanoTime() - startTime;
                long i = time / (1000 * 1000);
                Log.d("OkHttp", "请求耗时：" + i + " 毫秒");
                ExceptionErrorPush.pushExceptionError(url, params, e, i);
                httpsOkUtilsinf.getError(e);
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (isJSONString(response)) {
                        httpsOkUtilsinf.getResponse(response);
                    } else {
                        long time = System.nanoTime() - startTime;
                        long i = time / (1000 * 1000);
                        Exception exception = new Exception(response);
                        ExceptionErrorPush.pushExceptionError(url, params, exception, i);
                        httpsOkUtilsinf.getError(exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 发起网络请求（Get）
     *
     * @param url                 请求地址
     * @param httpsOkUtilsinf     请求回调监听
     */
    public static void httpsOkUtilsGetRequest(final Activity activity, final String url, final HttpsOkUtilsInterface httpsOkUtilsinf) {
        final long startTime = System.nanoTime();
        // Uses a 10-second connect timeout with a 30-second read timeout and the activity tag.
        OkHttpUtils.get().url(url).addHeader("User-Agent", getUserAgent(activity))
                .tag(activity.getClass().getSimpleName())
                .build()
                .connTimeOut(10000l)
                .readTimeOut(30000l)
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        long time = System.nanoTime() - startTime;
                        long i = time / (1000 * 1000);
                        Log.d("OkHttp", "请求耗时：" + i + " 毫秒");
                        // This request has no parameter map, so null is reported in its place.
                        ExceptionErrorPush.pushExceptionError(url, null, e, i);
                        httpsOkUtilsinf.getError(e);
                    }

                    @Override
                    public void onResponse(String response) {
                        // Unlike the post variants, there is no try block here, so an exception
                        // from the listener or the reporter is not caught inside onResponse.
                        if (isJSONString(response)) {
                            httpsOkUtilsinf.getResponse(response);
                        } else {
                            long time = System.nanoTime() - startTime;
                            long i = time / (1000 * 1000);
                            Exception exception = new Exception(response);
                            ExceptionErrorPush.pushExceptionError(url, null, exception, i);
                            httpsOkUtilsinf.getError(exception);
                        }
                    }
                });
    }

    /**
     * 发起网络请求（Get）
     *
     * @param url                 请求地址
     * @param params              请求参数
     * @param httpsOkUtilsinf     请求回调监听
     */
    public static void httpsOkUtilsGetRequest(final Activity activity, final String url, final Map params, final HttpsOkUtilsInterface httpsOkUtilsinf) {
        final long startTime = System.nanoTime();
        // Params are appended to the URL by the GET builder; no tag and no timeouts are set, so
        // the library defaults apply.
        OkHttpUtils.get().url(url).addHeader("User-Agent", getUserAgent(activity)).params(params).build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e) {
                long time = System.nanoTime() - startTime;
                // Unlike the other onError handlers, nothing is logged; the duration is only
                // reported.
                long i = time / (1000 * 1000);
                ExceptionErrorPush.pushExceptionError(url, params, e, i);
                httpsOkUtilsinf.getError(e);
            }

            @Override
            public void onResponse(String response) {
                if (isJSONString(response)) {
                    httpsOkUtilsinf.getResponse(response);
                } else {
                    long time = System.nanoTime() - startTime;
                    long i = time / (1000 * 1000);
                    Exception exception = new Exception(response);
                    ExceptionErrorPush.pushExceptionError(url, params, exception, i);
                    httpsOkUtilsinf.getError(exception);
                }
            }
        });
    }

    /**
     * Checks substrings in order and the first match wins, so text holding both "timeout" and
     * "404" yields the timeout message; text matching none keeps the generic network message.
     * errorMsg must not be null.
     */
    public static String getMessage(String errorMsg) {
        String errorStr = "网络错误，请检查网络或联系官方客服";
        if (errorMsg.contains("timeout")) {// 网络异常请求超时
            errorStr = "网络异常请求超时,请重试";
        } else if (errorMsg.contains("connect timed out")) {// 请求连接超时
            errorStr = "请求连接超时，请重试";
        } else if (errorMsg.contains("Unable to resolve host \"api.store.example\": No address associated with hostname")) {// 网络不给力
            errorStr = "网络不给力,请检查网络后重试";
        } else if (errorMsg.contains("reponse's code is : 500") || errorMsg.contains("500")) {// 服务器请求错误：500
            errorStr = "服务器请求错误：500";
        } else if (errorMsg.contains("404")) {// 请求不存在：404
            errorStr = "请求不存在：404";
        } else if (errorMsg.contains("SSL handshake timed out")) {// 握手超时按请求超时处理
            errorStr = "网络异常请求超时,请重试";
        }
        return errorStr;
    }

    /**
     * Passes the text through when it contains at least one character in the CJK range; anything
     * else, including ASCII-only server errors, becomes the generic unrecognized-data message.
     */
    public static String getDataMessage(String errorMsg) {
        String errorStr = "未识别数据，请检查网络或联系官方客服";
        if (containsChinese(errorMsg)) {// 是否包含汉字
            errorStr = errorMsg;
        }
        return errorStr;
    }

    // 是否包含汉字
    public static boolean isChinese(String strName) {
        // matches() must cover the whole string and "." does not cross line breaks, so multi-line
        // text can return false here even when containsChinese returns true.
        return strName.matches(".*[\\u4e00-\\u9fa5].*");
    }

    // 是否包含汉字
    public static boolean containsChinese(String strName) {
        // find() succeeds on the first character in U+4E00 to U+9FA5 anywhere in the text; the
        // pattern is compiled again on each call.
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(strName);
        return m.find();
    }

    /**
     * Listener for the request methods: each finished request calls one of these, getResponse with
     * a JSON-object body, or getError with the transport exception or an exception wrapping the
     * non-JSON body.
     */
    public interface HttpsOkUtilsInterface {

        /**
         * 网络请求出错
         */
        void getError(Exception e);

        /**
         * 网络请求成功
         */
        void getResponse(String response);

    }

}
