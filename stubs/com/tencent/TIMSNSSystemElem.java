/* Stand-in for the Tencent TIM SDK (old IM API, package com.tencent), which works only through Tencent's cloud: called members only. */
package com.tencent;

import java.util.List;

public class TIMSNSSystemElem extends TIMElem {
    private final TIMSNSSystemType subType;
    private final List<TIMSNSChangeInfo> changeInfoList;

    public TIMSNSSystemElem(TIMSNSSystemType subType, List<TIMSNSChangeInfo> changeInfoList) {
        this.type = TIMElemType.SNSTips;
        this.subType = subType;
        this.changeInfoList = changeInfoList;
    }

    public TIMSNSSystemType getSubType() {
        return subType;
    }

    public List<TIMSNSChangeInfo> getChangeInfoList() {
        return changeInfoList;
    }
}
