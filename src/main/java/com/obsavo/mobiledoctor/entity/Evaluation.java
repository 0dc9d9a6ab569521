/*
 * Holds one patient review for display: who left it, how the visit was ordered, a numeric rating,
 * when it was written and its text, all set once by the constructor.
 */
package com.obsavo.mobiledoctor.entity;

public class Evaluation {
    public String mName;
    public String mSex;
    public int mAge;
    public int mOrderWay;
    public int mValue;
    public String mTime;
    public String mContent;

    public Evaluation(String name, String sex, int age, int orderWay, int value, String time, String content) {
        mName = name;
        mSex = sex;
        mAge = age;
        mOrderWay = orderWay;
        mValue = value;
        mTime = time;
        mContent = content;
    }
}
