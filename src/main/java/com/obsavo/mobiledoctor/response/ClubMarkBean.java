/*
 * A catalogue name with its labels, each label holding an id, a name and a selectable flag.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class ClubMarkBean {
    /**
     * The catalogue name is read-only here; only labels carry setters.
     */
    private String CatelogName;
    private List<LabelsBean> Labels;

    public String getCatelogName() {
        return CatelogName;
    }

    public List<LabelsBean> getLabels() {
        return Labels;
    }

    /**
     * Static nested label; unlike its catalogue, every field has a setter, so callers can build or
     * change labels.
     */
    public static class LabelsBean {
        private int Id;
        private String Name;
        /**
         * Lower-case select, with a getter and setter and a default of false, records whether the
         * label is chosen.
         */
        private boolean select;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
