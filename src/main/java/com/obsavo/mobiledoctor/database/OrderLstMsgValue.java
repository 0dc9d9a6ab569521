/*
 * Immutable value holding one orderlstmsg row, with one final field per column in table order. The
 * constructor rejects null for the three NOT NULL text columns. equals, hashCode and toString
 * cover all thirteen fields, so two instances built from the same values compare equal and hash
 * alike. equals accepts any OrderListMsg and compares through its getters.
 */
package com.obsavo.mobiledoctor.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class OrderLstMsgValue extends OrderListMsg {
  /**
   * Fields mirror the orderlstmsg columns. buyerId2 and sellerId2 are primitives because those
   * columns are INTEGER NOT NULL, while status3 stays boxed because status may be NULL.
   */
  private final String orderNumber2;
  private final String buyerNumber2;
  private final long buyerId2;
  private final String buyerName2;
  private final String buyerAvatar2;
  private final String sellerNumber2;
  private final long sellerId2;
  private final String sellerName2;
  private final String sellerAvatar2;
  private final String endTime2;
  private final Integer status3;
  private final String statusName2;
  private final String jobPost2;

  OrderLstMsgValue(
      @NonNull String orderNumber,
      @NonNull String buyerNumber,
      long buyerId,
      @Nullable String buyerName,
      @Nullable String buyerAvatar,
      @NonNull String sellerNumber,
      long sellerId,
      @Nullable String sellerName,
      @Nullable String sellerAvatar,
      @Nullable String endTime,
      @Nullable Integer status,
      @Nullable String statusName,
      @Nullable String jobPost) {
    // Each NOT NULL text column is checked as it is assigned, so the message names the first null
    // one in the order ordernumber, buyernumber, sellernumber. For example, a valid orderNumber
    // with a null buyerNumber throws "Null buyernumber".
    if (orderNumber == null) {
      throw new NullPointerException("Null ordernumber");
    }
    this.orderNumber2 = orderNumber;
    if (buyerNumber == null) {
      throw new NullPointerException("Null buyernumber");
    }
    this.buyerNumber2 = buyerNumber;
    this.buyerId2 = buyerId;
    this.buyerName2 = buyerName;
    this.buyerAvatar2 = buyerAvatar;
    if (sellerNumber == null) {
      throw new NullPointerException("Null sellernumber");
    }
    this.sellerNumber2 = sellerNumber;
    this.sellerId2 = sellerId;
    this.sellerName2 = sellerName;
    this.sellerAvatar2 = sellerAvatar;
    this.endTime2 = endTime;
    this.status3 = status;
    this.statusName2 = statusName;
    this.jobPost2 = jobPost;
  }

  @Override
  @NonNull
  public String getOrderNumber() {
    return orderNumber2;
  }

  @Override
  @NonNull
  public String getBuyerNumber() {
    return buyerNumber2;
  }

  @Override
  public long getBuyerId() {
    return buyerId2;
  }

  @Override
  @Nullable
  public String getBuyerName() {
    return buyerName2;
  }

  @Override
  @Nullable
  public String getBuyerAvatar() {
    return buyerAvatar2;
  }

  @Override
  @NonNull
  public String getSellerNumber() {
    return sellerNumber2;
  }

  @Override
  public long getSellerId() {
    return sellerId2;
  }

  @Override
  @Nullable
  public String getSellerName() {
    return sellerName2;
  }

  @Override
  @Nullable
  public String getSellerAvatar() {
    return sellerAvatar2;
  }

  @Override
  @Nullable
  public String getEndTime() {
    return endTime2;
  }

  @Override
  @Nullable
  public Integer getStatus() {
    return status3;
  }

  @Override
  @Nullable
  public String getStatusName() {
    return statusName2;
  }

  @Override
  @Nullable
  public String getJobPost() {
    return jobPost2;
  }

  /**
   * The labels use the lower-case column names of the orderlstmsg table.
   */
  @Override
  public String toString() {
    return "OrderLstMsg{"
        + "ordernumber=" + orderNumber2 + ", "
        + "buyernumber=" + buyerNumber2 + ", "
        + "buyerid=" + buyerId2 + ", "
        + "buyername=" + buyerName2 + ", "
        + "buyeravatar=" + buyerAvatar2 + ", "
        + "sellernumber=" + sellerNumber2 + ", "
        + "sellerid=" + sellerId2 + ", "
        + "sellername=" + sellerName2 + ", "
        + "selleravatar=" + sellerAvatar2 + ", "
        + "endtime=" + endTime2 + ", "
        + "status=" + status3 + ", "
        + "statusname=" + statusName2 + ", "
        + "jobpost=" + jobPost2
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any OrderListMsg qualifies, not only this class, so another implementation with matching
    // getters can compare equal. Its hashCode then has to produce the same value for hash-based
    // collections to find it.
    if (o instanceof OrderListMsg) {
      OrderListMsg that = (OrderListMsg) o;
      // Non-null text columns use equals directly, and the two long ids compare with ==. Each
      // nullable column matches only when both sides are null or equals holds.
      return this.orderNumber2.equals(that.getOrderNumber())
          && this.buyerNumber2.equals(that.getBuyerNumber())
          && this.buyerId2 == that.getBuyerId()
          && (this.buyerName2 == null ? that.getBuyerName() == null : this.buyerName2.equals(that.getBuyerName()))
          && (this.buyerAvatar2 == null ? that.getBuyerAvatar() == null : this.buyerAvatar2.equals(that.getBuyerAvatar()))
          && this.sellerNumber2.equals(that.getSellerNumber())
          && this.sellerId2 == that.getSellerId()
          && (this.sellerName2 == null ? that.getSellerName() == null : this.sellerName2.equals(that.getSellerName()))
          && (this.sellerAvatar2 == null ? that.getSellerAvatar() == null : this.sellerAvatar2.equals(that.getSellerAvatar()))
          && (this.endTime2 == null ? that.getEndTime() == null : this.endTime2.equals(that.getEndTime()))
          && (this.status3 == null ? that.getStatus() == null : this.status3.equals(that.getStatus()))
          && (this.statusName2 == null ? that.getStatusName() == null : this.statusName2.equals(that.getStatusName()))
          && (this.jobPost2 == null ? that.getJobPost() == null : this.jobPost2.equals(that.getJobPost()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying the running value by 1000003 and XOR-ing the field's
    // hash. Field order therefore affects the result, and a null field contributes 0. int
    // multiplication wraps on overflow, which keeps the result within int.
    int h = 1;
    h *= 1000003;
    h ^= orderNumber2.hashCode();
    h *= 1000003;
    h ^= buyerNumber2.hashCode();
    h *= 1000003;
    // A long is folded into its high 32 bits XOR the whole value, and the compound assignment
    // keeps the low 32 bits. For example, buyerId2 = 5 has a high part of 0, so 5 is mixed in.
    // 2^32 + 1 folds to 1 ^ (2^32 + 1) = 2^32, whose low 32 bits are 0.
    h ^= (buyerId2 >>> 32) ^ buyerId2;
    h *= 1000003;
    h ^= (buyerName2 == null) ? 0 : buyerName2.hashCode();
    h *= 1000003;
    h ^= (buyerAvatar2 == null) ? 0 : buyerAvatar2.hashCode();
    h *= 1000003;
    h ^= sellerNumber2.hashCode();
    h *= 1000003;
    h ^= (sellerId2 >>> 32) ^ sellerId2;
    h *= 1000003;
    h ^= (sellerName2 == null) ? 0 : sellerName2.hashCode();
    h *= 1000003;
    h ^= (sellerAvatar2 == null) ? 0 : sellerAvatar2.hashCode();
    h *= 1000003;
    h ^= (endTime2 == null) ? 0 : endTime2.hashCode();
    h *= 1000003;
    h ^= (status3 == null) ? 0 : status3.hashCode();
    h *= 1000003;
    h ^= (statusName2 == null) ? 0 : statusName2.hashCode();
    h *= 1000003;
    h ^= (jobPost2 == null) ? 0 : jobPost2.hashCode();
    return h;
  }

}
