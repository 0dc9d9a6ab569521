/*
 * Holds one page of message records. The outer class carries paging counters and a list of
 * ItemsBean. Each ItemsBean wraps one BodyModelBean plus two string identifiers, and BodyModelBean
 * holds the message's sender, target, type, timestamp, body and attachment text. Every member is a
 * plain field with a getter and setter and no logic, so nothing is validated, derived or kept
 * consistent. Values stay exactly as set; unset numbers read 0, booleans false and references
 * null, and callers may fill fields in any order.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class IMMessageHistoryBean {

    /**
     * None of the paging counters is checked against the others or against the size of Items; each
     * int is whatever was last set, or 0 by default.
     */
    private int PageIndex;
    private int PageSize;
    private int TotalCount;
    private int TotalPages;
    private int IndexFrom;
    /**
     * Both flags default to false, so a bean whose flags were never set reports neither a previous
     * nor a next page.
     */
    private boolean HasPreviousPage;
    private boolean HasNextPage;
    /**
     * Null until setItems is called; the getter and setter pass the same list reference through
     * without copying, so changes made through either side show in the bean.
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

    public int getIndexFrom() {
        return IndexFrom;
    }

    public void setIndexFrom(int IndexFrom) {
        this.IndexFrom = IndexFrom;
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

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * Pairs a message body with identifiers kept alongside it; its MsgidServer is a separate field
     * from the one inside BodyModelBean, and nothing copies one to the other.
     */
    public static class ItemsBean {

        private BodyModelBean BodyModel;
        private String MsgidServer;
        private String OrderNumber;

        public BodyModelBean getBodyModel() {
            return BodyModel;
        }

        public void setBodyModel(BodyModelBean BodyModel) {
            this.BodyModel = BodyModel;
        }

        public String getMsgidServer() {
            return MsgidServer;
        }

        public void setMsgidServer(String MsgidServer) {
            this.MsgidServer = MsgidServer;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        /**
         * Flat record of one message's fields, almost all kept as raw strings; nothing here parses
         * Body, Attach or Ext, so any structure inside them is left to the code that reads them.
         */
        public static class BodyModelBean {

            /**
             * EventType is an int code with no accepted range here; 0 is both the default and a
             * value a caller could set, so an unset code and an explicit 0 can't be told apart.
             */
            private int EventType;
            private String ConvType;
            private String To;
            private String FromAccount;
            private String FromClientType;
            private String FromDeviceId;
            private String FromNick;
            /**
             * Held as a long, so values above 2147483647 fit without truncation; the class
             * attaches no unit to it.
             */
            private long MsgTimestamp;
            private String MsgType;
            private String Body;
            private String Attach;
            private String MsgidClient;
            private String MsgidServer;
            private String ResendFlag;
            private String CustomSafeFlag;
            private String CustomApnsText;
            private String TMembers;
            private String Ext;
            private String Antispam;

            public int getEventType() {
                return EventType;
            }

            public void setEventType(int EventType) {
                this.EventType = EventType;
            }

            public String getConvType() {
                return ConvType;
            }

            public void setConvType(String ConvType) {
                this.ConvType = ConvType;
            }

            public String getTo() {
                return To;
            }

            public void setTo(String To) {
                this.To = To;
            }

            public String getFromAccount() {
                return FromAccount;
            }

            public void setFromAccount(String FromAccount) {
                this.FromAccount = FromAccount;
            }

            public String getFromClientType() {
                return FromClientType;
            }

            public void setFromClientType(String FromClientType) {
                this.FromClientType = FromClientType;
            }

            public String getFromDeviceId() {
                return FromDeviceId;
            }

            public void setFromDeviceId(String FromDeviceId) {
                this.FromDeviceId = FromDeviceId;
            }

            public String getFromNick() {
                return FromNick;
            }

            public void setFromNick(String FromNick) {
                this.FromNick = FromNick;
            }

            public long getMsgTimestamp() {
                return MsgTimestamp;
            }

            public void setMsgTimestamp(long MsgTimestamp) {
                this.MsgTimestamp = MsgTimestamp;
            }

            public String getMsgType() {
                return MsgType;
            }

            public void setMsgType(String MsgType) {
                this.MsgType = MsgType;
            }

            public String getBody() {
                return Body;
            }

            public void setBody(String Body) {
                this.Body = Body;
            }

            public String getAttach() {
                return Attach;
            }

            public void setAttach(String Attach) {
                this.Attach = Attach;
            }

            public String getMsgidClient() {
                return MsgidClient;
            }

            public void setMsgidClient(String MsgidClient) {
                this.MsgidClient = MsgidClient;
            }

            public String getMsgidServer() {
                return MsgidServer;
            }

            public void setMsgidServer(String MsgidServer) {
                this.MsgidServer = MsgidServer;
            }

            public String getResendFlag() {
                return ResendFlag;
            }

            public void setResendFlag(String ResendFlag) {
                this.ResendFlag = ResendFlag;
            }

            /**
             * Declared to return Object though the field and setter are String, so the value read
             * back is always a String or null and callers must cast before using String methods;
             * the getters for CustomApnsText, TMembers and Antispam below behave the same way.
             */
            public Object getCustomSafeFlag() {
                return CustomSafeFlag;
            }

            public void setCustomSafeFlag(String CustomSafeFlag) {
                this.CustomSafeFlag = CustomSafeFlag;
            }

            public Object getCustomApnsText() {
                return CustomApnsText;
            }

            public void setCustomApnsText(String CustomApnsText) {
                this.CustomApnsText = CustomApnsText;
            }

            public Object getTMembers() {
                return TMembers;
            }

            public void setTMembers(String TMembers) {
                this.TMembers = TMembers;
            }

            public String getExt() {
                return Ext;
            }

            public void setExt(String Ext) {
                this.Ext = Ext;
            }

            public Object getAntispam() {
                return Antispam;
            }

            public void setAntispam(String Antispam) {
                this.Antispam = Antispam;
            }
        }
    }
}
