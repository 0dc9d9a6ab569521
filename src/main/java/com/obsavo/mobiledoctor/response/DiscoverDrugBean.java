/*
 * Models one page of drug records parsed from JSON with Gson: paging counters and flags at the top
 * level, plus a list of drug entries, each a DataBean made of descriptive text fields.
 * objectFromData turns a JSON string into the page object, and Gson fills the nested list of
 * DataBean entries in the same pass; DataBean.objectFromData parses a single entry on its own.
 * Gson matches JSON keys to field names, so the field names here, including their capitalization
 * and spelling, define the expected input format.
 */
package com.obsavo.mobiledoctor.response;

import com.google.gson.Gson;

import java.util.List;

public class DiscoverDrugBean {

    /**
     * Paging values are kept exactly as parsed or set; nothing here recomputes TotalPages from
     * TotalCount and PageSize, or checks that the flags agree with PageIndex.
     */
    private boolean HasNextPage;
    private boolean HasPreviousPage;
    private int PageIndex;
    private int PageSize;
    private int TotalCount;
    private int TotalPages;
    /**
     * Unlike the capitalized paging fields, this list is named in lower case, so Gson reads it
     * only from a key spelled "data"; if that key is absent the list is left null rather than
     * empty.
     */
    private List<DataBean> data;

    /**
     * Builds a fresh Gson on each call. A null argument yields null, malformed JSON throws Gson's
     * JsonSyntaxException, and keys missing from the input leave ints at 0, booleans false and
     * objects null.
     */
    public static DiscoverDrugBean objectFromData(String str) {

        return new Gson().fromJson(str, DiscoverDrugBean.class);
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean HasNextPage) {
        this.HasNextPage = HasNextPage;
    }

    public boolean isHasPreviousPage() {
        return HasPreviousPage;
    }

    public void setHasPreviousPage(boolean HasPreviousPage) {
        this.HasPreviousPage = HasPreviousPage;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setTotalPages(int TotalPages) {
        this.TotalPages = TotalPages;
    }

    /**
     * Returns the stored list itself, so callers that add or remove entries change this page
     * object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String ApprovalNumber;
        private String Category;
        private String DrugImageUrl;
        private String Effect;
        private String EnglishName;
        /**
         * Gson matches this field to its JSON key by its exact spelling, so renaming the field
         * would stop Gson from filling it.
         */
        private String FisrtLetter;
        private String Forbidden;
        private String GoodsName;
        /**
         * Id and Deleted are primitive ints, so absent keys read as 0; Deleted is kept as a
         * number, and this class does not interpret it.
         */
        private int Id;
        private String Ingredient;
        private String Interact;
        private String Manufacturing;
        private String Name;
        private String Notice;
        private String SimpleName;
        private String Symptom;
        private String Toxicology;
        private String Warn;
        private String WayQuality;
        private int Deleted;

        /**
         * Follows the same parsing rules as the outer objectFromData, but takes one entry's JSON
         * object rather than a whole page.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getApprovalNumber() {
            return ApprovalNumber;
        }

        public void setApprovalNumber(String ApprovalNumber) {
            this.ApprovalNumber = ApprovalNumber;
        }

        public String getEffect() {
            return Effect;
        }

        public void setEffect(String Effect) {
            this.Effect = Effect;
        }

        public String getForbidden() {
            return Forbidden;
        }

        public void setForbidden(String Forbidden) {
            this.Forbidden = Forbidden;
        }

        public String getIngredient() {
            return Ingredient;
        }

        public void setIngredient(String Ingredient) {
            this.Ingredient = Ingredient;
        }

        public String getInteract() {
            return Interact;
        }

        public void setInteract(String Interact) {
            this.Interact = Interact;
        }

        public String getManufacturing() {
            return Manufacturing;
        }

        public void setManufacturing(String Manufacturing) {
            this.Manufacturing = Manufacturing;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNotice() {
            return Notice;
        }

        public void setNotice(String Notice) {
            this.Notice = Notice;
        }

        public String getSimpleName() {
            return SimpleName;
        }

        public void setSimpleName(String simpleName) {
            this.SimpleName = simpleName;
        }

        public String getEnglishName() {
            return EnglishName;
        }

        public void setEnglishName(String EnglishName) {
            this.EnglishName = EnglishName;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getSymptom() {
            return Symptom;
        }

        public void setSymptom(String Symptom) {
            this.Symptom = Symptom;
        }

        public String getToxicology() {
            return Toxicology;
        }

        public void setToxicology(String Toxicology) {
            this.Toxicology = Toxicology;
        }

        public String getWarn() {
            return Warn;
        }

        public void setWarn(String Warn) {
            this.Warn = Warn;
        }

        public String getWayQuality() {
            return WayQuality;
        }

        public void setWayQuality(String WayQuality) {
            this.WayQuality = WayQuality;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        public String getDrugImageUrl() {
            return DrugImageUrl;
        }

        public void setDrugImageUrl(String DrugImageUrl) {
            this.DrugImageUrl = DrugImageUrl;
        }

        public int getDeleted() {
            return Deleted;
        }

        public void setDeleted(int deleted) {
            this.Deleted = deleted;
        }

        /**
         * The getter and setter names follow the field's stored spelling.
         */
        public String getFisrtLetter() {
            return FisrtLetter;
        }

        public void setFisrtLetter(String fisrtLetter) {
            FisrtLetter = fisrtLetter;
        }
    }
}
