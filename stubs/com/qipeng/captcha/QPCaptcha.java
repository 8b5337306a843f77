/*
 * Stand-in for com.qipeng.captcha.QPCaptcha (a hosted captcha SDK), which no registry serves.
 * Sign-in checks are not rebuilt: verify() shows no captcha and reports it as cancelled, so it
 * never reports success. The app's live captcha is its own web page (TCaptchaAuthActivity).
 */
package com.qipeng.captcha;

public class QPCaptcha {
    private static final QPCaptcha INSTANCE = new QPCaptcha();

    public static QPCaptcha getInstance() {
        return INSTANCE;
    }

    public void verify(QPCaptchaConfig config) {
        if (config.callback != null) {
            config.callback.onCancel();
        }
    }

    public void release() {
    }
}
