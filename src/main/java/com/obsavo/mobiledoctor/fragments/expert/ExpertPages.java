/*
 * Zero-based index constants naming the first three pages, 0 through 2.
 */
package com.obsavo.mobiledoctor.fragments.expert;

public interface ExpertPages {
    int FIRST_PAGE = 0;
    int SECOND_PAGE = 1;
    int THIRD_PAGE = 2;
}
