/*
 * Holds a province with its id, name and city list, and each province or city carries its own flag
 * marking it as chosen. Both classes are Serializable with the shared serialVersionUID.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;
import java.util.List;

public class ProvinceCityBean implements Serializable {

    private static final long serialVersionUID = -6987470337471101346L;


    /**
     * Separate from the cities' flags. setSelected here changes none of them, so a province and
     * its cities are marked independently.
     */
    private boolean isSelected;
    private int ProvinceId;
    private String ProvinceName;
    /**
     * Null until setCitys is called, and the stored list is the caller's own reference.
     */
    private List<CitysBean> Citys;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(int ProvinceId) {
        this.ProvinceId = ProvinceId;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }

    public List<CitysBean> getCitys() {
        return Citys;
    }

    public void setCitys(List<CitysBean> Citys) {
        this.Citys = Citys;
    }

    public static class CitysBean implements Serializable {

        private static final long serialVersionUID = -6987470337471101346L;


        /**
         * Starts false for each new city and changes only through setSelected.
         */
        private boolean isSelected;

        private int CityId;
        private String CityName;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getCityId() {
            return CityId;
        }

        public void setCityId(int CityId) {
            this.CityId = CityId;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }
    }
}
