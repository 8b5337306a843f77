/*
 * Stand-in for com.tencent.cos.xml.CosXmlService (Tencent COS XML SDK), which no registry
 * serves: the storage's address and the credentials to sign with. The address is the system
 * property teamall.cos when set (the backend stand-in's /cos), else the bucket's COS host.
 */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

public class CosXmlService {
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public BasicLifecycleCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    /** e.g. http://127.0.0.1:8080/cos/wallet-APPID/20240101/17000000000001234.jpg */
    public String getObjectUrl(String bucket, String cosPath) {
        String host = System.getProperty("teamall.cos", (config.isHttps() ? "https://" : "http://")
                + bucket + ".cos." + config.getRegion() + ".myqcloud.com");
        return host + "/" + bucket + "/" + (cosPath.startsWith("/") ? cosPath.substring(1) : cosPath);
    }
}
