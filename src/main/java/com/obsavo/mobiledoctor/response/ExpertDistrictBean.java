/*
 * Two-level location data: a flat list of hot cities and a list of provinces, each holding its own
 * cities. The location fields have getters only. Each city and each province also carries a
 * mutable select flag that callers toggle on the same object, rather than keeping a separate
 * selection set. One CitysBean type serves both the hot-city list and every province's city list.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class ExpertDistrictBean {
    private List<CitysBean> HotCitys;
    private List<ProvinceCitysBean> ProvinceCitys;

    public List<CitysBean> getHotCitys() {
        return HotCitys;
    }

    public List<ProvinceCitysBean> getProvinceCitys() {
        return ProvinceCitys;
    }

    /**
     * Shared by HotCitys and each province's Citys, so code that reads a city handles both lists
     * the same way.
     */
    public static class CitysBean {
        private int CityId;
        private String CityName;
        /**
         * Starts false and is the only CitysBean field with a setter.
         */
        private boolean select;

        public int getCityId() {
            return CityId;
        }

        public String getCityName() {
            return CityName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class ProvinceCitysBean {
        private int ProvinceId;
        private String ProvinceName;
        private List<CitysBean> Citys;
        /**
         * The province flag is independent of its cities' flags; nothing here keeps them in step,
         * so a caller that changes one must update the others itself.
         */
        private boolean select;

        public int getProvinceId() {
            return ProvinceId;
        }

        /**
         * Unlike CitysBean, the province fields have setters, so a province entry can be built in
         * code as well as read.
         */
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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
