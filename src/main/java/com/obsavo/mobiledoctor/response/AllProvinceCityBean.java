package com.obsavo.mobiledoctor.response;

/**
 * A province with its cities, as the province list sends it: this name stands on ProvinceCityBean.
 */
public class AllProvinceCityBean extends ProvinceCityBean {
}
