package com.dorvobex.very.trueJeju.api.models;

/**
 * A document of the Kakao tip search.
 */
public class Tip extends KakaoBase {
}
