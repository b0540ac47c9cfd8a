/*
 * Holds one blog search result: title, contents, url, blog name and thumbnail plus the inherited
 * datetime.
 */
package com.dorvobex.very.trueJeju.api.models;

/**
 * A document of the Kakao blog search. The detail screen also fills one from a Naver blog result.
 */
public class KakaoBlog extends KakaoBase {
    /**
     * The fields are read by the blog cell binding through the getters; url and thumbnail have
     * getters only.
     */
    private String title;
    private String contents;
    private String url;
    private String blogname;
    private String thumbnail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getUrl() {
        return url;
    }

    public String getBlogname() {
        return blogname;
    }

    public void setBlogname(String blogname) {
        this.blogname = blogname;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * Lists title, url, blog name and datetime, leaving out contents and thumbnail; datetime goes
     * through the getter because the field is private to KakaoBase.
     */
    @Override
    public String toString() {
        return "KakaoBlog{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", blogname='" + blogname + '\'' +
                ", datetime='" + getDatetime() + '\'' +
                '}';
    }
}
