/*
 * Holds one receiving address that is filled field by field through setters rather than a
 * constructor, so a caller sets only what it has. Every String field starts out null until its
 * setter runs. defaultStatus, being an int, starts at 0 and stays that way unless setDefaultStatus
 * is called with 1.
 */
package cn.norveren.teamall.jsonbean;

/**
 * Body of adding or editing a receiving address; defaultStatus 1 marks the default address.
 */
public class AddAddressJsonBean implements BaseJsonBean {
    private String memberId;
    private String receiveName;
    private String phone;
    private String province;
    private String city;
    private String region;
    private String detailAddress;
    private String postCode;
    /**
     * An int, unlike the String fields, so it can never be null and always sends a number.
     */
    private int defaultStatus;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setDefaultStatus(int defaultStatus) {
        this.defaultStatus = defaultStatus;
    }
}
