/*
 * Describes one selectable label that belongs to a group, with a sort sequence and a selection
 * flag. It implements Serializable so that instances can pass through Java serialization.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;

public class DiseaseKindMarkBean implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -6987470337471101346L;

    private int LabelId;
    private String LabelName;
    private int GroupId;
    private int Sequence;
    /**
     * Defaults to false; it is written through setSelect and read through isSelect.
     */
    private boolean isSelect;

    public int getLabelId() {
        return LabelId;
    }

    public void setLabelId(int LabelId) {
        this.LabelId = LabelId;
    }

    public String getLabelName() {
        return LabelName;
    }

    public void setLabelName(String LabelName) {
        this.LabelName = LabelName;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int GroupId) {
        this.GroupId = GroupId;
    }

    public int getSequence() {
        return Sequence;
    }

    public void setSequence(int Sequence) {
        this.Sequence = Sequence;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
