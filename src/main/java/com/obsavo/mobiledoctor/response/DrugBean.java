/*
 * The outer class has no members; only its nested DrugsBean holds an int id and a name, both
 * read-only.
 */
package com.obsavo.mobiledoctor.response;

public class DrugBean {
    public static class DrugsBean {
        private int Id;
        private String SimpleName;

        public int getId() {
            return Id;
        }

        public String getSimpleName() {
            return SimpleName;
        }
    }
}
