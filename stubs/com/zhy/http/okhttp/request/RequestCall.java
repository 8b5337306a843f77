/*
 * Stand-in for com.zhy.http.okhttp.request.RequestCall (okhttputils): runs the built request on
 * the shared okhttp3 client and hands the outcome to the Callback on the main thread.
 */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Parses on OkHttp's thread, then posts onResponse or onError to the main looper before the
     * call counts as finished. A status outside 2xx goes to onError.
     */
    @SuppressWarnings("unchecked")
    public void execute(final Callback callback) {
        // The id handed to every callback is always 0 here, because this builder has no id(); in
        // okhttputils it is the id set on the request builder, which is also 0 when none is set.
        final int id = 0;
        final Handler main = new Handler(Looper.getMainLooper());
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(main, callback, call, e, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        postError(main, callback, call, new IOException("request failed , response's code is : " + response.code()), id);
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    main.post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    postError(main, callback, call, e, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void postError(Handler main, Callback callback, Call call, Exception e, int id) {
        main.post(() -> callback.onError(call, e, id));
    }
}
