/*
 * The real-name verification record that MyApp keeps in memory. It is Serializable, so it can be
 * passed between components whole.
 */
package cn.norveren.teamall.bean;

import java.io.Serializable;

/**
 * The member's real-name record.
 */
public class AuthMemberBean implements Serializable {
    /**
     * Being an int, it reads 0 when no value was set.
     */
    private int authStatus; // 0 not verified, 1 under review, 2 verified, 3 refused
    private String rejectReason;
    private String realName;
    private String idCardNo;
    private String identityCardImgFront;
    private String identityCardImgReverse;
    private String identityCardImgInHand;

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIdentityCardImgFront() {
        return identityCardImgFront;
    }

    public void setIdentityCardImgFront(String identityCardImgFront) {
        this.identityCardImgFront = identityCardImgFront;
    }

    public String getIdentityCardImgReverse() {
        return identityCardImgReverse;
    }

    public void setIdentityCardImgReverse(String identityCardImgReverse) {
        this.identityCardImgReverse = identityCardImgReverse;
    }

    public String getIdentityCardImgInHand() {
        return identityCardImgInHand;
    }

    public void setIdentityCardImgInHand(String identityCardImgInHand) {
        this.identityCardImgInHand = identityCardImgInHand;
    }
}
