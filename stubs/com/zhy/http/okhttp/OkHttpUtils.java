/*
 * Stand-in for com.zhy.http.okhttp.OkHttpUtils (okhttputils), which no registry serves: the
 * request builders RemoteDataSource uses, handing the calls on to one shared okhttp3 client.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.RequestBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;

    private OkHttpUtils(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
    }

    public static synchronized OkHttpUtils getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpUtils(new OkHttpClient());
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static RequestBuilder get() {
        return new RequestBuilder("GET");
    }

    /** Form fields, and files as multipart parts. */
    public static RequestBuilder post() {
        return new RequestBuilder("POST");
    }

    /** A text body set with content() and mediaType(). */
    public static RequestBuilder postString() {
        return new RequestBuilder("POST");
    }

    public static RequestBuilder put() {
        return new RequestBuilder("PUT");
    }

    public static RequestBuilder patch() {
        return new RequestBuilder("PATCH");
    }

    public static RequestBuilder delete() {
        return new RequestBuilder("DELETE");
    }
}
