/*
 * Stand-in for com.tencent.qcloud.core.common.QCloudClientException (Tencent Cloud SDK core),
 * which no registry serves: a failure on the client's side, e.g. no credentials.
 */
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }
}
