package cn.norveren.teamall.bean;

/**
 * Both values stay null until set; no constructor fills them.
 */
public class SecretKeyBean {
    private String secretKey;
    private String secretKeyUrl;

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getSecretKeyUrl() {
        return secretKeyUrl;
    }

    public void setSecretKeyUrl(String secretKeyUrl) {
        this.secretKeyUrl = secretKeyUrl;
    }
}
