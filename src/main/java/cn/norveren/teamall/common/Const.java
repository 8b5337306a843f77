/*
 * Gathers app-wide constants: a header name, a request code and three page addresses built from
 * UrlContainer.BASE_URL.
 */
package cn.norveren.teamall.common;

public class Const {
    /**
     * Header that carries the login token on every request.
     */
    public static final String ACCESS_TOKEN = "access-token";

    /**
     * Request code for matching the upload result; it must differ from any other request code used
     * on the same screen.
     */
    public static final int REQUEST_CODE_UPLOAD = 1001;

    //用户协议
    public static final String AGREEMENT_URL = UrlContainer.BASE_URL + "/pages/agreement.html";
    //关于我们
    public static final String ABOUT_UE_URL = UrlContainer.BASE_URL + "/pages/about.html";
    //茶抵贷说明
    public static final String LOAN_INSTRUCTIONS_URL = UrlContainer.BASE_URL + "/pages/loan-instructions.html";
}
