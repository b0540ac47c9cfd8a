package com.dorvobex.very.trueJeju.api.models;

/**
 * A document of the Kakao tip search.
 */
public class Tip extends KakaoBase {
    private String title;
    private String contents;
    private String url;
    private String q_url;
    private String a_url;
    private String type;
}
