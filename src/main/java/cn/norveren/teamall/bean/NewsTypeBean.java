/*
 * Pairs a news type id with its name; it is Serializable and holds only an int and a String, so
 * one type can be handed on by itself.
 */
package cn.norveren.teamall.bean;

import java.io.Serializable;

public class NewsTypeBean implements Serializable {
    private int id;
    private String newsTypeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNewsTypeName() {
        return newsTypeName;
    }

    public void setNewsTypeName(String newsTypeName) {
        this.newsTypeName = newsTypeName;
    }
}
