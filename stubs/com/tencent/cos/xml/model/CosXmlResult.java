/*
 * Stand-in for com.tencent.cos.xml.model.CosXmlResult (Tencent COS XML SDK): accessUrl is the
 * stored object's URL.
 */
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
