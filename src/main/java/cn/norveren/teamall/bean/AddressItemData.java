/*
 * A receiving address made of the recipient, three area levels, a detail line, a post code and a
 * default flag. It implements Serializable, so it can travel in an Intent or Bundle as one object.
 */
package cn.norveren.teamall.bean;

import java.io.Serializable;

/**
 * A receiving address; defaultStatus 1 marks the default one.
 */
public class AddressItemData implements Serializable {
    /**
     * No serialVersionUID is declared, so adding or removing fields changes the computed id and
     * stops objects serialized earlier from being read back.
     */
    private int id;
    private String receiveName;
    private String phone;
    private String province;
    private String city;
    private String region;
    private String detailAddress;
    /**
     * Kept as text, so leading zeros in the code are kept.
     */
    private String postCode;
    /**
     * Being an int, it reads 0 when no value was set, and 0 is not the default mark.
     */
    private int defaultStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public int getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(int defaultStatus) {
        this.defaultStatus = defaultStatus;
    }
}
