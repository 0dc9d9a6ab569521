/*
 * One page of doctors: a next-page flag and a list of serializable doctor items. Each item nests
 * its qualification, hospital, expertise, auth labels, cases and services, and each service nests
 * its child services, so the whole item tree can be serialized on its own even though the outer
 * page type cannot. All nested types are static and read-only, except the child service's select
 * flag.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;
import java.util.List;

public class DoctorListDataBean {
    /**
     * False when never filled, so a missing flag reads as the last page.
     */
    private boolean HasNextPage;
    private List<ItemsBean> Items;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * Serializable, unlike the outer page, so a single doctor can be serialized without the page;
     * every non-transient field it reaches must then be serializable too.
     */
    public static class ItemsBean implements Serializable {
        /**
         * Fixed serialization version id shared with the nested types; changing it makes
         * previously serialized items fail to deserialize.
         */
        private static final long serialVersionUID = -6987470337471101346L;

        private String UserNumber;
        private String Name;
        private String AvatarUrl;
        private String ProvinceCityName;
        /**
         * A nested object, null when the doctor has no qualification data, so callers must check
         * it before reading its fields.
         */
        private QualificationBean Qualification;
        private HospitalBean Hospital;
        /**
         * These four lists are declared as List; serializing an item works only if their runtime
         * list types are serializable, for example ArrayList, or else NotSerializableException is
         * thrown.
         */
        private List<DoctorExpertiseBean> DoctorExpertise;
        private List<DoctorAuthLabelBean> DoctorAuthLabel;
        private List<DoctorCasesBean> DoctorCases;
        /**
         * Each service may in turn hold a list of child services, so the item forms a two-level
         * service tree.
         */
        private List<DoctorServiceBean> DoctorService;

        public String getUserNumber() {
            return UserNumber;
        }

        public String getName() {
            return Name;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public String getProvinceCityName() {
            return ProvinceCityName;
        }

        public QualificationBean getQualification() {
            return Qualification;
        }

        public HospitalBean getHospital() {
            return Hospital;
        }

        public List<DoctorExpertiseBean> getDoctorExpertise() {
            return DoctorExpertise;
        }

        public List<DoctorAuthLabelBean> getDoctorAuthLabel() {
            return DoctorAuthLabel;
        }

        public List<DoctorCasesBean> getDoctorCases() {
            return DoctorCases;
        }

        public List<DoctorServiceBean> getDoctorService() {
            return DoctorService;
        }

        /**
         * Serializable qualification block with the doctor id, job post and its title, hospital,
         * experience, tag, expertise and several biography texts plus publicity and video
         * addresses.
         */
        public static class QualificationBean implements Serializable {
            private static final long serialVersionUID = -6987470337471101346L;

            /**
             * The doctor id lives here rather than on the item, while the item carries the user
             * number.
             */
            private int DoctorId;
            private String JobPost;
            private String JobPostTitle;
            /**
             * Hospital here is a plain name string, separate from the item's HospitalBean object.
             */
            private String Hospital;
            private String Experience;
            private String Tag;
            private String Expertise;
            private String ExpertiseBio;
            private String WorkBio;
            private String SocietyPluralismBio;
            private String Bio;
            private String ResultBio;
            private String PublicityUrl;
            private String VideoUrl;
            /**
             * Kept beside VideoUrl as a distinct address; this class does not choose between them.
             */
            private String VideoDefaultUrl;

            public int getDoctorId() {
                return DoctorId;
            }

            public String getJobPost() {
                return JobPost;
            }

            public String getJobPostTitle() {
                return JobPostTitle;
            }

            public String getHospital() {
                return Hospital;
            }

            public String getExperience() {
                return Experience;
            }

            public String getTag() {
                return Tag;
            }

            public String getExpertise() {
                return Expertise;
            }

            public String getExpertiseBio() {
                return ExpertiseBio;
            }

            public String getWorkBio() {
                return WorkBio;
            }

            public String getSocietyPluralismBio() {
                return SocietyPluralismBio;
            }

            public String getBio() {
                return Bio;
            }

            public String getResultBio() {
                return ResultBio;
            }

            public String getPublicityUrl() {
                return PublicityUrl;
            }

            public String getVideoUrl() {
                return VideoUrl;
            }

            public String getVideoDefaultUrl() {
                return VideoDefaultUrl;
            }
        }

        /**
         * Serializable hospital with a name and a special label text.
         */
        public static class HospitalBean implements Serializable {
            private static final long serialVersionUID = -6987470337471101346L;

            private String Name;
            private String SpecialLabel;

            public String getName() {
                return Name;
            }

            public String getSpecialLabel() {
                return SpecialLabel;
            }
        }

        /**
         * Serializable wrapper holding one expertise name.
         */
        public static class DoctorExpertiseBean implements Serializable {
            private static final long serialVersionUID = -6987470337471101346L;

            private String Name;

            public String getName() {
                return Name;
            }
        }

        /**
         * Same shape as the expertise and case wrappers: one name, serializable.
         */
        public static class DoctorAuthLabelBean implements Serializable {
            private static final long serialVersionUID = -6987470337471101346L;

            private String Name;

            public String getName() {
                return Name;
            }
        }

        /**
         * Serializable wrapper holding one case name.
         */
        public static class DoctorCasesBean implements Serializable {
            private static final long serialVersionUID = -6987470337471101346L;

            private String Name;

            public String getName() {
                return Name;
            }
        }

        /**
         * Serializable service offered by a doctor: number, price, switch value, address,
         * duration, biography text and its child services.
         */
        public static class DoctorServiceBean implements Serializable {
            private static final long serialVersionUID = -6987470337471101346L;

            private int ServiceNumber;
            /**
             * A double, so prices are binary fractions: 0.1 + 0.2 gives 0.30000000000000004, and
             * totals need rounding before display or comparison.
             */
            private double Price;
            /**
             * The switch is an int rather than a boolean, so any integer value passes through
             * unchanged.
             */
            private int Switch;
            private String Address;
            /**
             * Whole-number duration; this class attaches no unit to it.
             */
            private int ServiceDuration;
            private String Bio;
            /**
             * Null when absent, so callers must check it before iterating.
             */
            private List<DoctorChildServiceBean> DoctorChildServices;

            public int getServiceNumber() {
                return ServiceNumber;
            }

            public double getPrice() {
                return Price;
            }

            public int getSwitch() {
                return Switch;
            }

            public String getAddress() {
                return Address;
            }

            public int getServiceDuration() {
                return ServiceDuration;
            }

            public String getBio() {
                return Bio;
            }

            public List<DoctorChildServiceBean> getDoctorChildServices() {
                return DoctorChildServices;
            }
        }

        /**
         * Serializable child service with a name, price, item count, end date and a selection
         * flag.
         */
        public static class DoctorChildServiceBean implements Serializable {
            private static final long serialVersionUID = -6987470337471101346L;

            private String ServiceName;
            /**
             * Same double pricing as the parent service, so sums of child prices carry the same
             * rounding error.
             */
            private double Price;
            /**
             * Items is an int count despite its name, not a list.
             */
            private int Items;
            /**
             * The end date is plain text with no parsing here.
             */
            private String EndDate;
            /**
             * The only nested field with a setter; it defaults to false and is serialized along
             * with the rest.
             */
            private boolean select;

            public String getServiceName() {
                return ServiceName;
            }

            public double getPrice() {
                return Price;
            }

            public int getItems() {
                return Items;
            }

            public String getEndDate() {
                return EndDate;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Changing this flag mutates the shared child object, so every holder of the same
             * instance sees the change.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
