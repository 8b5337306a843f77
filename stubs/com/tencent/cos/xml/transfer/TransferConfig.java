/*
 * Stand-in for com.tencent.cos.xml.transfer.TransferConfig (Tencent COS XML SDK): its defaults
 * are all the app uses, and every file goes up in one PUT.
 */
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
