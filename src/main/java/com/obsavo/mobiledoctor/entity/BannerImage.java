/*
 * Carries the fields of one banner entry as strings: a local and a web address, a title, an
 * activation value and a sort value. Each field has a plain setter and getter, and toString prints
 * all five, quoting every field except title and web_url.
 */
package com.obsavo.mobiledoctor.entity;

public class BannerImage {

    private String local_url;
    private String title;
    private String web_url;
    private String activation;
    private String sort;

    public void setLocal_url(String local_url) {
        this.local_url = local_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public void setActivation(String activation) {
        this.activation = activation;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getLocal_url() {
        return local_url;
    }

    /**
     * Returns the stored string typed as Object, so callers must cast it to use it as a String.
     */
    public Object getTitle() {
        return title;
    }

    public Object getWeb_url() {
        return web_url;
    }

    public String getActivation() {
        return activation;
    }

    public String getSort() {
        return sort;
    }

    @Override
    public String toString() {
        return "BannerImage{" +
                "local_url='" + local_url + '\'' +
                ", title=" + title +
                ", web_url=" + web_url +
                ", activation='" + activation + '\'' +
                ", sort='" + sort + '\'' +
                '}';
    }
}
