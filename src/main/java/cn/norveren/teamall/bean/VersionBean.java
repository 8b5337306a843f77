/*
 * Holds the newest version as three strings: the version text, where to get it and its notes.
 */
package cn.norveren.teamall.bean;

/**
 * The latest app version, as "1.2.3".
 */
public class VersionBean {
    /**
     * Compare versions part by part as numbers: "1.10.0" is newer than "1.9.0", though it sorts
     * lower as text.
     */
    private String appVersion;
    private String appUrl; // download address
    private String appContent; // what is new

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getAppContent() {
        return appContent;
    }

    public void setAppContent(String appContent) {
        this.appContent = appContent;
    }
}
