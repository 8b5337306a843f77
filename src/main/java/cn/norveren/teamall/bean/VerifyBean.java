package cn.norveren.teamall.bean;

/**
 * Success text of the in-app captcha dialog; the callers only parse it, and read nothing from it.
 */
public class VerifyBean {
}
