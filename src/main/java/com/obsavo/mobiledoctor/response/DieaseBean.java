/*
 * Read-only disease entry holding a name and an address to jump to, with no setters.
 */
package com.obsavo.mobiledoctor.response;

public class DieaseBean {
    private String Name;
    private String JumpUrl;

    public String getName() {
        return Name;
    }

    public String getJumpUrl() {
        return JumpUrl;
    }
}
