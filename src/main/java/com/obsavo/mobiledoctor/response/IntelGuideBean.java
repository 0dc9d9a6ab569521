/*
 * Holds one page of profile records. The outer class has paging counters plus a list of ItemsBean.
 * Each ItemsBean is a large flat record that also points to a QualificationBean, a HospitalBean
 * and four lists of small nested beans for expertise, services, authentication labels and cases,
 * and DoctorServiceBean goes one level deeper with its own list of DoctorChildServicesBean. All
 * classes are passive field holders with getters and setters. Nothing computes, validates or links
 * values across levels, so ids repeated at several levels match only if whoever fills the bean
 * makes them match; unset numbers read 0, booleans false and references null.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class IntelGuideBean {

    /**
     * Paging counters are independent ints with no cross-checks; IndexFrom, PageIndex and
     * TotalPages are stored as given, and TotalCount is not compared with the length of Items.
     */
    private int IndexFrom;
    /**
     * HasPreviousPage and HasNextPage are stored flags, not derived from PageIndex and TotalPages,
     * so they can contradict those values if set inconsistently.
     */
    private boolean HasPreviousPage;
    private boolean HasNextPage;
    private int PageIndex;
    private int PageSize;
    private int TotalCount;
    private int TotalPages;
    /**
     * Null until set; the getter hands back the stored list itself, so adding or removing entries
     * through it changes this bean.
     */
    private List<ItemsBean> Items;

    public int getIndexFrom() {
        return IndexFrom;
    }

    public void setIndexFrom(int IndexFrom) {
        this.IndexFrom = IndexFrom;
    }

    public boolean isHasPreviousPage() {
        return HasPreviousPage;
    }

    public void setHasPreviousPage(boolean HasPreviousPage) {
        this.HasPreviousPage = HasPreviousPage;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean HasNextPage) {
        this.HasNextPage = HasNextPage;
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
     * One profile record. Several values exist at more than one level and are kept separately:
     * HospitalId here versus Hospital.Id, ProvinceId and CityId here versus the same fields in
     * HospitalBean, and the String Hospital inside QualificationBean versus the HospitalBean
     * object. Changing one never updates the others.
     */
    public static class ItemsBean {

        private String AvatarUrl;
        /**
         * UserId and Id are two distinct ints with no relation enforced; nested beans carry their
         * own DoctorId fields, which are not filled from either.
         */
        private int UserId;
        private int Id;
        /**
         * UserNumber is a string even though UserId is an int, and the two are never compared or
         * converted here.
         */
        private String UserNumber;
        private String Name;
        /**
         * Gender, Status, Kind and SourceId are bare int codes; the class defines no allowed
         * values, and an unset code reads 0, which can't be told apart from an explicit 0.
         */
        private int Gender;
        /**
         * Dates and times here are kept as text and never parsed, so an invalid or empty string is
         * stored as readily as a valid one; any format rule lives with the code that produces or
         * reads them.
         */
        private String BirthDate;
        /**
         * Phone and Email are stored as given with no format check; a null or empty value is kept
         * as is.
         */
        private String Phone;
        private String Email;
        private int Status;
        private String ApplyTime;
        private String CreateTime;
        private String UpdateTime;
        private int Sequence;
        private int SourceId;
        private String SourceName;
        private int Kind;
        /**
         * Stored as an opaque string; nothing here builds or checks its content.
         */
        private String QRContent;
        private int HospitalId;
        private int ProvinceId;
        private int CityId;
        /**
         * Defaults to false when never set, so a missing value and an explicit false look the
         * same; the getter keeps the doubled prefix isIsInsurance, and callers must use that exact
         * name.
         */
        private boolean IsInsurance;
        private int AssistantId;
        /**
         * Held as one ready-made string that is not assembled from ProvinceId and CityId, so it
         * can disagree with them.
         */
        private String ProvinceCityName;
        /**
         * Null unless set; callers reading nested fields such as getQualification().getHospital()
         * must check for null first or get a NullPointerException.
         */
        private QualificationBean Qualification;
        /**
         * All four lists start null rather than empty, so iterating over one that was never set
         * throws NullPointerException; like Items, they are stored and returned by reference.
         */
        private List<DoctorExpertiseBean> DoctorExpertise;
        private List<DoctorServiceBean> DoctorService;
        private List<DoctorAuthLabelBean> DoctorAuthLabel;
        private List<DoctorCasesBean> DoctorCases;
        /**
         * Defaults to false and is read through isIsLocked with its doubled prefix.
         */
        private boolean IsLocked;
        /**
         * Object form of the hospital, separate from the HospitalId int above; a non-zero
         * HospitalId with a null Hospital is possible because nothing ties the two together.
         */
        private HospitalBean Hospital;

        public String getProvinceCityName() {
            return ProvinceCityName;
        }

        /**
         * Assigns without this. because the parameter's lower-case name differs from the field; a
         * parameter with the same capitalized name would shadow the field and need
         * this.ProvinceCityName.
         */
        public void setProvinceCityName(String provinceCityName) {
            ProvinceCityName = provinceCityName;
        }

        public QualificationBean getQualification() {
            return Qualification;
        }

        public void setQualification(QualificationBean qualification) {
            Qualification = qualification;
        }

        public HospitalBean getHospital() {
            return Hospital;
        }

        public void setHospital(HospitalBean hospital) {
            Hospital = hospital;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getUserNumber() {
            return UserNumber;
        }

        public void setUserNumber(String UserNumber) {
            this.UserNumber = UserNumber;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public String getBirthDate() {
            return BirthDate;
        }

        public void setBirthDate(String BirthDate) {
            this.BirthDate = BirthDate;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getApplyTime() {
            return ApplyTime;
        }

        public void setApplyTime(String ApplyTime) {
            this.ApplyTime = ApplyTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public int getSequence() {
            return Sequence;
        }

        public void setSequence(int Sequence) {
            this.Sequence = Sequence;
        }

        public int getSourceId() {
            return SourceId;
        }

        public void setSourceId(int SourceId) {
            this.SourceId = SourceId;
        }

        public String getSourceName() {
            return SourceName;
        }

        public void setSourceName(String SourceName) {
            this.SourceName = SourceName;
        }

        public int getKind() {
            return Kind;
        }

        public void setKind(int Kind) {
            this.Kind = Kind;
        }

        public boolean isIsLocked() {
            return IsLocked;
        }

        public void setIsLocked(boolean IsLocked) {
            this.IsLocked = IsLocked;
        }

        public int getProvinceId() {
            return ProvinceId;
        }

        public void setProvinceId(int ProvinceId) {
            this.ProvinceId = ProvinceId;
        }

        public int getCityId() {
            return CityId;
        }

        public void setCityId(int CityId) {
            this.CityId = CityId;
        }

        public boolean isIsInsurance() {
            return IsInsurance;
        }

        public void setIsInsurance(boolean IsInsurance) {
            this.IsInsurance = IsInsurance;
        }

        public int getAssistantId() {
            return AssistantId;
        }

        public void setAssistantId(int AssistantId) {
            this.AssistantId = AssistantId;
        }

        public String getQRContent() {
            return QRContent;
        }

        public void setQRContent(String QRContent) {
            this.QRContent = QRContent;
        }

        public int getHospitalId() {
            return HospitalId;
        }

        public void setHospitalId(int HospitalId) {
            this.HospitalId = HospitalId;
        }

        public List<DoctorExpertiseBean> getDoctorExpertise() {
            return DoctorExpertise;
        }

        public void setDoctorExpertise(List<DoctorExpertiseBean> DoctorExpertise) {
            this.DoctorExpertise = DoctorExpertise;
        }

        public List<DoctorServiceBean> getDoctorService() {
            return DoctorService;
        }

        public void setDoctorService(List<DoctorServiceBean> DoctorService) {
            this.DoctorService = DoctorService;
        }

        public List<DoctorAuthLabelBean> getDoctorAuthLabel() {
            return DoctorAuthLabel;
        }

        public void setDoctorAuthLabel(List<DoctorAuthLabelBean> DoctorAuthLabel) {
            this.DoctorAuthLabel = DoctorAuthLabel;
        }

        public List<DoctorCasesBean> getDoctorCases() {
            return DoctorCases;
        }

        public void setDoctorCases(List<DoctorCasesBean> DoctorCases) {
            this.DoctorCases = DoctorCases;
        }

        /**
         * Links a case entry to a DoctorId by number only; the id is not checked against the Id of
         * the enclosing ItemsBean.
         */
        public static class DoctorCasesBean {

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


        /**
         * Qualification and profile text for one record; Hospital here is a plain String,
         * unrelated in code to the HospitalBean on the enclosing record.
         */
        public static class QualificationBean {

            private int Id;
            private int DoctorId;
            /**
             * JobKind is an int code, while JobPost and JobPostTitle are free text; this class has
             * no mapping between them.
             */
            private int JobKind;
            private String JobPost;
            private String JobPostTitle;
            private String Hospital;
            private String HospitalGrading;
            private String Department;
            private String Tag;
            /**
             * Expertise and OldExpertise are two independent strings; setting Expertise leaves
             * OldExpertise untouched, so keeping an earlier value there is up to the caller.
             */
            private String Expertise;
            private String OldExpertise;
            /**
             * The several bio strings are stored separately; Bio is not built from ExpertiseBio,
             * WorkBio, SocietyPluralismBio or ResultBio.
             */
            private String ExpertiseBio;
            private String WorkBio;
            private String SocietyPluralismBio;
            private String Bio;
            private String ResultBio;
            private String Experience;
            /**
             * The three URL fields are plain strings with no format check; VideoDefaultUrl is not
             * used as a fallback when VideoUrl is null, because no getter contains any logic.
             */
            private String VideoDefaultUrl;
            private String VideoUrl;
            private String PublicityUrl;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getDoctorId() {
                return DoctorId;
            }

            public void setDoctorId(int DoctorId) {
                this.DoctorId = DoctorId;
            }

            public int getJobKind() {
                return JobKind;
            }

            public void setJobKind(int JobKind) {
                this.JobKind = JobKind;
            }

            public String getJobPost() {
                return JobPost;
            }

            public void setJobPost(String JobPost) {
                this.JobPost = JobPost;
            }

            public String getJobPostTitle() {
                return JobPostTitle;
            }

            public void setJobPostTitle(String JobPostTitle) {
                this.JobPostTitle = JobPostTitle;
            }

            public String getHospital() {
                return Hospital;
            }

            public void setHospital(String Hospital) {
                this.Hospital = Hospital;
            }

            public String getHospitalGrading() {
                return HospitalGrading;
            }

            public void setHospitalGrading(String HospitalGrading) {
                this.HospitalGrading = HospitalGrading;
            }

            public String getDepartment() {
                return Department;
            }

            public void setDepartment(String Department) {
                this.Department = Department;
            }

            public String getTag() {
                return Tag;
            }

            public void setTag(String Tag) {
                this.Tag = Tag;
            }

            public String getExpertise() {
                return Expertise;
            }

            public void setExpertise(String Expertise) {
                this.Expertise = Expertise;
            }

            public String getOldExpertise() {
                return OldExpertise;
            }

            public void setOldExpertise(String oldExpertise) {
                OldExpertise = oldExpertise;
            }

            public String getBio() {
                return Bio;
            }

            public void setBio(String Bio) {
                this.Bio = Bio;
            }

            public String getExpertiseBio() {
                return ExpertiseBio;
            }

            public void setExpertiseBio(String ExpertiseBio) {
                this.ExpertiseBio = ExpertiseBio;
            }

            public String getSocietyPluralismBio() {
                return SocietyPluralismBio;
            }

            public void setSocietyPluralismBio(String SocietyPluralismBio) {
                this.SocietyPluralismBio = SocietyPluralismBio;
            }

            public String getWorkBio() {
                return WorkBio;
            }

            public void setWorkBio(String WorkBio) {
                this.WorkBio = WorkBio;
            }

            public String getResultBio() {
                return ResultBio;
            }

            public void setResultBio(String ResultBio) {
                this.ResultBio = ResultBio;
            }

            public String getExperience() {
                return Experience;
            }

            public void setExperience(String Experience) {
                this.Experience = Experience;
            }

            public String getVideoUrl() {
                return VideoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                VideoUrl = videoUrl;
            }

            public String getVideoDefaultUrl() {
                return VideoDefaultUrl;
            }

            public void setVideoDefaultUrl(String videoDefaultUrl) {
                VideoDefaultUrl = videoDefaultUrl;
            }

            public String getPublicityUrl() {
                return PublicityUrl;
            }

            public void setPublicityUrl(String publicityUrl) {
                PublicityUrl = publicityUrl;
            }
        }


        /**
         * One service entry; its Id, ServiceId and ServiceNumber are three separate ints, and none
         * is derived from another.
         */
        public static class DoctorServiceBean {

            private int Id;
            private int DoctorId;
            private int ServiceId;
            private int ServiceNumber;
            private String ServiceName;
            /**
             * Price is a double, so decimal amounts are stored in binary floating point; for
             * example 0.1 plus 0.2 evaluates to 0.30000000000000004, so exact sums or equality
             * checks on prices need rounding by the caller.
             */
            private double Price;
            /**
             * Switch is a legal field name because Java keywords are lower-case; the setter's
             * parameter is named aSwitch, so the field is assigned without this. The int is stored
             * as given, and no on or off values are defined here.
             */
            private int Switch;
            /**
             * Times and ServiceDuration are bare ints with no unit or range fixed by this class.
             */
            private int Times;
            private String Phone;
            private String Address;
            private int ServiceDuration;
            /**
             * Bio and Address here belong to the service entry and are separate from the Bio in
             * QualificationBean and the Address in HospitalBean.
             */
            private String Bio;
            private String EnableTime;
            /**
             * Elements are boxed Integers, so a null element throws NullPointerException when
             * unboxed to int; the list itself is null until set and is stored by reference.
             */
            private List<Integer> Weeks;
            /**
             * Null until set; each child entry carries its own ServiceName and Price, which are
             * neither summed into nor compared with this service's Price.
             */
            private List<DoctorChildServicesBean> DoctorChildServices;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getDoctorId() {
                return DoctorId;
            }

            public void setDoctorId(int DoctorId) {
                this.DoctorId = DoctorId;
            }

            public int getServiceId() {
                return ServiceId;
            }

            public void setServiceId(int ServiceId) {
                this.ServiceId = ServiceId;
            }

            public int getServiceNumber() {
                return ServiceNumber;
            }

            public void setServiceNumber(int ServiceNumber) {
                this.ServiceNumber = ServiceNumber;
            }

            public String getServiceName() {
                return ServiceName;
            }

            public void setServiceName(String ServiceName) {
                this.ServiceName = ServiceName;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public int getServiceDuration() {
                return ServiceDuration;
            }

            public void setServiceDuration(int ServiceDuration) {
                this.ServiceDuration = ServiceDuration;
            }

            public int getSwitch() {
                return Switch;
            }

            public void setSwitch(int aSwitch) {
                Switch = aSwitch;
            }

            public int getTimes() {
                return Times;
            }

            public void setTimes(int times) {
                Times = times;
            }

            public String getBio() {
                return Bio;
            }

            public void setBio(String Bio) {
                this.Bio = Bio;
            }

            public String getEnableTime() {
                return EnableTime;
            }

            public void setEnableTime(String EnableTime) {
                this.EnableTime = EnableTime;
            }

            public List<Integer> getWeeks() {
                return Weeks;
            }

            public void setWeeks(List<Integer> Weeks) {
                this.Weeks = Weeks;
            }

            public List<DoctorChildServicesBean> getDoctorChildServices() {
                return DoctorChildServices;
            }

            public void setDoctorChildServices(List<DoctorChildServicesBean> DoctorChildServices) {
                this.DoctorChildServices = DoctorChildServices;
            }

            /**
             * Sub-entry of a service; its Items field is an int, unrelated to the List fields
             * named Items in the outer beans, and EndDate is kept as unparsed text.
             */
            public static class DoctorChildServicesBean {

                private String ServiceName;
                /**
                 * Stored independently of the parent service's Price and subject to the same
                 * double rounding.
                 */
                private double Price;
                private int Items;
                private String EndDate;

                public String getServiceName() {
                    return ServiceName;
                }

                public void setServiceName(String ServiceName) {
                    this.ServiceName = ServiceName;
                }

                public double getPrice() {
                    return Price;
                }

                public void setPrice(double price) {
                    Price = price;
                }

                public int getItems() {
                    return Items;
                }

                public void setItems(int Items) {
                    this.Items = Items;
                }

                public String getEndDate() {
                    return EndDate;
                }

                public void setEndDate(String EndDate) {
                    this.EndDate = EndDate;
                }
            }
        }


        /**
         * Links an expertise entry to a DoctorId by number; the Name string is stored alongside
         * ExpertiseId and not looked up from it.
         */
        public static class DoctorExpertiseBean {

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


        /**
         * Label entry whose Icon string is stored as given with no format check; AuthLabelId is
         * not resolved to anything here.
         */
        public static class DoctorAuthLabelBean {

            private int DoctorId;
            private int AuthLabelId;
            private String Name;
            private String Icon;

            public int getDoctorId() {
                return DoctorId;
            }

            public void setDoctorId(int DoctorId) {
                this.DoctorId = DoctorId;
            }

            public int getAuthLabelId() {
                return AuthLabelId;
            }

            public void setAuthLabelId(int AuthLabelId) {
                this.AuthLabelId = AuthLabelId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getIcon() {
                return Icon;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }
        }

        /**
         * Hospital details in object form; ProvinceId and CityId here are independent of the
         * same-named fields on the enclosing record, and Type is an int code while Level is a
         * string, with no mapping between them in this class.
         */
        public static class HospitalBean {

            private int Id;
            private int ProvinceId;
            private int CityId;
            private String Name;
            private String Address;
            private int Type;
            private String Level;
            private String SpecialLabel;
            /**
             * AliasName, SpecialLabel and Remark are optional text; each is null unless set, so
             * callers showing them must handle null.
             */
            private String AliasName;
            private String Remark;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getProvinceId() {
                return ProvinceId;
            }

            public void setProvinceId(int ProvinceId) {
                this.ProvinceId = ProvinceId;
            }

            public int getCityId() {
                return CityId;
            }

            public void setCityId(int CityId) {
                this.CityId = CityId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getLevel() {
                return Level;
            }

            public void setLevel(String level) {
                Level = level;
            }

            public String getSpecialLabel() {
                return SpecialLabel;
            }

            public void setSpecialLabel(String specialLabel) {
                SpecialLabel = specialLabel;
            }

            public String getAliasName() {
                return AliasName;
            }

            public void setAliasName(String aliasName) {
                AliasName = aliasName;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }
        }
    }
}
