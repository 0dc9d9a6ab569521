/*
 * Write-only holder of a user's id, phone, head and nick: there are setters but no getters, so the
 * values can only be read from the fields directly.
 */
package com.obsavo.mobiledoctor.entitys;

/**
 * 电话咨询消息里的用户
 */
public class PhoneMessageEntity {
    private String id;
    private String phone;
    private String head;
    private String nick;

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
