/*
 * Holds a web search result's title, contents and url, exposed through getters only.
 */
package com.dorvobex.very.trueJeju.api.models;

/**
 * A document of the Kakao web search.
 */
public class Web extends KakaoBase {
    private String title;
    private String contents;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getUrl() {
        return url;
    }
}
