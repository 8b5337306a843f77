/*
 * Holds the fields of an order submission: note, pay password, pay type, SKU id, quantity, address
 * id, invoice id and share id. Unlike the other request beans here, it does not implement
 * BaseJsonBean and has no constructor of its own. Every field therefore starts as null and is
 * filled through the setters.
 */
package cn.norveren.teamall.jsonbean;

public class CommitOrderJsonBean {
    private String note;
    private String payPassword;
    private String payType;
    private String productSkuId;
    /**
     * Quantity is held as a string like every other field, so this class does no numeric check on
     * it.
     */
    private String quantity;
    private String receiveAddressId;
    private String receiveInvoiceId;
    private String shareId;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getReceiveAddressId() {
        return receiveAddressId;
    }

    public void setReceiveAddressId(String receiveAddressId) {
        this.receiveAddressId = receiveAddressId;
    }

    public String getReceiveInvoiceId() {
        return receiveInvoiceId;
    }

    public void setReceiveInvoiceId(String receiveInvoiceId) {
        this.receiveInvoiceId = receiveInvoiceId;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
