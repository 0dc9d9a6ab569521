/*
 * Models one page of orders as paging fields plus an Items list of ItemsBean entries. Each entry
 * is a mid-sized order record with its own nested OrderInfoBean for schedule, address and
 * completion flag, and its own SellerBuyerBean for both parties' identity and contact. All members
 * are plain getters and setters with no checks, so values are kept exactly as set. Only ItemsBean
 * and its two nested classes implement Serializable; the page wrapper does not, so a single entry
 * can be serialized while a whole OrderListBean cannot.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;
import java.util.List;

public class OrderListBean {

    /**
     * PageSize : 0
     * PageIndex : 0
     * TotalCount : 0
     * TotalPages : 0
     * HasPreviousPage : false
     * HasNextPage : false
     * Items : [ItemsBean]
     */

    private int PageSize;
    /**
     * These paging fields match those of the top-level OrderInfoBean, and none is derived from
     * Items. Nothing ties Items.size() to PageSize, or TotalCount to the number of entries held.
     */
    private int PageIndex;
    private int TotalCount;
    private int TotalPages;
    private boolean HasPreviousPage;
    private boolean HasNextPage;
    /**
     * Items stays null until setItems runs, so a reader has to treat null and an empty list alike
     * as no orders.
     */
    private List<ItemsBean> Items;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setTotalPages(int TotalPages) {
        this.TotalPages = TotalPages;
    }

    public boolean isHasPreviousPage() {
        return HasPreviousPage;
    }

    public void setHasPreviousPage(boolean HasPreviousPage) {
        this.HasPreviousPage = HasPreviousPage;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean HasNextPage) {
        this.HasNextPage = HasNextPage;
    }

    /**
     * Hands back the stored list itself, not a copy, so changes made through it act on this page.
     */
    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * No serialVersionUID is declared, so Java computes one from the class structure. Adding or
     * changing a field alters that number and makes entries serialized before the change
     * unreadable.
     */
    public static class ItemsBean implements Serializable {
        /**
         * OrderNumber : string
         * PayNumber : string
         * Status : 0
         * StatusName : string
         * OrderMode : 0
         * Amount : 0.0
         * Discount : 0.0
         * Remark : string
         * OrderInfo : OrderInfoBean
         * SellerBuyer : SellerBuyerBean
         * OrderModeName : string
         */

        private String OrderNumber;
        private String PayNumber;
        private int Status;
        private String StatusName;
        private int OrderMode;
        /**
         * Amount and Discount are double here but float in OrderDrderBean. Copying from this entry
         * into that detail bean needs a cast that drops precision beyond about seven significant
         * digits.
         */
        private double Amount;
        private double Discount;
        private String Remark;
        /**
         * Within ItemsBean, OrderInfoBean and SellerBuyerBean resolve to the classes nested below.
         * They are not the top-level OrderInfoBean or OrderDrderBean's nested beans, even though
         * the names match.
         */
        private OrderInfoBean OrderInfo;
        private SellerBuyerBean SellerBuyer;
        private String OrderModeName;

        /**
         * Builds the text by concatenation and leaves out OrderModeName. OrderInfo and SellerBuyer
         * print as null when unset; otherwise they print as class name and hash code, since
         * neither nested class here overrides toString().
         */
        @Override
        public String toString() {
            return "ItemsBean{" +
                    "OrderNumber='" + OrderNumber + '\'' +
                    ", PayNumber='" + PayNumber + '\'' +
                    ", Status=" + Status +
                    ", StatusName='" + StatusName + '\'' +
                    ", OrderMode=" + OrderMode +
                    ", Amount=" + Amount +
                    ", Discount=" + Discount +
                    ", Remark='" + Remark + '\'' +
                    ", OrderInfo=" + OrderInfo +
                    ", SellerBuyer=" + SellerBuyer +
                    '}';
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public String getPayNumber() {
            return PayNumber;
        }

        public void setPayNumber(String PayNumber) {
            this.PayNumber = PayNumber;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public int getOrderMode() {
            return OrderMode;
        }

        public void setOrderMode(int OrderMode) {
            this.OrderMode = OrderMode;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public double getDiscount() {
            return Discount;
        }

        public void setDiscount(double Discount) {
            this.Discount = Discount;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public OrderInfoBean getOrderInfo() {
            return OrderInfo;
        }

        public void setOrderInfo(OrderInfoBean OrderInfo) {
            this.OrderInfo = OrderInfo;
        }

        public SellerBuyerBean getSellerBuyer() {
            return SellerBuyer;
        }

        public void setSellerBuyer(SellerBuyerBean SellerBuyer) {
            this.SellerBuyer = SellerBuyer;
        }

        public String getOrderModeName() {
            return OrderModeName;
        }

        public void setOrderModeName(String OrderModeName) {
            this.OrderModeName = OrderModeName;
        }

        /**
         * A smaller schedule record with no Extension field. Its fields match the first seven of
         * OrderDrderBean.OrderInfoBean, but the two types are unrelated, so values have to be
         * copied field by field.
         */
        public static class OrderInfoBean implements Serializable {

            /**
             * StartTime : string
             * EndTime : string
             * Address : string
             * IsCompletedTreatment : true
             * CancelTime : string
             * SellerConfirmExpireTime : string
             * Description : string
             */

            private String StartTime;
            private String EndTime;
            private String Address;
            /**
             * Primitive boolean, so a missing value reads as false, the same as an order set as
             * not completed.
             */
            private boolean IsCompletedTreatment;
            private String CancelTime;
            private String SellerConfirmExpireTime;
            private String Description;

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public boolean isIsCompletedTreatment() {
                return IsCompletedTreatment;
            }

            public void setIsCompletedTreatment(boolean IsCompletedTreatment) {
                this.IsCompletedTreatment = IsCompletedTreatment;
            }

            public String getCancelTime() {
                return CancelTime;
            }

            public void setCancelTime(String CancelTime) {
                this.CancelTime = CancelTime;
            }

            public String getSellerConfirmExpireTime() {
                return SellerConfirmExpireTime;
            }

            public void setSellerConfirmExpireTime(String SellerConfirmExpireTime) {
                this.SellerConfirmExpireTime = SellerConfirmExpireTime;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }
        }

        /**
         * Unlike OrderDrderBean.SellerBuyerBean, this class carries BuyerNumber and has no doctor
         * fields.
         */
        public static class SellerBuyerBean implements Serializable {
            /**
             * SellerId : 0
             * SellerNumber : string
             * SellerName : string
             * SellerPhone : string
             * SellerAvatar : string
             * BuyerName : string
             * BuyerNumber : string
             * BuyerPhone : string
             * JobPost : string
             * DiscountTimeExpire : null
             */

            private int SellerId;
            private String SellerNumber;
            private String SellerName;
            private String SellerPhone;
            private String SellerAvatar;
            private String BuyerName;
            private String BuyerNumber;
            private String BuyerPhone;
            private String JobPost;
            /**
             * The sample above shows DiscountTimeExpire as null, so readers should check this
             * String for null before using it.
             */
            private String DiscountTimeExpire;

            public int getSellerId() {
                return SellerId;
            }

            public void setSellerId(int SellerId) {
                this.SellerId = SellerId;
            }

            public String getSellerNumber() {
                return SellerNumber;
            }

            public void setSellerNumber(String SellerNumber) {
                this.SellerNumber = SellerNumber;
            }

            public String getSellerName() {
                return SellerName;
            }

            public void setSellerName(String SellerName) {
                this.SellerName = SellerName;
            }

            public String getSellerPhone() {
                return SellerPhone;
            }

            public void setSellerPhone(String SellerPhone) {
                this.SellerPhone = SellerPhone;
            }

            public String getSellerAvatar() {
                return SellerAvatar;
            }

            public void setSellerAvatar(String SellerAvatar) {
                this.SellerAvatar = SellerAvatar;
            }

            public String getBuyerName() {
                return BuyerName;
            }

            public void setBuyerName(String BuyerName) {
                this.BuyerName = BuyerName;
            }

            public String getBuyerNumber() {
                return BuyerNumber;
            }

            public void setBuyerNumber(String BuyerNumber) {
                this.BuyerNumber = BuyerNumber;
            }

            public String getBuyerPhone() {
                return BuyerPhone;
            }

            public void setBuyerPhone(String BuyerPhone) {
                this.BuyerPhone = BuyerPhone;
            }

            public String getJobPost() {
                return JobPost;
            }

            public void setJobPost(String JobPost) {
                this.JobPost = JobPost;
            }

            public String getDiscountTimeExpire() {
                return DiscountTimeExpire;
            }

            public void setDiscountTimeExpire(String DiscountTimeExpire) {
                this.DiscountTimeExpire = DiscountTimeExpire;
            }
        }
    }
}
