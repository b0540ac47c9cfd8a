package com.dorvobex.very.trueJeju.api.models;

/**
 * A document of the Kakao cafe search.
 */
public class Cafe extends KakaoBase {
}
