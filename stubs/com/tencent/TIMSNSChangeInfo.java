/* Stand-in for the Tencent TIM SDK (old IM API, package com.tencent), which works only through Tencent's cloud: called members only. */
package com.tencent;

public class TIMSNSChangeInfo {
    private final String identifier;

    public TIMSNSChangeInfo(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
