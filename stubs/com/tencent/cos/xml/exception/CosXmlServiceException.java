/*
 * Stand-in for com.tencent.cos.xml.exception.CosXmlServiceException (Tencent COS XML SDK): the
 * storage refused the upload.
 */
package com.tencent.cos.xml.exception;

/**
 * This extends Exception directly, whereas the SDK's class extends QCloudServiceException.
 */
public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
