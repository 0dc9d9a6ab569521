/*
 * Wraps an EventID and one string; msg2 is left null.
 */
package com.obsavo.frame.event;

public class RefreshEventMsg extends  EventMsg {

    public RefreshEventMsg(EventID eventID, String msg1) {
        super(eventID, msg1);
    }

}
