/*
 * Wraps an EventID and one string; msg2 is left null.
 */
package com.obsavo.frame.event;

public class  LoginEventMsg extends EventMsg {

    public LoginEventMsg(EventID eventID, String msg1) {
        super(eventID, msg1);
    }
}
