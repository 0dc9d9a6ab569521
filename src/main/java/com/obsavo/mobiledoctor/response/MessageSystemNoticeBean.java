/*
 * A system notice with an int type, title, content, time, URL and a list of records that each
 * carry only a drug name. Every field is read-only and stays null or zero until filled.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class MessageSystemNoticeBean {
    private int Type;
    private String Title;
    private String Content;
    private String Time;
    private String Url;
    /**
     * Can be null rather than empty when it is not filled, so check it before iterating.
     */
    private List<RecordsBean> Records;

    public int getType() {
        return Type;
    }

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }

    public String getTime() {
        return Time;
    }

    public String getUrl() {
        return Url;
    }

    public List<RecordsBean> getRecords() {
        return Records;
    }

    public static class RecordsBean {
        private String DrugName;

        public String getDrugName() {
            return DrugName;
        }
    }
}
