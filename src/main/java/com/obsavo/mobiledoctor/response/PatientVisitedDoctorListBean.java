/*
 * Holds one visited doctor's identity, contact details and label, together with an optional
 * message record. That record's body model carries the message's routing, sender, type, content
 * and flags. Unlike the paged doctor types here, none of these classes implements Serializable, so
 * Java serialization of them throws NotSerializableException. Values pass through the getters and
 * setters unchanged, and nested objects stay null until their setters are called.
 */
package com.obsavo.mobiledoctor.response;

public class PatientVisitedDoctorListBean {

    private String Label;
    private int Id;
    private String Name;
    private String AvatarUrl;
    private String Phone;
    private String AccId;
    /**
     * Null until setMessage is called, so reading nested values needs a null check at each level.
     * For example, getMessage().getBodyModel().getBody() throws NullPointerException if either
     * object is missing.
     */
    private MessageBean Message;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String Label) {
        this.Label = Label;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String AvatarUrl) {
        this.AvatarUrl = AvatarUrl;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getAccId() {
        return AccId;
    }

    public void setAccId(String AccId) {
        this.AccId = AccId;
    }

    public MessageBean getMessage() {
        return Message;
    }

    public void setMessage(MessageBean Message) {
        this.Message = Message;
    }

    /**
     * A static nested class, so it can be created without an outer instance.
     */
    public static class MessageBean {

        private BodyModelBean BodyModel;
        /**
         * Kept apart from the MsgidServer field of BodyModelBean, so setting one leaves the other
         * unchanged.
         */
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

        public static class BodyModelBean {

            /**
             * Every field is stored exactly as set: EventType stays 0 and each String stays null
             * until assigned.
             */
            private int EventType;
            private String ConvType;
            private String To;
            private String FromAccount;
            private String FromClientType;
            private String FromDeviceId;
            private String FromNick;
            /**
             * A long, so values beyond the int range fit without overflow. The class does not turn
             * it into a date.
             */
            private long MsgTimestamp;
            private String MsgType;
            /**
             * Body and Attach are stored as raw Strings, and nothing here parses or checks their
             * content.
             */
            private String Body;
            private String Attach;
            private String MsgidClient;
            private String MsgidServer;
            /**
             * ResendFlag is a String, not a boolean, so any check on it must compare text rather
             * than test a truth value.
             */
            private String ResendFlag;
            private String CustomSafeFlag;
            private String CustomApnsText;
            private String TMembers;
            /**
             * Ext is held as a plain String, and this class imposes no structure on it.
             */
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
             * This getter and those for CustomApnsText, TMembers and Antispam are declared to
             * return Object, although the fields are Strings. Callers must cast the result to
             * String to use String methods. Because the setters take String, only a String or null
             * comes back.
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
