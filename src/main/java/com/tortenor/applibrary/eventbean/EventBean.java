package com.tortenor.applibrary.eventbean;

/**
 * The EventBus message of the app: what names the sender's area, code the event, event carries data.
 */
public class EventBean {

    private final int what;
    private final int code;
    private final Object event;

    public EventBean(int what, int code) {
        this(what, code, null);
    }

    public EventBean(int what, int code, Object event) {
        this.what = what;
        this.code = code;
        this.event = event;
    }

    public int getWhat() {
        return what;
    }

    public int getCode() {
        return code;
    }

    public Object getEvent() {
        return event;
    }
}
