/*
 * Holds one doctor record: its organisation link, contact and text fields, a price, and a list of
 * expertise entries. Every member is a plain field with a getter and setter, and no accessor
 * checks or converts its value. The class and its nested expertise type implement Serializable and
 * share one serialVersionUID. Java serialization compares that number and matches stored fields by
 * name when it reads an instance back.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;
import java.util.List;

public class OrgDoctorBean implements Serializable {
    /**
     * Keeping this value while the fields change lets older serialized forms still load. Fields
     * missing from the stream keep their defaults of null, 0 or false, and stored fields no longer
     * declared are skipped.
     */
    private static final long serialVersionUID = -6987470337471101346L;

    private String Tag;
    private String BIO;
    private String Phone;
    private String UserNumber;
    private String AvatarUrl;
    private String Name;
    private String JobPost;
    /**
     * The int fields default to 0 and the boolean to false until they are set, so a 0 read back
     * cannot be told apart from a value never filled in.
     */
    private int Id;
    private int OrgId;
    private int Kind;
    private int UserId;
    /**
     * Held as a whole int here, while the doctor-list item type keeps a field of the same name as
     * a double.
     */
    private int FTFPrice;
    private boolean IsSubOrg;
    /**
     * Null until setDoctorExpertise is called. The setter stores the caller's list reference
     * itself, so later changes made through that reference show up here.
     */
    private List<DoctorExpertiseBean> DoctorExpertise;

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public String getBIO() {
        return BIO;
    }

    public void setBIO(String BIO) {
        this.BIO = BIO;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getUserNumber() {
        return UserNumber;
    }

    public void setUserNumber(String UserNumber) {
        this.UserNumber = UserNumber;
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

    public int getOrgId() {
        return OrgId;
    }

    public void setOrgId(int OrgId) {
        this.OrgId = OrgId;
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

    public int getFTFPrice() {
        return FTFPrice;
    }

    public void setFTFPrice(int FTFPrice) {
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
     * This type is distinct from the same-named type nested in the doctor-list items. Entries of
     * one cannot go into the other's list, even though the fields match.
     */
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
