package com.dorvobex.very.trueJeju.api.models;

/**
 * A document of the Kakao video clip search; the client also decodes image search documents into
 * it.
 */
public class VClip extends KakaoBase {
}
