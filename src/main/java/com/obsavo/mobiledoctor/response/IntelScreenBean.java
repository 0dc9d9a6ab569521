/*
 * A Serializable pair of a title and a list of integer labels. The list holds boxed Integers, so a
 * null element throws when it is unboxed.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;
import java.util.List;

public class IntelScreenBean implements Serializable {
    private static final long serialVersionUID = -6987470337471101346L;

    private String Title;
    private List<Integer> Labels;

    public String getTitle() {
        return Title;
    }

    public List<Integer> getLabels() {
        return Labels;
    }
}
