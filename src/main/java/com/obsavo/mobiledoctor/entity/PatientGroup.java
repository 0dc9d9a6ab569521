/*
 * Pairs a numeric group id with a display name; the no-argument constructor leaves the id at 0 and
 * the name null.
 */
package com.obsavo.mobiledoctor.entity;

public class PatientGroup {
    public long mGroupId;
    public String mGroupName;

    public PatientGroup() {
    }

    public PatientGroup(long groupId, String groupName) {
        mGroupId = groupId;
        mGroupName = groupName;
    }
}
