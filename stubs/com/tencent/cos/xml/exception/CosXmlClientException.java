/*
 * Stand-in for com.tencent.cos.xml.exception.CosXmlClientException (Tencent COS XML SDK): the
 * upload failed before the storage answered (no credentials, no file, no connection).
 */
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

public class CosXmlClientException extends QCloudClientException {
    public CosXmlClientException(String message) {
        super(message);
    }
}
