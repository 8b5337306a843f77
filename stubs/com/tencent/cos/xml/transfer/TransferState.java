/*
 * Stand-in for com.tencent.cos.xml.transfer.TransferState (Tencent COS XML SDK): the states an
 * upload passes through here.
 */
package com.tencent.cos.xml.transfer;

public enum TransferState {
    IN_PROGRESS, COMPLETED, FAILED
}
