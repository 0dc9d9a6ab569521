/*
 * Wraps a list of labels, each an int id and a name. There are no setters, so the list stays null
 * unless it is filled from outside this class.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class EvalueateLableBean {
    private List<LabelsBean> Labels;

    public List<LabelsBean> getLabels() {
        return Labels;
    }

    public static class LabelsBean {
        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }
    }
}
