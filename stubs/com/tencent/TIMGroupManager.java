/* Stand-in for the Tencent TIM SDK (old IM API, package com.tencent), which works only through Tencent's cloud: called members only. */
package com.tencent;

import java.util.ArrayList;
import java.util.List;

/** The signed-in user's groups: none are made on the device, so the list is empty. */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();
    private final List<TIMGroupBaseInfo> groups = new ArrayList<>();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> cb) {
        if (TIMManager.getInstance().getLoginUser() == null) {
            cb.onError(6014, "not logged in");
        } else {
            cb.onSuccess(new ArrayList<>(groups));
        }
    }
}
