/*
 * Chart data: a title and a list of results, each with an id, a creation time string and an int
 * score. Both classes implement Serializable, so the whole object, including the result list when
 * its list type is serializable, can go through Java serialization.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;
import java.util.List;

public class GaugeChartBean implements Serializable {
    private static final long serialVersionUID = -6987470337471101346L;

    private String Title;
    private List<ResultsBean> Results;

    public String getTitle() {
        return Title;
    }

    public List<ResultsBean> getResults() {
        return Results;
    }

    public static class ResultsBean implements Serializable {
        private static final long serialVersionUID = -6987470337471101346L;

        private int Id;
        private String CreateTime;
        /**
         * A plain int score; nothing here bounds its range.
         */
        private int Score;

        public int getId() {
            return Id;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getScore() {
            return Score;
        }
    }
}
