/*
 * Integer constants 0 to 4 that MainTab uses as tab positions.
 */
package com.obsavo.mobiledoctor.fragments.main;

public interface MainTabIndex {

    int TAB_INDEX_0 = 0;
    int TAB_INDEX_1 = 1;
    int TAB_INDEX_2 = 2;
    int TAB_INDEX_3 = 3;
    int TAB_INDEX_4 = 4;
}
