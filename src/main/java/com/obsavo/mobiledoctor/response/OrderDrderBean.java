/*
 * Holds one order's full detail as plain fields. Its sub-records sit in nested static bean classes
 * that the outer object points to: schedule and place, the two parties, refund, review, payment
 * and call figures. Every value goes in and out only through its getter and setter, with no checks
 * and no derived values, so whatever fills the object decides what it holds. The outer class and
 * every nested class implement Serializable, so the whole graph can be written through Java
 * serialization while the nested fields keep these types.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;

/**
 * Describe:订单详情
 */

public class OrderDrderBean implements Serializable {
    /**
     * Java serialization checks this number class by class, so the nested classes reusing the same
     * value does not tie them to one another. Keeping it unchanged lets bytes written before a
     * compatible field change still be read, with any added field left at its default.
     */
    private static final long serialVersionUID = -6987470337471101346L;

    /**
     * OrderNumber : string
     * Status : 0
     * RefundStatus : 0
     * StatusName : string
     * Amount : 0
     * Discount : 0
     * Remark : string
     * PayNumber : string
     * CancelName : string
     * Penalty : 0
     * PenaltyScale : 0
     * OrderInfo : {"StartTime":"string","EndTime":"string","Address":"string","IsCompletedTreatment":true,"CancelTime":"string","SellerConfirmExpireTime":"string","Description":"string"}
     * SellerBuyer : {"SellerNumber":"string","SellerName":"string","SellerPhone":"string","SellerAvatar":"string","BuyerName":"string","BuyerPhone":"string","JobPost":"string","SellerId":"string","DiscountTimeExpire":"string"}
     * Refund : {"RefundAmount":0,"Status":0,"Remark":"string","PenaltyRemark":"string","PenaltyRule":"string"}
     * Review : {"Star":0,"Remark":"string"}
     * PayInfo : {"PayNumber":"string","PayKind":0,"ExpireTime":"string","PayTime":"string","Receiver":"string","Payer":"string","TradeNumber":"string","Orders":"string"}
     * CreateTime : string
     * CancelMessage : string
     * OrderMode : 0
     * OrderModeName : string
     * PhoneInfo : {"TotalTime":0,"BuyerMessageStatus":0}
     */

    private String OrderNumber;
    /**
     * Field names copy the keys in the sample above letter for letter, capital first letter
     * included, so renaming one breaks its match with that key. The primitive fields start at 0
     * and stay 0 when nothing is set, so a Status of 0 cannot be told apart from one that was
     * never filled.
     */
    private int Status;
    private int RefundStatus;
    private String StatusName;
    /**
     * Amount and Discount are float, which keeps only about seven significant decimal digits, so a
     * value such as 1234567.89 is held only approximately. OrderListBean's item bean keeps the
     * same amounts as double, and copying from there into here narrows them.
     */
    private float Amount;
    private float Discount;
    private String Remark;
    private String PayNumber;
    private String CancelName;
    /**
     * Penalty and PenaltyScale are int and so carry whole numbers only; nothing in this class
     * relates them to Amount or to RefundBean's RefundAmount.
     */
    private int Penalty;
    private int PenaltyScale;
    /**
     * Inside this class the name OrderInfoBean resolves to the nested OrderDrderBean.OrderInfoBean
     * declared below. That nested class shadows the top-level OrderInfoBean of the same package,
     * which models a page of orders.
     */
    private OrderInfoBean OrderInfo;
    private SellerBuyerBean SellerBuyer;
    /**
     * Reference fields such as this one are null until their setter runs, so code reading
     * getRefund(), getReview(), getPayInfo(), getSellerBuyer() or getPhoneInfo() has to check for
     * null before reaching into the result.
     */
    private RefundBean Refund;
    private ReviewBean Review;
    private PayInfoBean PayInfo;
    private String CreateTime;
    private String CancelMessage;
    /**
     * OrderMode is stored beside its display text OrderModeName, and the class derives neither
     * from the other, so the two can disagree if they are set separately.
     */
    private int OrderMode;
    private String OrderModeName;
    private PhoneInfoBean PhoneInfo;


