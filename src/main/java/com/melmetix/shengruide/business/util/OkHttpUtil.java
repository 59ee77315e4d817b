/*
 * One instance holds a client and a main-looper Handler. postDataAsyn builds the URL, encodes the
 * map as a form body and enqueues the call, and OkHttp's worker thread then hands the result to
 * the Handler.
 */
package com.melmetix.shengruide.business.util;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POSTs whose answers come back on the main thread. The system property "showapi.url", a base
 * URL, sends each request to its scheme, host and port instead.
 */
public class OkHttpUtil {

    private static final OkHttpUtil INSTANCE = new OkHttpUtil();
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface CallBack {
        void onSuccess(String response);

        void onFailed(Exception e);
    }

    public static OkHttpUtil getInstance() {
        return INSTANCE;
    }

    public void postDataAsyn(String url, Map<String, String> params, CallBack callBack) {
        // HttpUrl.get throws IllegalArgumentException on a malformed url or base, before anything
        // is sent.
        HttpUrl httpUrl = HttpUrl.get(url);
        String base = System.getProperty("showapi.url");
        if (base != null) {
            HttpUrl to = HttpUrl.get(base);
            // Only the scheme, host and port change while the path and query stay, so a request
            // for the path /1638-2 keeps that path on the base's host and port.
            httpUrl = httpUrl.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        }
        FormBody.Builder body = new FormBody.Builder();
        // Keys and values are form-encoded; an empty map gives an empty body that is still sent as
        // a POST.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        mClient.newCall(new Request.Builder().url(httpUrl).post(body.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only transport failures, such as having no connection, reach onFailed.
                mHandler.post(() -> callBack.onFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the main thread; every HTTP status, error codes
                // included, reaches onSuccess with its text.
                String text = response.body().string();
                mHandler.post(() -> callBack.onSuccess(text));
            }
        });
    }
}
