/*
 * The outer type has no members; it only groups the serializable city item type.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;

public class CityBean {
    /**
     * Serializable city entry with code, name and province name, all readable and writable.
     */
    public static class ItemsBean implements Serializable {
        /**
         * Fixed serialization version id; changing it breaks reading previously serialized cities.
         */
        private static final long serialVersionUID = -6987470337471101346L;

        /**
         * The code is an int, so any leading zeros are lost and it must be converted to text where
         * a String city id is needed.
         */
        private int Code;
        private String Name;
        private String ProvinceName;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }
    }
}
