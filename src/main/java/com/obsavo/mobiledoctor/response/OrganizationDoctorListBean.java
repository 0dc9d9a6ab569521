/*
 * Represents one page of doctor entries: paging counters and flags on the outer class, plus a list
 * of ItemsBean. Each ItemsBean carries a doctor's profile text, ids, price, expertise list, case
 * list and a select flag. Every value is stored as given, and no method computes TotalPages,
 * HasNextPage or HasPreviousPage from the other counters, so they agree only if whoever fills the
 * object makes them agree. All four classes implement Serializable with one shared
 * serialVersionUID.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;
import java.util.List;

public class OrganizationDoctorListBean implements Serializable {
    private static final long serialVersionUID = -6987470337471101346L;

    /**
     * For example, with TotalCount 45 and PageSize 10, TotalPages reads 5 only if it was set to 5.
     * Setting PageIndex changes neither HasPreviousPage nor HasNextPage.
     */
    private int PageIndex;
    private int PageSize;
    private int TotalCount;
    private int TotalPages;
    /**
     * IndexFrom is stored apart from PageIndex, and no method here uses it to offset or check
     * anything.
     */
    private int IndexFrom;
    private boolean HasPreviousPage;
    private boolean HasNextPage;
    /**
     * Null until setItems is called, and the setter keeps the caller's list reference. Check for
     * null before iterating over getItems().
     */
    private List<ItemsBean> Items;

    public boolean isHasPreviousPage() {
        return HasPreviousPage;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        HasPreviousPage = hasPreviousPage;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }

    public int getIndexFrom() {
        return IndexFrom;
    }

    public void setIndexFrom(int indexFrom) {
        IndexFrom = indexFrom;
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

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * Fields such as DoctorCases and DoctorExpertise are declared after methods that use them.
     * Java resolves fields across the whole class body, so their position does not change
     * behaviour.
     */
    public static class ItemsBean implements Serializable {
        private static final long serialVersionUID = -6987470337471101346L;

        private String BIO;
        private String Tag;
        private String AvatarUrl;
        private String Name;
        private String JobPost;
        private int Id;
        private int OrgUserId;
        private int Kind;
        private int UserId;
        /**
         * A double here, so fractional prices survive, while OrgDoctorBean holds the same-named
         * price as an int. Copying into that type needs an explicit cast that drops the fraction,
         * so 99.5 becomes 99.
         */
        private double FTFPrice;
        /**
         * Two accessor pairs read and write this one field: isSubOrg with setSubOrg, and
         * isIsSubOrg with setIsSubOrg. A value set through either pair is visible through both.
         */
        private boolean IsSubOrg;
        /**
         * No other member reads or writes this flag. It starts false on each new instance and
         * changes only through setSelect.
         */
        private boolean select;


        /**
         * 擅长领域
         */
        private String ResultBio;

        /**
         * Returns the list stored by setDoctorCases, or null if that setter was never called. The
         * backing field is declared further down.
         */
        public List<DoctorCasesBean> getDoctorCases() {
            return DoctorCases;
        }

        public void setDoctorCases(List<DoctorCasesBean> doctorCases) {
            DoctorCases = doctorCases;
        }

        /**
         * 临床表现
         */
        private String ExpertiseBio;
        /**
         * 个案介绍
         */
        private String SocietyPluralismBio;
        /**
         * 工作室介绍
         */
        private String WorkBio;
        /**
         * 咨询工作前
         */
        private String JobPostTitle;
        /**
         * 专业经历
         */
        private String Experience;

        /**
         * Case entries, each tying a DoctorId to a CasesId and a name. The setter stores the list
         * reference as given.
         */
        private List<DoctorCasesBean> DoctorCases;

        public String getResultBio() {
            return ResultBio;
        }

        public void setResultBio(String resultBio) {
            ResultBio = resultBio;
        }

        public String getExpertiseBio() {
            return ExpertiseBio;
        }

        public void setExpertiseBio(String expertiseBio) {
            ExpertiseBio = expertiseBio;
        }

        public String getSocietyPluralismBio() {
            return SocietyPluralismBio;
        }

        public void setSocietyPluralismBio(String societyPluralismBio) {
            SocietyPluralismBio = societyPluralismBio;
        }

        public String getWorkBio() {
            return WorkBio;
        }

        public void setWorkBio(String workBio) {
            WorkBio = workBio;
        }

        public String getJobPostTitle() {
            return JobPostTitle;
        }

        public void setJobPostTitle(String jobPostTitle) {
            JobPostTitle = jobPostTitle;
        }


        public String getExperience() {
            return Experience;
        }

        public void setExperience(String experience) {
            Experience = experience;
        }

        public boolean isSubOrg() {
            return IsSubOrg;
        }

        public void setSubOrg(boolean subOrg) {
            IsSubOrg = subOrg;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Uses the DoctorExpertiseBean nested in this ItemsBean, which is a separate class from
         * OrgDoctorBean.DoctorExpertiseBean. Entries cannot move between the two lists without
         * building new objects.
         */
        private List<DoctorExpertiseBean> DoctorExpertise;

        public String getBIO() {
            return BIO;
        }

        public void setBIO(String BIO) {
            this.BIO = BIO;
        }

        public String getTag() {
            return Tag;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getJobPost() {
            return JobPost;
        }

        public void setJobPost(String JobPost) {
            this.JobPost = JobPost;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getOrgUserId() {
            return OrgUserId;
        }

        public void setOrgUserId(int OrgUserId) {
            this.OrgUserId = OrgUserId;
        }

        public int getKind() {
            return Kind;
        }

        public void setKind(int Kind) {
            this.Kind = Kind;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public double getFTFPrice() {
            return FTFPrice;
        }

        public void setFTFPrice(double FTFPrice) {
            this.FTFPrice = FTFPrice;
        }

        public boolean isIsSubOrg() {
            return IsSubOrg;
        }

        public void setIsSubOrg(boolean IsSubOrg) {
            this.IsSubOrg = IsSubOrg;
        }

        public List<DoctorExpertiseBean> getDoctorExpertise() {
            return DoctorExpertise;
        }

        public void setDoctorExpertise(List<DoctorExpertiseBean> DoctorExpertise) {
            this.DoctorExpertise = DoctorExpertise;
        }

        /**
         * Holds one case entry of a doctor and is serialized with the same serialVersionUID as its
         * enclosing types.
         */
        public static class DoctorCasesBean implements Serializable {
            private static final long serialVersionUID = -6987470337471101346L;

            private int DoctorId;
            private int CasesId;
            private String Name;

            public int getDoctorId() {
                return DoctorId;
            }

            public void setDoctorId(int DoctorId) {
                this.DoctorId = DoctorId;
            }

            public int getCasesId() {
                return CasesId;
            }

            public void setCasesId(int CasesId) {
                this.CasesId = CasesId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        public static class DoctorExpertiseBean implements Serializable {

            private static final long serialVersionUID = -6987470337471101346L;

            private int DoctorId;
            private int ExpertiseId;
            private String Name;

            public int getDoctorId() {
                return DoctorId;
            }

            public void setDoctorId(int DoctorId) {
                this.DoctorId = DoctorId;
            }

            public int getExpertiseId() {
                return ExpertiseId;
            }

            public void setExpertiseId(int ExpertiseId) {
                this.ExpertiseId = ExpertiseId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
