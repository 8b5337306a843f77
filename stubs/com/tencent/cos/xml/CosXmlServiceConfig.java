/*
 * Stand-in for com.tencent.cos.xml.CosXmlServiceConfig (Tencent COS XML SDK), which no registry
 * serves: the region and scheme of the object storage.
 */
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final String region;
    private final boolean isHttps;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        isHttps = builder.isHttps;
    }

    public String getRegion() {
        return region;
    }

    public boolean isHttps() {
        return isHttps;
    }

    public static class Builder {
        private String region;
        private boolean isHttps;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean isHttps) {
            this.isHttps = isHttps;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
