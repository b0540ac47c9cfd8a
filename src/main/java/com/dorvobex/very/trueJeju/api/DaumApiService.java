/*
 * Declares seven search endpoints as Retrofit calls that each return the raw response body for the
 * caller to parse. Every method sends the same fixed authorization header and passes sort and
 * query as URL query parameters. The relative paths resolve against the base URL of the Retrofit
 * instance that creates this interface.
 */
package com.dorvobex.very.trueJeju.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The Kakao (Daum) search API. Each search takes the sort order ("accuracy" or "recency") and the
 * query; the REST API key goes in the Authorization header.
 */
public interface DaumApiService {

    String HEADER_AUTH = "Authorization: KakaoAK YOUR_KAKAO_REST_API_KEY";

    @Headers(HEADER_AUTH)
    @GET("v2/search/web")
    Call<ResponseBody> webList(@Query("sort") String sort, @Query("query") String query);

    @Headers(HEADER_AUTH)
    @GET("v2/search/vclip")
    Call<ResponseBody> videoList(@Query("sort") String sort, @Query("query") String query);

    @Headers(HEADER_AUTH)
    @GET("v2/search/image")
    Call<ResponseBody> imageList(@Query("sort") String sort, @Query("query") String query);

    @Headers(HEADER_AUTH)
    @GET("v2/search/blog")
    Call<ResponseBody> blogList(@Query("sort") String sort, @Query("query") String query);

    @Headers(HEADER_AUTH)
    @GET("v2/search/tip")
    Call<ResponseBody> tipList(@Query("sort") String sort, @Query("query") String query);

    /**
     * The book search lives under the v3 path, unlike the v2 paths of the other six methods.
     */
    @Headers(HEADER_AUTH)
    @GET("v3/search/book")
    Call<ResponseBody> bookList(@Query("sort") String sort, @Query("query") String query);

    @Headers(HEADER_AUTH)
    @GET("v2/search/cafe")
    Call<ResponseBody> cafeList(@Query("sort") String sort, @Query("query") String query);
}
