package com.dorvobex.very.trueJeju.api.models;

/**
 * A document of the Kakao book search.
 */
public class Book extends KakaoBase {
}
