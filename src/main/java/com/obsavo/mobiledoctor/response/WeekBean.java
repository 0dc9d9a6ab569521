/*
 * A mutable day entry with an int code, a name and a select flag, each with a setter; select
 * starts false.
 */
package com.obsavo.mobiledoctor.response;

public class WeekBean {
    private int Code;
    private String Name;
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
