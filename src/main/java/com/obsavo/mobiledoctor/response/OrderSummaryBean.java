/*
 * Holds a flat summary of one order: its number, the buyer's and seller's number, id, name and
 * avatar, the seller's job post, the end time, and a status code with its display name. Unlike the
 * other order beans it has no nested classes and does not implement Serializable. Every field is
 * only stored and returned, without checks.
 */
package com.obsavo.mobiledoctor.response;

public class OrderSummaryBean {
    private String OrderNumber;
    private String BuyerNumber;
    /**
     * BuyerId and SellerId are long. An int SellerId from OrderListBean widens into them without
     * loss, while the String form in OrderDrderBean needs parsing first.
     */
    private long BuyerId;
    private String BuyerName;
    private String BuyerAvatar;
    private String SellerNumber;
    private long SellerId;
    private String SellerName;
    private String SellerAvatar;
    private String JobPost;
    private String EndTime;
    /**
     * Status is an int kept beside StatusName with no lookup between them, so both have to be set
     * for them to agree; Status reads 0 when never set.
     */
    private int Status;
    private String StatusName;

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public String getBuyerNumber() {
        return BuyerNumber;
    }

    public void setBuyerNumber(String buyerNumber) {
        BuyerNumber = buyerNumber;
    }

    public long getBuyerId() {
        return BuyerId;
    }

    public void setBuyerId(long buyerId) {
        BuyerId = buyerId;
    }

    public String getBuyerName() {
        return BuyerName;
    }

    public void setBuyerName(String buyerName) {
        BuyerName = buyerName;
    }

    public String getBuyerAvatar() {
        return BuyerAvatar;
    }

    public void setBuyerAvatar(String buyerAvatar) {
        BuyerAvatar = buyerAvatar;
    }

    public String getSellerNumber() {
        return SellerNumber;
    }

    public void setSellerNumber(String sellerNumber) {
        SellerNumber = sellerNumber;
    }

    public long getSellerId() {
        return SellerId;
    }

    public void setSellerId(long sellerId) {
        SellerId = sellerId;
    }

    public String getSellerName() {
        return SellerName;
    }

    public void setSellerName(String sellerName) {
        SellerName = sellerName;
    }

    public String getSellerAvatar() {
        return SellerAvatar;
    }

    public void setSellerAvatar(String sellerAvatar) {
        SellerAvatar = sellerAvatar;
    }

    public String getJobPost() {
        return JobPost;
    }

    public void setJobPost(String jobPost) {
        JobPost = jobPost;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    /**
     * Concatenates every field, printing null strings as 'null' inside the quotes and the two ids
     * as plain numbers.
     */
    @Override
    public String toString() {
        return "OrderSummaryBean{" +
                "OrderNumber='" + OrderNumber + '\'' +
                ", BuyerNubmer='" + BuyerNumber + '\'' +
                ", BuyerId=" + BuyerId +
                ", BuyerName='" + BuyerName + '\'' +
                ", BuyerAvatar='" + BuyerAvatar + '\'' +
                ", SellerNumber='" + SellerNumber + '\'' +
                ", SellerId=" + SellerId +
                ", SellerName='" + SellerName + '\'' +
                ", SellerAvatar='" + SellerAvatar + '\'' +
                ", JobPost='" + JobPost + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", Status=" + Status +
                ", StatusName='" + StatusName + '\'' +
                '}';
    }
}
