// Local stand-in for the okhttputils library (com.zhy.http.okhttp), written from the app's calls.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** A form POST: url-encoded, or multipart once files were added. */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private final Map<String, String> params = new LinkedHashMap<>();
    private String fileKey;
    private Map<String, File> files;

    /** A null value is sent as "" (the app passes preferences that may be unset). */
    public PostFormBuilder addParams(String key, String val) {
        params.put(key, val == null ? "" : val);
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            addParams(e.getKey(), e.getValue());
        }
        return this;
    }

    /** Every file goes under the one form field key, with its own file name. */
    public PostFormBuilder files(String key, Map<String, File> files) {
        this.fileKey = key;
        this.files = files;
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files == null || files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            MediaType octet = MediaType.parse("application/octet-stream");
            for (Map.Entry<String, File> e : files.entrySet()) {
                multipart.addFormDataPart(fileKey, e.getKey(), RequestBody.create(octet, e.getValue()));
            }
            body = multipart.build();
        }
        return new RequestCall(requestBuilder().url(OkHttpUtils.resolve(url)).post(body).build());
    }
}
