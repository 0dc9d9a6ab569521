/*
 * Read-only order state change with no setters, so orderNumber and stateName start null and state
 * starts at 0.
 */
package com.obsavo.mobiledoctor.entitys;

/**
 * 订单状态变化
 */
public class ServiceChangeEvent {
    private String orderNumber;
    private int state;
    private String stateName;

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }
}
