/*
 * Lists of municipalities and of provinces. Each municipality is a city id and a name; each
 * province is an id, a name and a DirectCity flag. Unlike ExpertDistrictBean, provinces here hold
 * no city list and have no select flag.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class OpenProvinceCityBean {
    private List<MunicipalitiesBean> Municipalities;
    private List<ProvinceCitysBean> ProvinceCitys;

    public List<MunicipalitiesBean> getMunicipalities() {
        return Municipalities;
    }

    public List<ProvinceCitysBean> getProvinceCitys() {
        return ProvinceCitys;
    }

    /**
     * A type separate from ProvinceCitysBean, so a municipality's id is a CityId, not a
     * ProvinceId.
     */
    public static class MunicipalitiesBean {
        private int CityId;
        private String CityName;

        public int getCityId() {
            return CityId;
        }

        public String getCityName() {
            return CityName;
        }
    }

    public static class ProvinceCitysBean {
        private int ProvinceId;
        private String ProvinceName;
        /**
         * Has a setter but no getter, so it can be written in code but not read back through this
         * class.
         */
        private boolean DirectCity;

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

        public void setDirectCity(boolean DirectCity) {
            this.DirectCity = DirectCity;
        }
    }
}
