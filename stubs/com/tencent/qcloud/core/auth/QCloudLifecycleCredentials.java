/*
 * Stand-in for com.tencent.qcloud.core.auth.QCloudLifecycleCredentials (Tencent Cloud SDK
 * core): credentials that hold for a time.
 */
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();

    boolean isValid();
}
