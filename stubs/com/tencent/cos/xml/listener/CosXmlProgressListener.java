/*
 * Stand-in for com.tencent.cos.xml.listener.CosXmlProgressListener (Tencent COS XML SDK): bytes
 * sent so far of the total.
 */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
