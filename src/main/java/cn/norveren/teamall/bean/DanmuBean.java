/*
 * Two strings per message, the icon and the text, shown as given with no checks.
 */
package cn.norveren.teamall.bean;

/**
 * One scrolling message over the activity screens.
 */
public class DanmuBean {
    private String icon;
    private String messages;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }
}
