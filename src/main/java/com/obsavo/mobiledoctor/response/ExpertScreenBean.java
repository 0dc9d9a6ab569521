/*
 * Filter data: a list of items, each with an id, a name and a list of expertises, and both levels
 * carrying a select flag. Only ExpertisesBean is Serializable, so a single expertise can pass
 * through Java serialization while an item or the whole list cannot.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;
import java.util.List;

public class ExpertScreenBean {
    private List<ItemsBean> Items;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public static class ItemsBean {
        private int Id;
        private String Name;
        private List<ExpertisesBean> Expertises;
        /**
         * Item and expertise flags are separate; nothing here derives an item's flag from its
         * expertises or the other way round.
         */
        private boolean select;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public List<ExpertisesBean> getExpertises() {
            return Expertises;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class ExpertisesBean implements Serializable {
            /**
             * This value only has to stay stable for this class; the same number appearing in
             * other beans does not link those classes.
             */
            private static final long serialVersionUID = -6987470337471101346L;

            private int Id;
            private String Name;
            private boolean select;

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
