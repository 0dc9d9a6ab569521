/*
 * Carries a rating for an order: an order number, an integer star count, a remark and a list of
 * integer labels.
 */
package com.obsavo.mobiledoctor.request;

import java.util.List;

public class EvaluateDoctorRequest {
    /**
     * OrderNumber : 123456
     * Star : 5
     * Remark : wuwuw
     * Labels : [1,2,3]
     */

    private String OrderNumber;
    /**
     * Star is not bounded here; the sample uses 5, and it reads 0 if never set.
     */
    private int Star;
    private String Remark;

    /**
     * The Labels accessors sit above the field declaration, which Java allows; setLabels stores
     * the given list itself, not a copy.
     */
    public List<Integer> getLabels() {
        return Labels;
    }

    public void setLabels(List<Integer> labels) {
        Labels = labels;
    }

    private List<Integer> Labels;

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public int getStar() {
        return Star;
    }

    public void setStar(int Star) {
        this.Star = Star;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

}
