/*
 * Holds one blog search result as read-only strings exposed through getters.
 */
package com.dorvobex.very.trueJeju.api.models;

/**
 * An item of the Naver blog search; postdate comes as "yyyyMMdd".
 */
public class NaverBlog {
    private String title;
    private String description;
    private String bloggername;
    private String bloggerlink;
    private String postdate;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBloggername() {
        return bloggername;
    }

    public String getBloggerlink() {
        return bloggerlink;
    }

    /**
     * Returned as received, with no parsing; any conversion to another date form is up to the
     * caller.
     */
    public String getPostdate() {
        return postdate;
    }
}
