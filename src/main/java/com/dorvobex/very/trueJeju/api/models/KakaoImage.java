package com.dorvobex.very.trueJeju.api.models;

/**
 * A document of the Kakao image search.
 */
public class KakaoImage extends KakaoBase {
}
