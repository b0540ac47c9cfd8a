/*
 * Fetches blog search results for a query from a remote API and delivers them to a ProcessListener
 * as NaverBlog objects. getBlogList enqueues a call with the fixed arguments 10, 1 and "date". On
 * success the body is parsed and checked by checkResult, and only then does getArrayResonse take
 * its "items" array for the shared Gson to deserialize. Callbacks run on the main thread because
 * the Retrofit executor posts to a Handler for the main looper. getInstance creates the shared
 * instance lazily, and a new Retrofit service is built for each call.
 */
package com.dorvobex.very.trueJeju.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dorvobex.very.trueJeju.Constants;
import com.dorvobex.very.trueJeju.api.models.NaverBlog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NaverApiServiceImpl {

    public interface ProcessListener {
        void onSuccess(List<NaverBlog> list);

        void onFail(String jsonStr);

        void onException(Throwable e);
    }

    private static final String RESULT_CODE_SUCCESS = "0000";
    private static final String RESULT_MSG_OK = "OK";

    private static NaverApiServiceImpl instance;

    private final String TAG = getClass().toString();

    private final Gson gson = new Gson();

    public static NaverApiServiceImpl getInstance() {
        if (instance == null) {
            instance = new NaverApiServiceImpl();
        }
        return instance;
    }

    private NaverApiService getService() {
        return new Retrofit.Builder()
                .baseUrl(Constants.URL_NAVER_API_HOST)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(NaverApiService.class);
    }

    // True only when the response holds a non-empty "items" array.
    private boolean checkResult(JsonElement jsonElement) {
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return false;
        }

        // A root that is not a JSON object makes getAsJsonObject throw IllegalStateException,
        // which the catch in onResponse turns into onFail("UNKNOWN").
        JsonElement itemElement = jsonElement.getAsJsonObject()
                .get("items");

        if (itemElement == null || itemElement.isJsonNull()) {
            return false;
        }

        // An "items" value that is not an array throws IllegalStateException here instead of
        // returning false.
        JsonArray asJsonArray = itemElement.getAsJsonArray();

        if (asJsonArray.isJsonNull() || asJsonArray.size() <= 0) {
            return false;
        }

        return true;
    }

    /**
     * Reached only after checkResult returned true, so "items" is known to be present, non-null
     * and a non-empty array.
     */
    private JsonArray getArrayResonse(JsonElement jsonElement) {
        JsonElement itemElement = jsonElement.getAsJsonObject()
                .get("items");

        if (!itemElement.isJsonNull()) {
            return itemElement.getAsJsonArray();
        }

        return new JsonArray();
    }

    /**
     * The query goes to the service unchanged. The response is handled asynchronously, so this
     * method returns before any listener method runs.
     */
    public void getBlogList(String query, final ProcessListener listener) {

        NaverApiService service = getService();

        Call<ResponseBody> call = service.blogList(query, 10, 1, "date");

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                System.out.println("getWebList onResponse");
                if (response.isSuccessful()) {
                    try {
                        String json = response.body().string();

                        JsonParser parser = new JsonParser();
                        JsonElement root = parser.parse(json);

                        // A result with no usable items, an IOException while reading, or a body
                        // that is not a JSON object falls through to onFail("UNKNOWN"). The return
                        // after onSuccess keeps that fallback from also firing.
                        if (root != null && checkResult(root)) {
                            JsonArray jsonArray = getArrayResonse(root);
                            Type listType = new TypeToken<ArrayList<NaverBlog>>() {
                            }.getType();

                            List<NaverBlog> list = gson.fromJson(jsonArray, listType);
                            listener.onSuccess(list);
                            return;
                        }
                    } catch (IOException | JsonParseException | IllegalStateException e) {
                        e.printStackTrace();
                    }
                    listener.onFail("UNKNOWN");
                } else {
                    try {
                        // A response outside 200-299 hands its raw error body text to onFail, and
                        // the "UNKNOWN" fallback of the success branch does not apply here.
                        String reason = response.errorBody().string();
                        listener.onFail(reason);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or cancellation failures reach onException first, and the failure
                // message is then printed to standard output.
                listener.onException(t);
                System.out.println("onFailure");
                System.out.println("t : " + t.getMessage());
            }
        });
    }
}
