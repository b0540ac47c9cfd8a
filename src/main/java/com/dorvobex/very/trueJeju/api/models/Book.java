package com.dorvobex.very.trueJeju.api.models;

import java.util.List;

/**
 * A document of the Kakao book search.
 */
public class Book extends KakaoBase {
    private String title;
    private String contents;
    private String url;
    private String isbn;
    private List<String> authors;
    private String publisher;
    private List<String> translators;
    private Integer price;
    private Integer sale_price;
    private String thumbnail;
    private String status;
}
