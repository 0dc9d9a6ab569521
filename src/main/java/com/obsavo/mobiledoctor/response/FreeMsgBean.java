/*
 * A mutable message holder with title, content, start and end times, an order mode code and an
 * order number, each with a getter and a setter. Times are plain strings, so no format is checked
 * here.
 */
package com.obsavo.mobiledoctor.response;

public class FreeMsgBean {
    private String Title;
    private String Content;
    private String StartTime;
    private String EndTime;
    /**
     * OrderMode is an int here, while MessageContentBean keeps its OrderMode as a String, so
     * values moved between the two need converting.
     */
    private int OrderMode;
    private String Ordernumber;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public int getOrderMode() {
        return OrderMode;
    }

    public void setOrderMode(int OrderMode) {
        this.OrderMode = OrderMode;
    }

    public String getOrdernumber() {
        return Ordernumber;
    }

    public void setOrdernumber(String Ordernumber) {
        this.Ordernumber = Ordernumber;
    }
}
