package com.dorvobex.very.trueJeju.api.models;

/**
 * A document of the Kakao cafe search.
 */
public class Cafe extends KakaoBase {
    private String title;
    private String contents;
    private String url;
    private String cafename;
    private String thumbnail;
}
