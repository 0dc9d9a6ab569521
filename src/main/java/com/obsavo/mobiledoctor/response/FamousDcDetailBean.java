/*
 * Extends the doctor list item with an agenda: a list of dates, each marked as reservable or not
 * and carrying a select flag.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;
import java.util.List;

public class FamousDcDetailBean extends DoctorListDataBean.ItemsBean {
    private List<AgendaBean> Agenda;

    public List<AgendaBean> getAgenda() {
        return Agenda;
    }

    public static class AgendaBean implements Serializable {
        private static final long serialVersionUID = -6987470337471101346L;

        private String Date;
        private boolean IsReservation;
        /**
         * The only mutable agenda field; Date and IsReservation have no setters.
         */
        private boolean select;

        public String getDate() {
            return Date;
        }

        /**
         * The name is isIsReservation because the is prefix is added to a field already called
         * IsReservation; callers must use that exact name.
         */
        public boolean isIsReservation() {
            return IsReservation;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
