/*
 * Holds a chart description: a title plus two lists of axis entries, one for the horizontal axis
 * and one for the vertical axis. Values are stored exactly as set, with no checks, copies or
 * derived fields, so each list stays null until it is set.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class CoreChartBean {

    private String Title;
    private List<AxisXBean> AxisX;
    private List<AxisYBean> AxisY;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Returns the stored list reference itself, so any change made through it shows up in this
     * object.
     */
    public List<AxisXBean> getAxisX() {
        return AxisX;
    }

    public void setAxisX(List<AxisXBean> AxisX) {
        this.AxisX = AxisX;
    }

    public List<AxisYBean> getAxisY() {
        return AxisY;
    }

    public void setAxisY(List<AxisYBean> AxisY) {
        this.AxisY = AxisY;
    }

    /**
     * One horizontal-axis entry pairs a date string with a numeric kind and its display name; the
     * date is kept as text and is not parsed.
     */
    public static class AxisXBean {

        private String Date;
        private int Kind;
        private String KindName;

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public int getKind() {
            return Kind;
        }

        public void setKind(int Kind) {
            this.Kind = Kind;
        }

        public String getKindName() {
            return KindName;
        }

        public void setKindName(String KindName) {
            this.KindName = KindName;
        }
    }

    /**
     * Carries the same kind and name pair as the horizontal entry, but without a date.
     */
    public static class AxisYBean {

        private int Kind;
        private String KindName;

        public int getKind() {
            return Kind;
        }

        public void setKind(int Kind) {
            this.Kind = Kind;
        }

        public String getKindName() {
            return KindName;
        }

        public void setKindName(String KindName) {
            this.KindName = KindName;
        }
    }
}
