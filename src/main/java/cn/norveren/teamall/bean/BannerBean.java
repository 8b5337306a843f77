/*
 * One banner slide: the image to load and the page a tap opens, both plain strings with no checks.
 */
package cn.norveren.teamall.bean;

public class BannerBean {
    private String url; // image
    private String linkUrl; // page opened on a tap

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
