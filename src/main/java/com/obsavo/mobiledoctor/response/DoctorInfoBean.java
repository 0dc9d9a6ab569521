/*
 * Describes a doctor's full profile: personal and contact fields, one qualification record, and
 * lists of education and credential records. The outer class and each nested record class
 * implement Serializable, so a whole profile, nested records included, can go through Java
 * serialization; any field object that is not Serializable would make that throw
 * NotSerializableException. Each nested record repeats a DoctorId next to its own Id, and nothing
 * in this code checks that it matches the outer Id. All accessors read or write fields directly,
 * without copying or validation.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;
import java.util.List;

public class DoctorInfoBean implements Serializable {

    /**
     * This class and its nested classes use the same value. Changing any one of them makes
     * previously serialized data of that class fail with InvalidClassException when it is read.
     */
    private static final long serialVersionUID = -6987470337471101346L;

    private int Id;
    private String UserNumber;
    private String Name;
    /**
     * Gender and Status are ints whose meaning is not defined here; unset, they read as 0.
     */
    private int Gender;
    /**
     * Kept as a string, so no date format is enforced.
     */
    private String BirthDate;
    private String Phone;
    private String Email;
    private String AvatarUrl;
    private int Status;
    /**
     * This is a single object rather than a list, so a profile carries at most one qualification
     * record, and the field is null when none was set.
     */
    private QualificationBean Qualification;
    /**
     * These lists are serialized along with the profile, so the list implementation stored here
     * must itself be Serializable for serialization to succeed.
     */
    private List<EducationsBean> Educations;
    private List<CredentialsBean> Credentials;

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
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

    public QualificationBean getQualification() {
        return Qualification;
    }

    public void setQualification(QualificationBean Qualification) {
        this.Qualification = Qualification;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this profile.
     */
    public List<EducationsBean> getEducations() {
        return Educations;
    }

    public void setEducations(List<EducationsBean> Educations) {
        this.Educations = Educations;
    }

    public List<CredentialsBean> getCredentials() {
        return Credentials;
    }

    public void setCredentials(List<CredentialsBean> Credentials) {
        this.Credentials = Credentials;
    }

    /**
     * Holds job details for one doctor: JobKind is numeric, while the post, hospital, grading,
     * department, tag, expertise and bio are free-text strings.
     */
    public static class QualificationBean implements Serializable {

        private static final long serialVersionUID = -6987470337471101346L;

        private int Id;
        private int DoctorId;
        private int JobKind;
        private String JobPost;
        private String Hospital;
        private String HospitalGrading;
        private String Department;
        private String Tag;
        private String Expertise;
        private String Bio;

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

        public String getBio() {
            return Bio;
        }

        public void setBio(String Bio) {
            this.Bio = Bio;
        }
    }

    /**
     * One education entry, with a numeric Degree code and strings for the school and major.
     */
    public static class EducationsBean implements Serializable {

        private static final long serialVersionUID = -6987470337471101346L;

        private int Id;
        private int DoctorId;
        private int Degree;
        /**
         * The accessor names getShcool and setShcool follow this exact field spelling.
         */
        private String Shcool;
        private String Major;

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

        public int getDegree() {
            return Degree;
        }

        public void setDegree(int Degree) {
            this.Degree = Degree;
        }

        public String getShcool() {
            return Shcool;
        }

        public void setShcool(String Shcool) {
            this.Shcool = Shcool;
        }

        public String getMajor() {
            return Major;
        }

        public void setMajor(String Major) {
            this.Major = Major;
        }
    }

    /**
     * One credential, with a numeric Kind, a Number string and a PhotoUrl string; because Number
     * is text, leading zeros and letters are kept.
     */
    public static class CredentialsBean implements Serializable {

        private static final long serialVersionUID = -6987470337471101346L;

        private int Id;
        private int DoctorId;
        private int Kind;
        private String Number;
        private String PhotoUrl;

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

        public int getKind() {
            return Kind;
        }

        public void setKind(int Kind) {
            this.Kind = Kind;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public String getPhotoUrl() {
            return PhotoUrl;
        }

        public void setPhotoUrl(String PhotoUrl) {
            this.PhotoUrl = PhotoUrl;
        }
    }
}
