/*
 * One day of medication records: a date, total and taken counts, and time slots, each with its own
 * list of drug records. Counts are stored as received; nothing here checks that TakeCount matches
 * the records marked TakeMedicine or stays within AllCount. Only the day's select flag can change.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class MedicationRecordBean {
    private String Date;
    private int AllCount;
    private int TakeCount;
    private List<TimesBean> Times;
    /**
     * Starts false; setSelect is the only setter across the three classes.
     */
    private boolean select;

    public String getDate() {
        return Date;
    }

    public int getAllCount() {
        return AllCount;
    }

    public int getTakeCount() {
        return TakeCount;
    }

    public List<TimesBean> getTimes() {
        return Times;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class TimesBean {
        private String Time;
        private List<RecordsBean> Records;

        public String getTime() {
            return Time;
        }

        public List<RecordsBean> getRecords() {
            return Records;
        }

        public static class RecordsBean {
            private int Id;
            private String DrugName;
            /**
             * Dosage is an int here, while NewMedicineBean keeps it as a String and
             * UseMedicineRemindDetailBean as a float.
             */
            private int Dosage;
            private boolean TakeMedicine;

            public int getId() {
                return Id;
            }

            public String getDrugName() {
                return DrugName;
            }

            public int getDosage() {
                return Dosage;
            }

            public boolean isTakeMedicine() {
                return TakeMedicine;
            }
        }
    }
}
