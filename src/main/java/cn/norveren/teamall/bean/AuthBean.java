/*
 * Wraps the captcha result: the page's reply fills params. Only ParamsBean implements the imported
 * Serializable, so the values can be handed on as one object while AuthBean itself is not
 * serializable.
 */
package cn.norveren.teamall.bean;

import java.io.Serializable;

/**
 * Result the captcha page hands to its jsBridge; params go on to the check request.
 */
public class AuthBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * ret 0 is a passed captcha.
     */
    public static class ParamsBean implements Serializable {
        /**
         * Being an int, a reply without ret reads 0, which counts as passed.
         */
        private int ret;
        private String ticket;
        private String randstr;
        private String appid;
        private String bizState;

        public int getRet() {
            return ret;
        }

        public void setRet(int ret) {
            this.ret = ret;
        }

        public String getTicket() {
            return ticket;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public String getRandstr() {
            return randstr;
        }

        public void setRandstr(String randstr) {
            this.randstr = randstr;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getBizState() {
            return bizState;
        }

        public void setBizState(String bizState) {
            this.bizState = bizState;
        }
    }
}
