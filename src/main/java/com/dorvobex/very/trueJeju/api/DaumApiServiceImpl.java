/*
 * Runs one of seven kinds of remote search (web, video clip, image, blog, tip, book, cafe) and
 * hands the parsed result list to a caller-supplied listener. getSearchList picks the Retrofit
 * call and the Gson list type from the Operation and enqueues the call. On a successful response
 * it pulls the "documents" array, deserializes it and rewrites each item's datetime through
 * convertDate before calling onSuccess. HTTP error bodies go to onFail, while read, parse or
 * transport errors go to onException. One lazily created instance and its single Gson are reused
 * across requests, but a fresh Retrofit service is built for every search.
 */
package com.dorvobex.very.trueJeju.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dorvobex.very.trueJeju.Constants;
import com.dorvobex.very.trueJeju.api.models.Book;
import com.dorvobex.very.trueJeju.api.models.Cafe;
import com.dorvobex.very.trueJeju.api.models.KakaoBase;
import com.dorvobex.very.trueJeju.api.models.KakaoBlog;
import com.dorvobex.very.trueJeju.api.models.KakaoImage;
import com.dorvobex.very.trueJeju.api.models.Tip;
import com.dorvobex.very.trueJeju.api.models.VClip;
import com.dorvobex.very.trueJeju.api.models.Web;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DaumApiServiceImpl {

    /**
     * Each constant carries a lowercase key, and parse matches it with a case-sensitive equals, so
     * an input such as "Blog" or null also lands on the fallback.
     */
    public enum Operation {
        WEB("web"),
        VCLIP("vclip"),
        IMAGE("image"),
        BLOG("blog"),
        TIP("tip"),
        BOOK("book"),
        CAFE("cafe");

        private String value;

        Operation(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }

        // Falls back to BLOG when no operation matches.
        public static Operation parse(String value) {
            for (Operation operation : Operation.values()) {
                if (operation.value().equals(value)) {
                    return operation;
                }
            }
            return BLOG;
        }
    }

    private static DaumApiServiceImpl instance;

    private final String TAG = getClass().toString();

    private final Gson gson = new Gson();

    public interface ProcessListener<T> {
        void onSuccess(List<? extends KakaoBase> list);

        void onFail(String reason);

        void onException(Throwable e);
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards, so its Gson
     * is shared by every search.
     */
    public static DaumApiServiceImpl getInstance() {
        if (instance == null) {
            instance = new DaumApiServiceImpl();
        }
        return instance;
    }

    /**
     * Builds a new Retrofit client per search. The callback executor posts onto a Handler for the
     * main looper, so every Callback method, and therefore every listener method, runs on the
     * Android main thread.
     */
    private DaumApiService getService() {
        return new Retrofit.Builder()
                .baseUrl(Constants.URL_DAUM_API_HOST)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(DaumApiService.class);
    }

    /**
     * Expects a top-level object; its "documents" array, or an empty one when that key is missing
     * or not an array. Any other shape makes Gson throw.
     */
    private JsonArray getArrayResonse(String str) {

        JsonElement documents = new JsonParser().parse(str)
                .getAsJsonObject().get("documents");
        return documents != null && documents.isJsonArray() ? documents.getAsJsonArray() : new JsonArray();
    }

    /**
     * Walks response.body.items.item. A missing key makes get return null, and the next
     * getAsJsonObject then throws NullPointerException. A value that is not an object throws
     * IllegalStateException.
     */
    private JsonObject getItemResonse(String str) {

        return new JsonParser().parse(str)
                .getAsJsonObject().get("response").getAsJsonObject()
                .get("body").getAsJsonObject()
                .get("items").getAsJsonObject()
                .get("item").getAsJsonObject();
    }

    /**
     * Rewrites each item's datetime from ISO form with milliseconds and an offset into "yyyy-MM-dd
     * HH:mm" in the device's default time zone, because the Calendar uses that zone.
     * Calendar.MONTH is zero-based, hence the + 1: a parsed January reads 0 and prints as 01. The
     * one Calendar is reused for every item.
     */
    private <T extends KakaoBase> void convertDate(List<T> list) {
        DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

        Calendar calendar = GregorianCalendar.getInstance();

        for (T base : list) {
            try {
                Date datetime = fromFormat.parse(base.getDatetime());

                calendar.setTime(datetime);
                base.setDatetime(String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d",
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH),
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE)
                ));

            } catch (Exception e) {
                // Any failure here, including a null or differently shaped datetime, leaves that
                // item's value as it was, and the loop moves on to the next item.
                e.printStackTrace();
            }
        }
    }

    public void getSearchList(final Operation operation, String query, final ProcessListener
            listener) {
        DaumApiService service = getService();

        Call<ResponseBody> call;
        final Type listType;
        // Every branch passes "recency" and the query. WEB has no case of its own and takes the
        // default branch. Each TypeToken has to match its call so that Gson builds the model class
        // that fits that response.
        switch (operation) {
            case VCLIP:
                call = service.videoList("recency", query);
                listType = new TypeToken<ArrayList<VClip>>() {
                }.getType();
                break;
            case IMAGE:
                call = service.imageList("recency", query);
                listType = new TypeToken<ArrayList<KakaoImage>>() {
                }.getType();
                break;
            case BLOG:
                call = service.blogList("recency", query);
                listType = new TypeToken<ArrayList<KakaoBlog>>() {
                }.getType();
                break;
            case TIP:
                call = service.tipList("recency", query);
                listType = new TypeToken<ArrayList<Tip>>() {
                }.getType();
                break;
            case BOOK:
                call = service.bookList("recency", query);
                listType = new TypeToken<ArrayList<Book>>() {
                }.getType();
                break;
            case CAFE:
                call = service.cafeList("recency", query);
                listType = new TypeToken<ArrayList<Cafe>>() {
                }.getType();
                break;
            default:
                call = service.webList("recency", query);
                listType = new TypeToken<ArrayList<Web>>() {
                }.getType();
                break;
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(TAG, "onResponse: response : " + response);
                if (response.isSuccessful()) {
                    try {
                        String str = response.body().string();
                        // An object without a "documents" array yields an empty list, which still
                        // reaches onSuccess.
                        JsonArray jsonArray = getArrayResonse(str);

                        List list = gson.fromJson(jsonArray, listType);
                        convertDate(list);
                        Log.d(TAG, "onResponse: response : " + list);
                        listener.onSuccess(list);

                    } catch (IOException | JsonParseException | IllegalStateException e) {
                        // A body that cannot be read, or is not a JSON object, reaches onException.
                        e.printStackTrace();
                        listener.onException(e);
                    }
                } else {
                    try {
                        // A response outside 200-299 passes its raw error body text to onFail.
                        // Only a failure to read that body becomes onException.
                        String reason = response.errorBody().string();
                        listener.onFail(reason);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onException(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport-level failures, such as no network or a cancelled call, arrive here
                // with no response and go straight to onException.
                listener.onException(t);
            }
        });
    }
}
