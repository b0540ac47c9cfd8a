package com.dorvobex.very.trueJeju.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The Naver blog search: display results from start, sorted by "sim" or "date"; the client id and
 * secret go in two headers.
 */
public interface NaverApiService {

    @Headers({
            "X-Naver-Client-Id: YOUR_NAVER_CLIENT_ID",
            "X-Naver-Client-Secret: YOUR_NAVER_CLIENT_SECRET"
    })
    @GET("v1/search/blog.json")
    Call<ResponseBody> blogList(@Query("query") String query, @Query("display") int display,
                                @Query("start") int start, @Query("sort") String sort);
}
