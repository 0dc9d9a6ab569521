/*
 * Carries a paged query: a city id, a kind string, a page index, a start index and a list of
 * expertise ids, with getters and setters only.
 */
package com.obsavo.mobiledoctor.request;

import java.util.List;

public class IntelGuideRequest {

    /**
     * CityId : 0
     * Kind : consult #type 是 consult 还是 activity
     * PageIndex : 1
     * IndexFrom : 0
     * ExpertiseIds : [10,20,30]
     */

    private int CityId;
    private String Kind;
    /**
     * PageIndex and IndexFrom are separate ints; the sample starts pages at 1 and IndexFrom at 0.
     */
    private int PageIndex;
    private int IndexFrom;
    /**
     * setExpertiseIds stores the given list itself, so later changes to that list show in this
     * request.
     */
    private List<Integer> ExpertiseIds;

    public int getCityId() {
        return CityId;
    }

    public void setCityId(int CityId) {
        this.CityId = CityId;
    }

    public String getKind() {
        return Kind;
    }

    public void setKind(String Kind) {
        this.Kind = Kind;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getIndexFrom() {
        return IndexFrom;
    }

    public void setIndexFrom(int IndexFrom) {
        this.IndexFrom = IndexFrom;
    }

    public List<Integer> getExpertiseIds() {
        return ExpertiseIds;
    }

    public void setExpertiseIds(List<Integer> ExpertiseIds) {
        this.ExpertiseIds = ExpertiseIds;
    }
}
