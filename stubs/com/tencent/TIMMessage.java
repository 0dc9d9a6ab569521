/* Stand-in for the Tencent TIM SDK (old IM API, package com.tencent), which works only through Tencent's cloud: called members only. */
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    private final TIMConversation conversation = new TIMConversation();

    public long getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public TIMConversation getConversation() {
        return conversation;
    }
}
