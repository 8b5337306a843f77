/*
 * Stand-in for com.tencent.qcloud.core.auth.SessionQCloudCredentials (Tencent Cloud SDK core):
 * temporary credentials with a session token, valid until expiredTime (in seconds, as the SDK
 * counts; the signature the secret key would make is not checked by the stand-in storage).
 */
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String token;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.token = token;
        this.expiredTime = expiredTime;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    public String getToken() {
        return token;
    }

    @Override
    public boolean isValid() {
        return expiredTime > System.currentTimeMillis() / 1000;
    }
}
