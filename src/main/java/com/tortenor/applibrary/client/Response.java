/*
 * Envelope for API replies carrying two parallel field sets, Code, Message and Data alongside
 * status, msg and data, so either naming used by the server deserializes into the same class.
 * isSuccess decides the outcome from both codes, and ApiClient.flatResponse picks which set to
 * read.
 */
package com.tortenor.applibrary.client;

import java.io.Serializable;

public class Response<T> implements Serializable {

    private static final long serialVersionUID = 1893542473104371453L;

    public String Message;

    public String msg;

    public T Data;

    public T data;

    public int Code;

    public int status;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public boolean isSuccess() {
        // Both ints default to 0, so a reply missing both code fields counts as success.
        return Code == 0 && status == 0;
    }

    public int getstatus() {
        return status;
    }

    public void setstatus(int code) {
        status = code;
    }

    public T getdata() {
        return data;
    }

    public void setdata(T data) {
        this.data = data;
    }

    public String getmsg() {
        return msg;
    }

    public void setmsg(String Message) {
        msg = Message;
    }
}
