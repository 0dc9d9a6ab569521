package com.obsavo.frame.tencent;

import com.tencent.TIMGroupBaseInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMValueCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM relations of the signed-in user: groups, contacts, black list and the unread system
 * notices; filled from the IM service after sign-in.
 */
public class UserInfoManagerNew {

    private static final UserInfoManagerNew INSTANCE = new UserInfoManagerNew();

    private final Map<String, String> groups = new HashMap<>();
    private final Map<String, String> contacts = new HashMap<>();
    private final Map<String, String> blackList = new HashMap<>();
    private long unReadSystem;

    public static UserInfoManagerNew getInstance() {
        return INSTANCE;
    }

    public void ClearData() {
        groups.clear();
        contacts.clear();
        blackList.clear();
        unReadSystem = 0;
    }

    public void getGroupListFromServer() {
        TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> list) {
                groups.clear();
                for (TIMGroupBaseInfo info : list) {
                    groups.put(info.getGroupId(), info.getGroupName());
                }
            }
        });
    }

    /** The IM stand-in keeps no profiles, friend lists or black lists: these three have nothing to fetch. */
    public void getSelfProfile() {
    }

    public void getContactsListFromServer() {
    }

    public void getBlackListFromServer() {
    }

    public void UpdateContactList(String identifier) {
        contacts.put(identifier, identifier);
    }

    public Map<String, String> getContactsList() {
        return contacts;
    }

    public void setUnReadSystem(long unReadSystem) {
        this.unReadSystem = unReadSystem;
    }
}
