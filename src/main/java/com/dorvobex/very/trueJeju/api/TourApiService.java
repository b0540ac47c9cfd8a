/*
 * Declares the tour data operations as Retrofit calls returning raw response bodies. Each call
 * puts the language service name into the URL path and sends every entry of the caller's map as a
 * query parameter, so the key, paging and operation filters are all chosen by the caller. The
 * caller parses the body itself.
 */
package com.dorvobex.very.trueJeju.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The Tour API's operations. lang is the language's service ("KorService", "EngService", ...), the
 * query map carries the key, the paging and each operation's own parameters.
 */
public interface TourApiService {

    /**
     * encoded = true puts lang into the path as given, without percent-encoding, so it must
     * already be a valid path segment.
     */
    @GET("openapi/service/rest/{lang}/areaBasedList")
    Call<ResponseBody> tourList(@Path(value = "lang", encoded = true) String lang, @QueryMap Map<String, String> query);

    /**
     * The map is sent as it stands; this interface adds no parameters of its own, so coordinates
     * and radius have to be map entries.
     */
    @GET("openapi/service/rest/{lang}/locationBasedList")
    Call<ResponseBody> nearList(@Path(value = "lang", encoded = true) String lang, @QueryMap Map<String, String> query);

    @GET("openapi/service/rest/{lang}/detailImage")
    Call<ResponseBody> tourImages(@Path(value = "lang", encoded = true) String lang, @QueryMap Map<String, String> query);

    @GET("openapi/service/rest/{lang}/detailCommon")
    Call<ResponseBody> tourCommon(@Path(value = "lang", encoded = true) String lang, @QueryMap Map<String, String> query);

    @GET("openapi/service/rest/{lang}/detailIntro")
    Call<ResponseBody> tourIntro(@Path(value = "lang", encoded = true) String lang, @QueryMap Map<String, String> query);

    @GET("openapi/service/rest/{lang}/detailInfo")
    Call<ResponseBody> tourInfo(@Path(value = "lang", encoded = true) String lang, @QueryMap Map<String, String> query);

    @GET("openapi/service/rest/{lang}/searchFestival")
    Call<ResponseBody> festivalList(@Path(value = "lang", encoded = true) String lang, @QueryMap Map<String, String> query);
}
