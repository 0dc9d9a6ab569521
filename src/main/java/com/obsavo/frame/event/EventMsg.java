/*
 * Carries an EventID plus one or two string payloads; the two-argument constructor leaves msg2
 * null.
 */
package com.obsavo.frame.event;

public class EventMsg {

    public EventID id;

    public String msg1;

    public String msg2;

    public EventMsg(EventID eventID, String msg) {
        super();
        this.id = eventID;
        this.msg1 = msg;
    }

    public EventMsg(EventID eventID, String msg1, String msg2) {
        super();
        this.id = eventID;
        this.msg1 = msg1;
        this.msg2 = msg2;
    }

}