    /**
     * Reached only through the outer PhoneInfo field, which the outer toString() does not include,
     * so these two values never appear in that text.
     */
    public static class PhoneInfoBean implements Serializable {
        private static final long serialVersionUID = -6987470337471101346L;
        /**
         * TotalTime : 0 服务时长
         * BuyerMessageStatus : 0 客人是否已发了留言
         */
        private int TotalTime;
        /**
         * BuyerMessageStatus is an int rather than a boolean, so it can carry more than two
         * states; the class puts no limit on the value.
         */
        private int BuyerMessageStatus;

        public int getTotalTime() {
            return TotalTime;
        }

        public void setTotalTime(int TotalTime) {
            this.TotalTime = TotalTime;
        }

        public int getBuyerMessageStatus() {
            return BuyerMessageStatus;
        }

        public void setBuyerMessageStatus(int BuyerMessageStatus) {
            this.BuyerMessageStatus = BuyerMessageStatus;
        }
    }

    /**
     * A one-field bean that is separate from the seven-field OrderInfoBean.ExtensionBean further
     * down; because both have the same simple name, code outside this class has to qualify which
     * one it means.
     */
    public static class ExtensionBean implements Serializable {
        private static final long serialVersionUID = -6987470337471101346L;
        /**
         * PersonalDuration : string
         */
        private String PersonalDuration;

        public String getPersonalDuration() {
            return PersonalDuration;
        }

        public void setPersonalDuration(String PersonalDuration) {
            this.PersonalDuration = PersonalDuration;
        }
    }

    /**
     * Builds a one-line text by string concatenation, and null strings print as 'null' inside the
     * quotes. Nested beans print through their own toString(): SellerBuyerBean and OrderInfoBean
     * override it, while RefundBean, ReviewBean and PayInfoBean fall back to class name and hash
     * code. OrderMode, OrderModeName and PhoneInfo are not part of the output.
     */
    @Override
    public String toString() {
        return "OrderDrderBean{" +
                "OrderNumber='" + OrderNumber + '\'' +
                ", Status=" + Status +
                ", RefundStatus=" + RefundStatus +
                ", StatusName='" + StatusName + '\'' +
                ", Amount=" + Amount +
                ", Discount=" + Discount +
                ", Remark='" + Remark + '\'' +
                ", PayNumber='" + PayNumber + '\'' +
                ", CancelName='" + CancelName + '\'' +
                ", Penalty=" + Penalty +
                ", PenaltyScale=" + PenaltyScale +
                ", OrderInfo=" + OrderInfo +
                ", SellerBuyer=" + SellerBuyer +
                ", Refund=" + Refund +
                ", Review=" + Review +
                ", PayInfo=" + PayInfo +
                ", CreateTime='" + CreateTime + '\'' +
                ", CancelMessage='" + CancelMessage + '\'' +
                '}';
    }

    public int getPenaltyScale() {
        return PenaltyScale;
    }

    public void setPenaltyScale(int PenaltyScale) {
        this.PenaltyScale = PenaltyScale;
    }

    public int getPenalty() {
        return Penalty;
    }

    public void setPenalty(int Penalty) {
        this.Penalty = Penalty;
    }

    public String getOrderModeName() {
        return OrderModeName;
    }

    public void setOrderModeName(String OrderModeName) {
        this.OrderModeName = OrderModeName;
    }

    public int getOrderMode() {
        return OrderMode;
    }

    public void setOrderMode(int OrderMode) {
        this.OrderMode = OrderMode;
    }

    public String getCancelMessage() {
        return CancelMessage;
    }

    public void setCancelMessage(String CancelMessage) {
        this.CancelMessage = CancelMessage;
    }

    public String getCancelName() {
        return CancelName;
    }

    public void setCancelName(String CancelName) {
        this.CancelName = CancelName;
    }

    public PhoneInfoBean getPhoneInfo() {
        return PhoneInfo;
    }

