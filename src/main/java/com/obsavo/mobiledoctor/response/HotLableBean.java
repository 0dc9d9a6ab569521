/*
 * Holds a list of label strings, which is null until filled.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class HotLableBean {
    private List<String> Labels;

    public List<String> getLabels() {
        return Labels;
    }
}
