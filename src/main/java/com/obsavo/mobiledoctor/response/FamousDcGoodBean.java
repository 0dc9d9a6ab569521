/*
 * A list of items, each with an id, a name and a select flag. Unlike most beans here, every item
 * field has a setter, so items can be built in code as well as read.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class FamousDcGoodBean {
    private List<ItemsBean> Items;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public static class ItemsBean {
        private int Id;
        private String Name;
        /**
         * Starts false until setSelect is called.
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
