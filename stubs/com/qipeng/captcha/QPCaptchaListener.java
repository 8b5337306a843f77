/*
 * Stand-in for com.qipeng.captcha.QPCaptchaListener (a hosted captcha SDK), which no registry
 * serves: what the captcha dialog reports.
 */
package com.qipeng.captcha;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public interface QPCaptchaListener {
    void onLoaded();

    void onSuccess(String result);

    void onFail(String msg);

    void onError(String msg);

    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    void onCancel();
}
