/*
 * Stand-in for com.qipeng.captcha.QPCaptchaConfig (a hosted captcha SDK): the listener the
 * captcha reports to; the dialog's look (alpha) has nothing to act on here.
 */
package com.qipeng.captcha;

import android.content.Context;

public class QPCaptchaConfig {
    final QPCaptchaListener callback;

    private QPCaptchaConfig(QPCaptchaListener callback) {
        this.callback = callback;
    }

    public static class Builder {
        private QPCaptchaListener callback;

        public Builder(Context context) {
        }

        public Builder setAlpha(float alpha) {
            return this;
        }

        public Builder setCallback(QPCaptchaListener callback) {
            this.callback = callback;
            return this;
        }

        public QPCaptchaConfig build() {
            return new QPCaptchaConfig(callback);
        }
    }
}
