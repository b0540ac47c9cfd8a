package com.dorvobex.very.trueJeju.api.models;

/**
 * A document of the Kakao video clip search; the client also decodes image search documents into
 * it, which fills only the fields both share.
 */
public class VClip extends KakaoBase {
    private String title;
    private String url;
    private Integer play_time;
    private String thumbnail;
    private String author;
}
