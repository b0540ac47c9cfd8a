package com.dorvobex.very.trueJeju.api.models;

/**
 * The field every Kakao search document carries. The client rewrites datetime from the API's
 * ISO 8601 form to "yyyy-MM-dd HH:mm".
 */
public class KakaoBase {
    private String datetime;

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
