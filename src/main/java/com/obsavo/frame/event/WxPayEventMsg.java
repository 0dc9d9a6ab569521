/*
 * Wraps an EventID and one string; msg2 is left null.
 */
package com.obsavo.frame.event;

public class WxPayEventMsg  extends EventMsg {

    public WxPayEventMsg(EventID eventID, String msg1) {
        super(eventID, msg1);
    }

}
