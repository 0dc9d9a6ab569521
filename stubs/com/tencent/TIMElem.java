/* Stand-in for the Tencent TIM SDK (old IM API, package com.tencent), which works only through Tencent's cloud: called members only. */
package com.tencent;

public class TIMElem {
    protected TIMElemType type = TIMElemType.Text;

    public TIMElemType getType() {
        return type;
    }
}
