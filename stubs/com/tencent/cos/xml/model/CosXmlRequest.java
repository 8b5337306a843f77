/*
 * Stand-in for com.tencent.cos.xml.model.CosXmlRequest (Tencent COS XML SDK): the request a
 * result belongs to; the app reads nothing from it.
 */
package com.tencent.cos.xml.model;

public class CosXmlRequest {
}
