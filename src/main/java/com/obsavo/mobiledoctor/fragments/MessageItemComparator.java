/*
 * Stateless singleton Comparator that orders DoctorListMsg items by delegating to
 * MessageListFragment.compareByTime; one shared INSTANCE serves every caller because it holds no
 * fields.
 */
package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.database.DoctorListMsg;

import java.util.Comparator;

final class MessageItemComparator implements Comparator {
    private static final MessageItemComparator INSTANCE = new MessageItemComparator();

    private MessageItemComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return MessageListFragment.compareByTime((DoctorListMsg) obj, (DoctorListMsg) obj2);
    }
}