    public void setPhoneInfo(PhoneInfoBean phoneInfo) {
        PhoneInfo = phoneInfo;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getRefundStatus() {
        return RefundStatus;
    }

    public void setRefundStatus(int RefundStatus) {
        this.RefundStatus = RefundStatus;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public float getAmount() {
        return Amount;
    }

    public void setAmount(float Amount) {
        this.Amount = Amount;
    }

    public float getDiscount() {
        return Discount;
    }

    public void setDiscount(float Discount) {
        this.Discount = Discount;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getPayNumber() {
        return PayNumber;
    }

    public void setPayNumber(String PayNumber) {
        this.PayNumber = PayNumber;
    }

    /**
     * Returns the stored nested bean itself rather than a copy, as every getter for a nested bean
     * here does, so changes made through it alter this order's detail too.
     */
    public OrderInfoBean getOrderInfo() {
        return OrderInfo;
    }

    /**
     * Stores the reference as given; passing null clears the sub-record, and toString() then shows
     * OrderInfo=null.
     */
    public void setOrderInfo(OrderInfoBean OrderInfo) {
        this.OrderInfo = OrderInfo;
    }

    public SellerBuyerBean getSellerBuyer() {
        return SellerBuyer;
    }

    public void setSellerBuyer(SellerBuyerBean SellerBuyer) {
        this.SellerBuyer = SellerBuyer;
    }

    public RefundBean getRefund() {
        return Refund;
    }

    public void setRefund(RefundBean Refund) {
        this.Refund = Refund;
    }

    public ReviewBean getReview() {
        return Review;
    }

    public void setReview(ReviewBean Review) {
        this.Review = Review;
    }

    public PayInfoBean getPayInfo() {
        return PayInfo;
    }

    public void setPayInfo(PayInfoBean PayInfo) {
        this.PayInfo = PayInfo;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    /**
     * Star is an int with no range check, so any value set is kept as is. The class has no
     * toString(), so the outer text shows only its class name and hash code.
     */
    public static class ReviewBean implements Serializable {
        private static final long serialVersionUID = -6987470337471101346L;

        /**
         * Star : 0
         * Remark : string
         */
        private int Star;
        private String Remark;

        public int getStar() {
            return Star;
        }

        public void setStar(int Star) {
            this.Star = Star;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }

    /**
     * This PayNumber is separate from the outer PayNumber field, and no method copies one into the
     * other, so each holds only what was set on it.
     */
    public static class PayInfoBean implements Serializable {
        private static final long serialVersionUID = -6987470337471101346L;

        /**
         * PayNumber : string
         * PayKind : 0
         * ExpireTime : string
         * PayTime : string
         * Receiver : string
         * Payer : string
         * TradeNumber : string
         * Orders : string
         */
        private String PayNumber;
        /**
         * PayKind is an int code with no mapping in this class. The times beside it are unparsed
         * strings, so their format is whatever was set.
         */
        private int PayKind;
        private String ExpireTime;
        private String PayTime;
        private String Receiver;
        private String Payer;
        private String TradeNumber;
        private String Orders;

        public String getPayNumber() {
            return PayNumber;
        }

        public void setPayNumber(String PayNumber) {
            this.PayNumber = PayNumber;
        }

        public int getPayKind() {
            return PayKind;
        }

        public void setPayKind(int PayKind) {
            this.PayKind = PayKind;
        }

        public String getExpireTime() {
            return ExpireTime;
        }

        public void setExpireTime(String ExpireTime) {
            this.ExpireTime = ExpireTime;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String PayTime) {
            this.PayTime = PayTime;
        }

        public String getReceiver() {
            return Receiver;
        }

        public void setReceiver(String Receiver) {
            this.Receiver = Receiver;
        }

        public String getPayer() {
            return Payer;
        }

        public void setPayer(String Payer) {
            this.Payer = Payer;
        }

        public String getTradeNumber() {
            return TradeNumber;
        }

        public void setTradeNumber(String TradeNumber) {
            this.TradeNumber = TradeNumber;
        }

        public String getOrders() {
            return Orders;
        }

        public void setOrders(String Orders) {
            this.Orders = Orders;
        }
    }

    /**
     * RefundAmount is float like the outer Amount and shares its precision limit. This Status is
     * separate from the outer RefundStatus, and nothing here keeps the two in step.
     */
    public static class RefundBean implements Serializable {
        private static final long serialVersionUID = -6987470337471101346L;

        /**
         * RefundAmount : 0
         * Status : 0
         * Remark : string
         * PenaltyRemark : string
         * PenaltyRule : string
         */
        private float RefundAmount;
        private int Status;
        private String Remark;
        /**
         * PenaltyRemark and PenaltyRule are free text, stored apart from the outer numeric Penalty
         * and PenaltyScale fields.
         */
        private String PenaltyRemark;
        private String PenaltyRule;

        public float getRefundAmount() {
            return RefundAmount;
        }

        public void setRefundAmount(float RefundAmount) {
            this.RefundAmount = RefundAmount;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getPenaltyRemark() {
            return PenaltyRemark;
        }

        public void setPenaltyRemark(String PenaltyRemark) {
            this.PenaltyRemark = PenaltyRemark;
        }

        public String getPenaltyRule() {
            return PenaltyRule;
        }

        public void setPenaltyRule(String PenaltyRule) {
            this.PenaltyRule = PenaltyRule;
        }
    }

    /**
     * SellerId is a String here, while OrderListBean's SellerBuyerBean keeps it as int and
     * OrderSummaryBean as long. Moving an id between these beans therefore needs an explicit
     * conversion.
     */
    public static class SellerBuyerBean implements Serializable {
        private static final long serialVersionUID = -6987470337471101346L;

        /**
         * DoctorAvatarUrl : string
         * DoctorName : string
         * DiscountTimeExpire : string
         * SellerNumber : string
         * SellerName : string
         * SellerPhone : string
         * SellerAvatar : string
         * BuyerName : string
         * BuyerPhone : string
         * JobPost : string
         * SellerId : string
         */

        private String SellerNumber;
        private String SellerName;
        private String SellerPhone;
        private String SellerAvatar;
        private String BuyerName;
        private String BuyerPhone;
        private String JobPost;
        private String SellerId;
        private String DiscountTimeExpire;
        /**
         * DoctorAvatarUrl and DoctorName are separate fields beside SellerAvatar and SellerName;
         * no method fills one pair from the other.
         */
        private String DoctorAvatarUrl;
        private String DoctorName;

        public String getDoctorAvatarUrl() {
            return DoctorAvatarUrl;
        }

        public void setDoctorAvatarUrl(String doctorAvatarUrl) {
            DoctorAvatarUrl = doctorAvatarUrl;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String doctorName) {
            DoctorName = doctorName;
        }

        public String getDiscountTimeExpire() {
            return DiscountTimeExpire;
        }

        public void setDiscountTimeExpire(String DiscountTimeExpire) {
            this.DiscountTimeExpire = DiscountTimeExpire;
        }

        public String getSellerNumber() {
            return SellerNumber;
        }

        public void setSellerNumber(String SellerNumber) {
            this.SellerNumber = SellerNumber;
        }

        public String getSellerId() {
            return SellerId;
        }

        public void setSellerId(String SellerId) {
            this.SellerId = SellerId;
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

        /**
         * Covers the seller and buyer fields and DiscountTimeExpire, but not DoctorAvatarUrl or
         * DoctorName. This is the text the outer toString() embeds after SellerBuyer=.
         */
        @Override
        public String toString() {
            return "SellerBuyerBean{" +
                    "SellerName='" + SellerName + '\'' +
                    ", SellerPhone='" + SellerPhone + '\'' +
                    ", SellerAvatar='" + SellerAvatar + '\'' +
                    ", BuyerName='" + BuyerName + '\'' +
                    ", BuyerPhone='" + BuyerPhone + '\'' +
                    ", JobPost='" + JobPost + '\'' +
                    ", SellerId='" + SellerId + '\'' +
                    ", SellerNumber='" + SellerNumber + '\'' +
                    ", DiscountTimeExpire='" + DiscountTimeExpire + '\'' +
                    '}';
        }
    }

    /**
     * StartTime, EndTime, CancelTime and SellerConfirmExpireTime are plain strings with no
     * parsing, so comparing or ordering them depends on their text format. IsCompletedTreatment is
     * a primitive boolean and reads false when never set.
     */
    public static class OrderInfoBean implements Serializable {
        private static final long serialVersionUID = -6987470337471101346L;

        /**
         * StartTime : string
         * EndTime : string
         * Address : string
         * IsCompletedTreatment : true
         * CancelTime : string
         * SellerConfirmExpireTime : string
         * Description : string
         * Extension : {"PersonalDuration":"string"}
         */
        private String StartTime;
        private String EndTime;
        private String Address;
        private boolean IsCompletedTreatment;
        private String CancelTime;
        private String SellerConfirmExpireTime;
        private String Description;
        /**
         * ExtensionBean here resolves to the class nested just below, which shadows the outer
         * OrderDrderBean.ExtensionBean, so this field holds the seven-field form.
         */
        private ExtensionBean Extension;

        public ExtensionBean getExtension() {
            return Extension;
        }

        public void setExtension(ExtensionBean extension) {
            Extension = extension;
        }

        /**
         * Extra order attributes, all held as strings, RegisteredFee included, so the fee is not a
         * number here and any arithmetic on it needs parsing first.
         */
        public static class ExtensionBean implements Serializable {
            private static final long serialVersionUID = -6987470337471101346L;

            /**
             * {"PersonalDuration":"string","BuyerIdNumber":"string","Hospital":"string","RegistrationType":"string","HospitalAddress":"string","RegisteredFee":"string","NumberPassword":"string"}
             */
            private String PersonalDuration;
            private String BuyerIdNumber;
            private String Hospital;
            private String RegistrationType;
            private String HospitalAddress;
            private String RegisteredFee;
            private String NumberPassword;

            public String getPersonalDuration() {
                return PersonalDuration;
            }

            public void setPersonalDuration(String personalDuration) {
                PersonalDuration = personalDuration;
            }

            public String getBuyerIdNumber() {
                return BuyerIdNumber;
            }

            public void setBuyerIdNumber(String buyerIdNumber) {
                BuyerIdNumber = buyerIdNumber;
            }

            public String getHospital() {
                return Hospital;
            }

            public void setHospital(String hospital) {
                Hospital = hospital;
            }

            public String getRegistrationType() {
                return RegistrationType;
            }

            public void setRegistrationType(String registrationType) {
                RegistrationType = registrationType;
            }

            public String getHospitalAddress() {
                return HospitalAddress;
            }

            public void setHospitalAddress(String hospitalAddress) {
                HospitalAddress = hospitalAddress;
            }

            public String getRegisteredFee() {
                return RegisteredFee;
            }

            public void setRegisteredFee(String registeredFee) {
                RegisteredFee = registeredFee;
            }

            public String getNumberPassword() {
                return NumberPassword;
            }

            public void setNumberPassword(String numberPassword) {
                NumberPassword = numberPassword;
            }
        }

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

        /**
         * The accessor puts the boolean is prefix before the field's own Is prefix. Renaming it
         * changes the property name that JavaBeans introspection derives from the getter and
         * setter pair.
         */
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

        /**
         * Leaves out Extension, so the seven extension values appear neither in this text nor in
         * the outer order's toString().
         */
        @Override
        public String toString() {
            return "OrderInfoBean{" +
                    "StartTime='" + StartTime + '\'' +
                    ", EndTime='" + EndTime + '\'' +
                    ", Address='" + Address + '\'' +
                    ", IsCompletedTreatment=" + IsCompletedTreatment +
                    ", CancelTime='" + CancelTime + '\'' +
                    ", SellerConfirmExpireTime='" + SellerConfirmExpireTime + '\'' +
                    ", Description='" + Description + '\'' +
                    '}';
        }
    }
}
