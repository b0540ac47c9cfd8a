package com.dorvobex.very.trueJeju.api.models;

/**
 * A document of the Kakao video clip search.
 */
public class VClip extends KakaoBase {
}
