/*
 * Stand-in for com.tencent.cos.xml.transfer.TransferStateListener (Tencent COS XML SDK).
 */
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
