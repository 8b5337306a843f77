/*
 * Holds a list of news items for display. Each ListBean carries the title and content, a cover,
 * the media addresses, the author's name and icon, two counters and the creation time. Only
 * ListBean is Serializable, so an item can be handed on by itself while the list holder cannot;
 * every field is a primitive or a String, which keeps that item serializable. The list is null
 * until set.
 */
package cn.norveren.teamall.bean;

import java.io.Serializable;
import java.util.List;

public class NewsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * A primitive int, reading 0 until set.
         */
        private int id;
        private String newTitle;
        private String newContent;
        private String viewPic; // cover
        private String imgVideo; // image or video addresses separated by ","
        private String username;
        private String icon;
        /**
         * Both counters are ints and read 0 when never set; nothing here increments them.
         */
        private int browseAmount;
        private int thumbsUpAmount;
        /**
         * Kept as text as given; no date parsing happens here.
         */
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNewTitle() {
            return newTitle;
        }

        public void setNewTitle(String newTitle) {
            this.newTitle = newTitle;
        }

        public String getNewContent() {
            return newContent;
        }

        public void setNewContent(String newContent) {
            this.newContent = newContent;
        }

        public String getViewPic() {
            return viewPic;
        }

        public void setViewPic(String viewPic) {
            this.viewPic = viewPic;
        }

        public String getImgVideo() {
            return imgVideo;
        }

        public void setImgVideo(String imgVideo) {
            this.imgVideo = imgVideo;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getBrowseAmount() {
            return browseAmount;
        }

        public void setBrowseAmount(int browseAmount) {
            this.browseAmount = browseAmount;
        }

        public int getThumbsUpAmount() {
            return thumbsUpAmount;
        }

        public void setThumbsUpAmount(int thumbsUpAmount) {
            this.thumbsUpAmount = thumbsUpAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
